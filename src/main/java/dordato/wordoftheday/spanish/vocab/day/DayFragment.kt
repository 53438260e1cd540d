package dordato.wordoftheday.spanish.vocab.day

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.delay
import dordato.wordoftheday.spanish.vocab.R

class DayFragment : Fragment() {

    private val dayViewModel by activityViewModels<DayViewModel>()

    private lateinit var mViewPagerAdapter : DayFragmentParentViewAdapter
    lateinit var parentView : ViewPager2

    private var mInterstitialAd : InterstitialAd? = null
    private var exitPressed: Boolean = false

    companion object {
        /**
         * Every caller of instance receives this same fragment object.
         */
        private val dayFragment = DayFragment()
        val instance: DayFragment
            get() = dayFragment
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)

        FirebaseCrashlytics.getInstance().log("Currently on Day Fragment")

        // Ad Request
        context?.let {
            loadAd(it)
        }

        // Words must already be in the shared activity view model before this view is created, or
        // this throws.
        val wordDetails = dayViewModel.words.value!!

        // Find the ViewPager
        parentView = rootView.findViewById(R.id.parentView)

        // Initializing the Horizontal ViewPager layout
        mViewPagerAdapter = DayFragmentParentViewAdapter(wordDetails, this, "day")
        parentView.adapter = mViewPagerAdapter
        // Keeps two pages on each side attached, so neighbouring cards stay rendered while they
        // peek in at the edges.
        parentView.offscreenPageLimit = 2
        // Restores the last viewed page from the view model without animation. The page callback
        // is registered afterwards, so this jump is not counted as a swipe.
        parentView.setCurrentItem(dayViewModel.count.value!!, false)

        parentView.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Every page the user lands on is saved as the resume position and counted as one
                // swipe.
                dayViewModel.setCount(position)
                dayViewModel.incrementSwipes()
            }

        })

        dayViewModel.swipes.observe(viewLifecycleOwner, {
            Log.i("Swipes", it.toString())
        })

        dayViewModel.currentAPICallWords.observe(viewLifecycleOwner, {

            // This block suspends while the fragment is below STARTED, so the pager is never
            // updated in the background.
            lifecycleScope.launchWhenStarted {
                // An empty batch from the latest API call leaves the pager untouched and shows no
                // ad.
                if (it.isEmpty()) return@launchWhenStarted

                // The interstitial only appears once the word list holds more than 25 words. Below
                // that, the list is reloaded with no ad.
                if (dayViewModel.words.value!!.size > 25) {
                    showAd()
                    // A reload is requested right after showing, but loadAd returns early while
                    // the shown ad is still held. The reference is cleared only on dismissal.
                    context?.let { it1 -> loadAd(it1) }
                }

                // The pager is hidden after a one-second pause, gets the new word list, and is
                // shown again, so the swap happens while it is not visible.
                delay(1000)
                parentView.visibility = View.GONE

                // Reload the pager with the current word list
                Log.i("Words123", dayViewModel.words.value!!.toString())
                mViewPagerAdapter.setWords(dayViewModel.words.value!!)

                mViewPagerAdapter.notifyDataSetChanged()

                parentView.visibility = View.VISIBLE
            }
        })

        /**
         * Sets a PageTransformer for custom page transformation during scrolling.*
         *  - final offset = -horizontal-spacing * position
         * , where horizontal-spacing sums the lateral margin of the current item
         * and the visible width of the next one.
         */
        val pageTranslationX = resources.getDimension(R.dimen.viewpager_next_item_visible) +
                resources.getDimension(R.dimen.viewpager_current_item_horizontal_margin)
        // At position 1, the neighbour shifts left by the full spacing and is drawn at 0.75
        // height. At position 0.5, it is drawn at 0.875 height.
        parentView.setPageTransformer { page, position ->
            page.translationX = -pageTranslationX * position
            // Next line scales the item's height
            page.scaleY = 1 - (0.25f * Math.abs(position))
        }

        /**
         * Sets a HorizontalMarginItemDecoration object.
         * It's used to add a custom margin between items.
         */
        val itemDecoration = HorizontalMarginItemDecoration(
            requireContext(),
            R.dimen.viewpager_current_item_horizontal_margin
        )
        parentView.addItemDecoration(itemDecoration)

    }

    @SuppressLint("FragmentLiveDataObserve")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // A second Back press within 3 seconds of the first closes the activity.
                    // Otherwise the first press only arms the flag and shows the toast.
                    if (exitPressed) {
                        activity?.finish()
                    } else {
                        Toast.makeText(
                            activity,
                            "Press Back again to Exit.",
                            Toast.LENGTH_SHORT
                        ).show()
                        exitPressed = true

                        // Reset the flag 3 seconds after the first back press
                        Handler().postDelayed({
                            exitPressed = false
                        }, 3000)
                    }
                }
            }
        )


        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.day_fragment, container, false)
    }

    private fun loadAd(context: Context) {
        val adRequest = AdRequest.Builder().build()

        // Only one interstitial is held at a time. A loaded ad blocks new requests until it has
        // been shown and dismissed.
        if (mInterstitialAd != null) {
            // Check if Ad has already been loaded
            Log.d("Google ad", "Ad already loaded.")
            return
        }

        InterstitialAd.load(context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            adRequest,
            object : InterstitialAdLoadCallback() {
                // Clearing the reference on failure lets the next loadAd call try again.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    mInterstitialAd = null
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    mInterstitialAd = ad
                    Log.d("Google ad", "Ad was loaded.")
                }

            })
    }

    private fun showAd() {
        // Show the ad if it's ready
        if (mInterstitialAd != null) {
            // The callback is set before show so the dismissal event reliably clears the
            // reference.
            mInterstitialAd?.fullScreenContentCallback = object: FullScreenContentCallback() {
                override fun onAdClicked() {
                    // Called when a click is recorded for an ad.
                    Log.d("Google ad", "Ad was clicked.")
                }

                override fun onAdDismissedFullScreenContent() {
                    // Called when ad is dismissed.
                    // Set the ad reference to null so you don't show the ad a second time.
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
            activity?.let { mInterstitialAd?.show(it) }
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.")
        }
    }
}
