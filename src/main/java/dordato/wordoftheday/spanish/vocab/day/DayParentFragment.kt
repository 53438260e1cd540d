/*
 * Shows one word page inside a pager, or a load-more page when the word starts with "*".
 * newInstance packs the word and a parent tag into arguments, which onCreate reads back, so
 * onCreateView must run after that. Every page shares the activity-scoped DayViewModel: the
 * load-more page starts or retries loadData and reacts to currentAPICallWords. A word page trims
 * the pronunciation, meaning, part of speech and usage for display, speaks the word with
 * TextToSpeech, opens a detail screen chosen by the parent tag, and toggles favorites in
 * WordDataStore on a background coroutine scope.
 */
package dordato.wordoftheday.spanish.vocab.day

import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.findNavController

import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import dordato.wordoftheday.spanish.vocab.R
import dordato.wordoftheday.spanish.vocab.database.WordDataStore
import dordato.wordoftheday.spanish.vocab.database.WordDetails
import dordato.wordoftheday.spanish.vocab.favorites.FavoriteFragmentDirections

private const val FROM = "FROM"
private const val ARG_PARAM1 = "param1"

class DayParentFragment : Fragment(), TextToSpeech.OnInitListener {

    /**
     * Filled from the arguments bundle in onCreate; it is lateinit, so onCreateView throws if no
     * arguments were set.
     */
    lateinit var wordDetail: WordDetails

    /**
     * "day" selects the day-screen navigation action in the read-more handler; any other value
     * uses the favorites action.
     */
    private lateinit var from : String

    private lateinit var tts: TextToSpeech

    lateinit var dayViewModel : DayViewModel

    private var mInterstitialAd: InterstitialAd? = null

    /**
     * Not tied to the fragment lifecycle, so favorite writes launched here keep running after the
     * view is gone.
     */
    private val backgroundScope = CoroutineScope(Dispatchers.Default)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing this registers onInit as the init callback, and onInit ignores the status.
        tts = TextToSpeech(activity, this)
        tts.setSpeechRate(0.7f)
        arguments?.let {
            wordDetail = it.getSerializable(ARG_PARAM1) as WordDetails
            from = it.getString(FROM).toString()
        }
    }

    private fun speakOut(text: String) {

        // The Spanish (US) locale is set on every call, just before speaking.
        tts.language = Locale("es","US")
        // QUEUE_FLUSH drops anything still being spoken, so repeated taps restart the word.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null,"")
        Toast.makeText(activity, "Playing", Toast.LENGTH_SHORT).show()
    }

    override fun onInit(status: Int) { }

    override fun onDestroy() {
        // Don't forget to shutdown tts!
        tts.stop()
        // Releases the engine created in onCreate; stop comes first to end any speech in progress.
        tts.shutdown()
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        Log.i("Word",wordDetail.toString())

        // Scoped to the activity, so all pages in the pager share one DayViewModel and its word
        // list.
        dayViewModel = ViewModelProvider(requireActivity()).get(DayViewModel::class.java)
        FirebaseCrashlytics.getInstance().log("Currently on Day Parent Fragment Fragment" + wordDetail)

        // A word starting with "*" is a placeholder page that loads more words
        if(wordDetail.word.startsWith("*")){

            val view =  inflater.inflate(R.layout.load_more_fragment,container,false)

            val loadMoreButton = view.findViewById<Button>(R.id.load_more_button)
            val loadMoreText = view.findViewById<TextView>(R.id.load_more_text)
            val loadingAnimationView = view.findViewById<LottieAnimationView>(R.id.loading_animate_view)
            val adtext = view.findViewById<TextView>(R.id.ad_text)

            // The view model starts words with only the closing placeholder, so a size of at least
            // 2 means a batch is already loaded and only the ad text shows until the user taps.
            // With just the placeholder, loading starts at once.
            if (dayViewModel.words.value!!.size >=2)
                adtext.visibility = View.VISIBLE
            else {
                loadingAnimationView.animate()
                loadMoreButton.visibility = View.GONE
                loadMoreText.visibility = View.GONE
                loadingAnimationView.visibility = View.VISIBLE
                dayViewModel.loadData()
            }


            // Only an empty batch changes this page: loadData posts one after three failed
            // attempts, and the page swaps to a retry prompt.
            dayViewModel.currentAPICallWords.observe(viewLifecycleOwner,{

                lifecycleScope.launchWhenStarted {
                    if(it.isEmpty()){
                        loadMoreButton.visibility = View.VISIBLE
                        loadMoreText.visibility = View.VISIBLE
                        loadMoreText.text = "Connection Issue!"
                        loadMoreButton.text = "Reload Again"
                        loadingAnimationView.visibility = View.GONE
                    }
                }


            })

             // Each tap shows the animation and hides the controls again before calling loadData.
             loadMoreButton.setOnClickListener {
                 lifecycleScope.launchWhenStarted {

                    loadingAnimationView.visibility = View.VISIBLE
                    loadMoreButton.visibility = View.GONE
                    loadMoreText.visibility = View.GONE
                     loadingAnimationView.animate()
                    dayViewModel.loadData()
                 }

            }

            return view
        }

        val view =  inflater.inflate(R.layout.fragment_day_parent,container,false)

        var word = view.findViewById<TextView>(R.id.word)
        word.text = wordDetail.word.capitalize()

        val ttsButton = view.findViewById<ImageButton>(R.id.speak_out)

        ttsButton.setOnClickListener{

            speakOut(wordDetail.word)

        }

        val pronunciation = view.findViewById<TextView>(R.id.pronunciation)

        var str: String? = wordDetail.pronunciation
        // Cuts from the first ";" and closes with " ]", then cuts from "or," with "]"; e.g. "[ab;
        // cd]" becomes "[ab ]". A null pronunciation leaves the text null.
        val newStr = str?.let { Regex(";.*").replace(it," ]") }
        str = newStr?.let { Regex("or,.*").replace(it,"]") }
        pronunciation.text = str


        val description = view.findViewById<TextView>(R.id.description)
        // Only the first meaning is shown, cut at the first ";" and then at the first ":"; an
        // empty meanings list throws here.
        str = wordDetail.meanings[0].meaning.capitalize()
        str = Regex(";.*").replace(str,"")
        str = Regex(":.*").replace(str,"")
        description.text = str

        val partOfSpeech = view.findViewById<TextView>(R.id.partOfSpeech)
        str = wordDetail.meanings[0].partOfSpeech
        // The regex is greedy, so it removes everything from the first "(" to the last ")".
        str = Regex("\\(.*\\)").replace(str,"")
        partOfSpeech.text = str

        val usage = view.findViewById<TextView>(R.id.usage)

        // The shortest usage holds Spanish and English joined by "|||"; e.g. "Hola.|||Hello."
        // splits to ["Hola.", "Hello."]. A usage without the separator makes index 1 throw.
        val sentenceMeaning =  wordDetail.usages.sortedBy { it.length }[0].split("|||")

        var sentenceSpanish = sentenceMeaning[0]
        var sentenceEnglish = sentenceMeaning[1]
        usage.text = "“$sentenceSpanish”"

        val translate = view.findViewById<ImageView>(R.id.translate_icon)

        translate.setOnClickListener {
            // Chooses the language to show next by whether the current text contains the Spanish
            // sentence.
            if(usage.text.contains(sentenceSpanish)) {
                usage.text = "“$sentenceEnglish”"
            }
            else {
                usage.text = "“$sentenceSpanish”"
            }
        }

        val readMore = view.findViewById<Button>(R.id.read_more)
        readMore.setOnClickListener {

            var action: NavDirections

            if (from == "day"){
              action = DayFragmentDirections.actionDayFragmentToDayChildFragment(wordDetail)
            }
            else{
                action = FavoriteFragmentDirections.actionFavoriteFragementToDayChildFragment(wordDetail)
            }

            // Waits until the fragment is at least started before navigating.
            lifecycleScope.launchWhenStarted {
                Log.i("Navigation","day to more")
                readMore.findNavController().navigate(action)
            }
        }

        val isFav = view.findViewById<ImageButton>(R.id.is_favorite)

        // The starting icon comes from the stored favorite state.
        if (WordDataStore.getInstance().isFavorite(wordDetail.word))
            isFav.setImageResource(R.drawable.ic_baseline_favorite_24_filled)
        else
            isFav.setImageResource(R.drawable.ic_baseline_favorite_border_24)

        // The state is read from the store on each tap; the icon flips at once, before the write
        // on backgroundScope finishes.
        isFav.setOnClickListener {
            if (!WordDataStore.getInstance().isFavorite(wordDetail.word)) {
                isFav.setImageResource(R.drawable.ic_baseline_favorite_24_filled)
                backgroundScope.launch {
                        WordDataStore.getInstance().addFavorite(wordDetail.word,wordDetail)
                }
            }
            else {
                isFav.setImageResource(R.drawable.ic_baseline_favorite_border_24)
                backgroundScope.launch {
                        WordDataStore.getInstance().removeFavorite(wordDetail.word)
                }
            }
        }

        return view
    }

    companion object {

        /**
         * Arguments survive fragment recreation; onCreate reads them back under the same
         * ARG_PARAM1 and FROM keys.
         */
        @JvmStatic
        fun newInstance(param1: WordDetails, parent: String) =
            DayParentFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_PARAM1, param1 )
                    putString(FROM, parent )
                }
            }
    }
}
