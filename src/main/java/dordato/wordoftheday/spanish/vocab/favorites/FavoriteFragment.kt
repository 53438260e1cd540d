/*
 * Shows the saved favorite words as a horizontal pager of pages, or a message when there are none.
 * onCreateView turns the WordDataStore favorites map into a list for a
 * DayFragmentParentViewAdapter tagged "favorites". It links the pager to an activity-scoped
 * FavoriteViewModel whose count keeps the selected page when the fragment is recreated. A page
 * transformer shifts and shrinks the neighbouring pages. The companion object hands out one shared
 * FavoriteFragment.
 */
package dordato.wordoftheday.spanish.vocab.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.widget.ViewPager2

import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlin.math.abs

import dordato.wordoftheday.spanish.vocab.R
import dordato.wordoftheday.spanish.vocab.database.WordDataStore
import dordato.wordoftheday.spanish.vocab.day.DayFragmentParentViewAdapter
import dordato.wordoftheday.spanish.vocab.day.HorizontalMarginItemDecoration

class FavoriteFragment : Fragment() {
    private lateinit var mViewPagerAdapter: DayFragmentParentViewAdapter
    private lateinit var parentView: ViewPager2
    private lateinit var favoriteViewModel: FavoriteViewModel

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        val favorites = WordDataStore.getInstance().favoritesMap
        FirebaseCrashlytics.getInstance().log("Currently on Favorite Fragment with ${WordDataStore.getInstance().favoritesMap.size}")
        // Only the map values are kept, in the map's iteration order, and that order sets each
        // word's page index.
        val list = favorites.toList().map { (_, x) -> x }

        mViewPagerAdapter = DayFragmentParentViewAdapter(list, this, "favorites")
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.day_fragment, container, false)
        parentView = view.findViewById(R.id.parentView)
        val noFavorites = view.findViewById<TextView>(R.id.noFavorites)


        // On an empty map the pager is hidden and the method returns before the view model is
        // fetched, so favoriteViewModel is never assigned in that case.
        if(favorites.isEmpty()) {
            parentView.visibility = View.GONE
            noFavorites.visibility = View.VISIBLE
            return view
        }

        parentView.adapter = mViewPagerAdapter

        parentView.offscreenPageLimit = 2
        favoriteViewModel = ViewModelProviders.of(requireActivity()).get(FavoriteViewModel::class.java)

        // Restores the last viewed page without animation; count starts at 0, so the first visit
        // opens on the first favorite.
        parentView.setCurrentItem(favoriteViewModel.count.value!!, false)
        parentView.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                favoriteViewModel.setCount(position)
            }
        })

        val nextItemVisibleDp = resources.getDimension(R.dimen.viewpager_next_item_visible)
        val currentItemHorizontalMarginDp = resources.getDimension(R.dimen.viewpager_current_item_horizontal_margin)
        // getDimension returns pixels. With a margin of 40, a page at position 1 moves 40 to the
        // left and scales to 0.75 height, while the centred page at position 0 keeps its full
        // size.
        val margin = nextItemVisibleDp + currentItemHorizontalMarginDp
        parentView.setPageTransformer(ViewPager2.PageTransformer { page: View, position: Float ->
            page.translationX = position * -(margin)
            page.scaleY =  1 - (abs(position) * 0.25f)
        })

        parentView.addItemDecoration(
                HorizontalMarginItemDecoration(requireContext(), R.dimen.viewpager_current_item_horizontal_margin))
        return view

    }

    companion object {
        /**
         * Created once, when the companion is first used; instance always returns this same
         * object.
         */
        private var favoriteFragment: FavoriteFragment = FavoriteFragment()

        val instance: FavoriteFragment
            get() = favoriteFragment
    }
}
