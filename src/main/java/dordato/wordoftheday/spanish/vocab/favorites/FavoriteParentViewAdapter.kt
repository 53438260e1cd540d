/*
 * Supplies one DayParentFragment per word to a ViewPager2, with item ids made by hashing each word
 * combined with its index. The ids for the initial list are cached in pageIds when the adapter is
 * built. containsItem checks candidate ids against that cache and logs to Logcat and Crashlytics
 * when two pages share an id.
 */
package dordato.wordoftheday.spanish.vocab.favorites

import android.util.Log

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.firebase.crashlytics.FirebaseCrashlytics

import dordato.wordoftheday.spanish.vocab.database.WordDetails
import dordato.wordoftheday.spanish.vocab.day.DayParentFragment

class FavoriteParentViewAdapter(
        fragmentActivity: FragmentActivity, private var words: List<WordDetails>, private val parent: String) : FragmentStateAdapter(fragmentActivity) {
    // Return a NEW fragment instance in createFragment(int)
    private val pageIds = words.mapIndexed { i, word -> (word.word+i).hashCode().toLong() }.toMutableList()

    override fun createFragment(position: Int): Fragment {
        Log.i("Adapter View Pager", position.toString())
        return DayParentFragment.newInstance(words[position], parent)
    }

    override fun getItemId(position: Int): Long {
        // Uses the same formula as pageIds, so for the list given at construction getItemId(i)
        // equals pageIds[i].
        return (words[position].word + position).hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        val first = pageIds.indexOfFirst { it == itemId }
        val last = pageIds.indexOfLast { it == itemId }
        // If the first and last matches differ, two pages share this id; an unknown id gives -1
        // for both and logs nothing.
        if(first != last) {
            val firstWord = words[first]
            val lastWord = words[last]
            Log.i("Adapter V", "Found issue with word ${firstWord}: ${first} and ${lastWord}: $last")
            FirebaseCrashlytics.getInstance().log("Found issue with word ${firstWord}: ${first} and ${lastWord}: $last")

        }

        return pageIds.contains(itemId)
    }

    override fun getItemCount(): Int {
        return words.size
    }

}
