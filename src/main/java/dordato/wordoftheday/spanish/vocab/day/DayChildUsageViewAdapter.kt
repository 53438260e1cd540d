/*
 * Turns a list of usage strings into ViewPager2 pages, one UsageListFragment per string, with the
 * item count equal to the list size.
 */
package dordato.wordoftheday.spanish.vocab.day

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import dordato.wordoftheday.spanish.vocab.UsageListFragment

class DayChildUsageViewAdapter constructor(fragmentManager: FragmentManager, lifecycle: Lifecycle, private var usageList: List<String>) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    companion object {
        /**
         * 5*1000 is 5000 ms, five seconds.
         */
        const val REFRESH_RATE_5_SECONDS: Long = 5*1000
    }

    override fun createFragment(position: Int): Fragment {
        // The modulo maps position onto the list; with three usages, position 4 maps to index 1.
        return UsageListFragment.newInstance(usageList[position % usageList.size])
    }

    override fun getItemCount(): Int {
        return usageList.size
    }
}
