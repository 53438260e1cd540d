package dordato.wordoftheday.spanish.vocab.quiz

import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * The quiz banner's listener; it only logs how the load went.
 */
class QuizBannerAdListener : AdListener() {

    /**
     * Logged at info level, with the error's text; nothing else here reacts to a failed load.
     */
    override fun onAdFailedToLoad(error: LoadAdError) {
        Log.i("Quiz banner", "Ad failed to load: $error")
    }

    override fun onAdLoaded() {
        Log.i("Quiz banner", "Ad loaded")
    }
}
