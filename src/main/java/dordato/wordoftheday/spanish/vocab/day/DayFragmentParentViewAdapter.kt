package dordato.wordoftheday.spanish.vocab.day

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dordato.wordoftheday.spanish.vocab.database.WordDetails

/**
 * Pages are keyed by a hash of the word plus its index, so the same word appearing twice still
 * gets two distinct ids.
 */
class DayFragmentParentViewAdapter(
    words: List<WordDetails>,
    fragment: Fragment,
    private val parent: String,
) : FragmentStateAdapter(fragment) {

    private var words : List<WordDetails> = mutableListOf()
    /**
     * Built from the constructor parameter, not the property, so the ids match the initial list
     * even though the field starts empty.
     */
    private var pageIds = words.mapIndexed { index, s ->
        (s.word + index).hashCode().toLong()
    }.toMutableList()

    // Sets the words
    init{
        this.words=words
    }




    override fun createFragment(position: Int): Fragment {
        Log.i("Adapter View Pager", position.toString())
        return DayParentFragment.newInstance(words[position], parent)
    }


    /**
     * Ids are rebuilt with the words so containsItem stays in step with getItemId; a stale list
     * would make the pager keep or drop the wrong fragments.
     */
    fun setWords(words: List<WordDetails>) {
        this.words=words
        pageIds = words.mapIndexed { index, s ->
            (s.word + index).hashCode().toLong()
        }.toMutableList()
    }



    /* The following methods will help refresh the view properly
    * This results in the view getting updated in case of changes such as decrement in list size
    * Content Changes
    *
    * */

    /* A. GetItem Id
    * Returns a hash of the word held in the word array at that particular position
    * Also added position, to make sure that when words repeat, their ids stay distinct. */
    override fun getItemId(position: Int): Long {

        // Must use the same formula as pageIds, e.g. "hola" at index 3 hashes "hola3"; any
        // mismatch makes containsItem report the page gone.
        return ( words[position].word+position).hashCode().toLong()
    }


    /* B. Contains Item.
    * This needs to be overridden when for ItemID since it will return the value passed here
    * */
    override fun containsItem(itemId: Long): Boolean {

        val posStart = pageIds.indexOf((itemId))
        val posEnd = pageIds.lastIndexOf(itemId)

        // Two equal ids mean a hash collision; it is only logged, and containsItem still answers
        // true.
        if(posStart != posEnd){
            Log.i("Adapter V", "Found issue with word ${words[posStart]}: $posStart and ${words[posEnd]}: $posEnd")
            FirebaseCrashlytics.getInstance().log("Found issue with word ${words[posStart]}: $posStart and ${words[posEnd]}: $posEnd")
        }

        return pageIds.contains(itemId)
    }

    override fun getItemCount(): Int {
        return words.size
    }



}
