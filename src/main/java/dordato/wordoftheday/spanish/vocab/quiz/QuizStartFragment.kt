/*
 * Runs the quiz start screen: it shows the score from the last quiz, preloads an interstitial ad,
 * and starts a new quiz on demand. A list of results placed under the "result" key of this back
 * stack entry's saved state fills the result list and score. Pressing start swaps in a waiting
 * layout and asks the shared view model to load questions. The view model's question LiveData then
 * decides the outcome: an empty list restores the start screen with an error toast, and exactly
 * ten questions show the ad and navigate to the quiz. The loaded ad is kept in mInterstitialAd,
 * which loadAd's callbacks set and showAd reads and clears.
 */
package dordato.wordoftheday.spanish.vocab.quiz

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.delay
import dordato.wordoftheday.spanish.vocab.R
import dordato.wordoftheday.spanish.vocab.data.Result
import dordato.wordoftheday.spanish.vocab.database.Question

class QuizStartFragment : Fragment() {

    /**
     * Every call to getInstance returns the same fragment object, created when the companion is
     * first initialized.
     */
    companion object {
        private var instance = QuizStartFragment()
        fun getInstance(): QuizStartFragment {
            return instance
        }
    }

    /**
     * Scoped to the host activity, so other fragments under the same activity share this play
     * count and question list.
     */
    val quizStartViewModel: QuizStartViewModel by activityViewModels()
    /**
     * Holds a value only after a successful load, and is set back to null on load failure or after
     * the ad is dismissed.
     */
    private var mInterstitialAd: InterstitialAd? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        parentContainer: ViewGroup?,
        savedInstance: Bundle?
    ): View {
        val thisView = inflater.inflate(R.layout.quiz_start_fragment, parentContainer, false)
        val animateImageView = thisView.findViewById<ImageView>(R.id.loading_animate_view)

        FirebaseCrashlytics.getInstance().log("Currently on Quiz Start Fragment");
        val rView = thisView.findViewById<RecyclerView>(R.id.result_recycler_view)

        val noResults = thisView.findViewById<TextView>(R.id.quiz_result_placeholder)
        val score = thisView.findViewById<TextView>(R.id.quiz_result_score)
        val resultCard = thisView.findViewById<CardView>(R.id.quiz_result_card)
        // An empty list is ignored, so the placeholder text stays visible until at least one
        // result arrives.
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<List<Result>>("result")?.observe(
                viewLifecycleOwner, { resultOutput ->
                    if (resultOutput.size > 0) {
                        Log.i("Values", resultOutput.toString())
                        val adapter = QuizResultAdapter(resultOutput)
                        rView.setHasFixedSize(true)
                        val linearLayoutManager = LinearLayoutManager(requireContext())
                        rView.layoutManager = linearLayoutManager
                        rView.adapter = adapter
                        rView.visibility = View.VISIBLE
                        noResults.visibility = View.GONE
                        // For example, ten results with seven marked correct display as "Score
                        // 7/10".
                        score.text = getAccuracy(resultOutput)
                        score.visibility = View.VISIBLE
                    }
                }
            )

        if (context != null) {
            // Runs on every view creation, so a fresh ad is requested each time the screen is
            // rebuilt, including after a shown ad was cleared.
            loadAd(context!!)
        }
        val defaultLayout = thisView.findViewById<LinearLayout>(R.id.quiz_start_layout)
        val waitLayout = thisView.findViewById<LinearLayout>(R.id.quiz_load_layout)
        val adText = thisView.findViewById<TextView>(R.id.ad_text)

        val startButton = thisView.findViewById<Button>(R.id.start_button)

        //Start quiz button
        if (quizStartViewModel.playedBeforeCount.value!! > 0)
            startButton.text = "Play Again!"
        else
            startButton.text = "Play!"
        // The click only switches layouts and triggers loading; what happens next is decided by
        // the quizQuestions observer below.
        startButton.setOnClickListener(View.OnClickListener {
            defaultLayout.visibility = View.GONE
            waitLayout.visibility = View.VISIBLE
            adText.visibility = View.VISIBLE
            animateImageView.visibility = View.VISIBLE
            quizStartViewModel.loadQuizData()
        })

        //Start Quiz if quiz data is ready
        quizStartViewModel.quizQuestions.observe(viewLifecycleOwner, { quizQuestions ->
            lifecycleScope.launchWhenStarted {
                val defaultLayout = thisView.findViewById<LinearLayout>(R.id.quiz_start_layout)
                val waitLayout = thisView.findViewById<LinearLayout>(R.id.quiz_load_layout)
                val adText = thisView.findViewById<TextView>(R.id.ad_text)
                val startButton = thisView.findViewById<Button>(R.id.start_button)

                // An empty question list is treated as a failed load, so the start layout comes
                // back and the user can press the button again.
                if (quizQuestions.isEmpty()) {
                    if (context!= null) {
                        Toast.makeText(requireContext(), "Connection Error. Please try again!", Toast.LENGTH_SHORT).show()
                    }
                    defaultLayout.visibility = View.VISIBLE
                    waitLayout.visibility = View.GONE
                    adText.visibility = View.GONE
                } else if (quizQuestions.size == 10) {
                    showAd()
                    // Suspends for one second after showAd is called and before navigating.
                    delay(1000)
                    Log.i("Quiz", "Starting quiz" + quizStartViewModel.hashCode())
                    startButton.findNavController()
                        .navigate(R.id.action_quizStartFragment_to_quizFragement)
                    // Incremented after navigation, so the next time this view is created the
                    // button reads "Play Again!".
                    quizStartViewModel.incrementPlayCount()
                }
            }
        })
        return thisView
    }

    /**
     * The load result arrives later through the callback, so mInterstitialAd may still be null
     * when showAd runs.
     */
    private fun loadAd(context: Context) {
        val adRequest = AdRequest.Builder().build()

        InterstitialAd.load(context, "ca-app-pub-0000000000000000/0000000000", adRequest, object :
            InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                mInterstitialAd = null
            }

            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                Log.d("Google ad", "Ad was loaded.")
                mInterstitialAd = interstitialAd
            }
        })
    }

    /**
     * The content callback is attached before show, so dismissal clears mInterstitialAd and the
     * same ad object is not shown twice; if no ad has loaded yet, only a log line is written and
     * the quiz still starts.
     */
    fun showAd() {
        if (mInterstitialAd != null) {
            mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdClicked() {
                    // Called when a click is recorded for an ad.
                    Log.d("Google ad", "Ad was clicked.")
                }

                override fun onAdDismissedFullScreenContent() {
                    // Called when ad is dismissed.
                    Log.d("Google ad", "Ad dismissed fullscreen content.")
                    mInterstitialAd = null
                }

                override fun onAdImpression() {
                    // Called when an impression is recorded for an ad.
                    Log.d("Google ad", "Ad recorded an impression.")
                }

                override fun onAdShowedFullScreenContent() {
                    // Called when ad is shown.
                    Log.d("Google ad", "Ad showed fullscreen content.")
                }
            }
            // Showing the ad needs the host activity, so nothing is shown while the fragment is
            // detached.
            if( activity != null){
                mInterstitialAd?.show(activity!!)
            }
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.")
        }
    }

    override fun onResume() {
        super.onResume()
        // Nothing is restarted here; this method only logs.
        Log.i("Quiz","Running quiz from on Resume if requested")
    }
    /**
     * Counts the results whose isCorrect is true against the total number of results; for example,
     * two correct out of three gives "Score 2/3", and an empty list gives "Score 0/0".
     */
    fun getAccuracy(resultList: List<Result>): String {
        val correct = resultList.filter { it.isCorrect }
        return "Score ${correct.size}/${resultList.size}"
    }
}
