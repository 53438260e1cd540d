/*
 * Shows the details of one word: it reads WordDetails from the navigation arguments, fills the
 * synonym, antonym and related-word lists, and hides any section that has nothing to show. Usages
 * are sorted by length, the shortest is dropped, and the rest go to a ViewPager2 through
 * DayChildUsageViewAdapter, with a TabLayout as page dots. Both the system back press and the
 * dismiss button pop the navigation back stack.
 */
@file:JvmName("DayChildFragmentKt")

package dordato.wordoftheday.spanish.vocab.day

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import kotlin.jvm.JvmStatic

import dordato.wordoftheday.spanish.vocab.R
import dordato.wordoftheday.spanish.vocab.database.WordDetails

/**
 * Key under which newInstance stores the WordDetails in the fragment's arguments.
 */
private const val ARG_PARAM1 = "param1"

private const val ARG_PARAM2 = "param2"

/**
 * Shows the synonyms, antonyms, further usages and related words of a word.
 */
class DayChildFragment : Fragment() {

    private lateinit var usageViewAdapter: DayChildUsageViewAdapter
    /**
     * Set from args at the start of onCreateView; the later !! uses assume the navigation
     * arguments always supply it.
     */
    private var wordDetail: WordDetails? = null
    private val args: DayChildFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        wordDetail = args.wordDetails

        val view = inflater.inflate(R.layout.fragment_day_child, container, false)

        // Disable clicks on the root layout
        view.setOnTouchListener { _, _ ->
            true
        }

        // The callback is bound to viewLifecycleOwner, so it is removed when this view is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true /* enabled by default */) {
            override fun handleOnBackPressed() {
                // Handle the back button event
                findNavController().popBackStack()
            }
        })


        // Hide synonyms section if there aren't any
        val synonymsLayout: RelativeLayout = view.findViewById(R.id.layout_synoyms)
        val synonymsList: TextView = view.findViewById(R.id.synonyms_list)
        if (wordDetail!!.synonyms.isEmpty()) {
            synonymsLayout.visibility = View.GONE
        }
        // The text is set even when the section is hidden; joinToString uses ", ", so ["grande",
        // "enorme"] becomes "grande, enorme".
        synonymsList.text = wordDetail!!.synonyms.joinToString()

        // Hide antonyms section if there aren't any
        val antonymsLayout: RelativeLayout = view.findViewById(R.id.layout_antonyms)
        val antonymsList: TextView = view.findViewById(R.id.antonyms_list)
        if (wordDetail!!.antonyms.isEmpty()) {
            antonymsLayout.visibility = View.GONE
        }
        antonymsList.text = wordDetail!!.antonyms.joinToString()

        // Order usages by shortest
        val usageList = wordDetail!!.usages.sortedBy { it.length }.toMutableList()

        // Remove the shortest usage
        if (usageList.size > 0) {
            // sortedBy is stable, so when two usages share the shortest length, the one earlier in
            // the original list is removed; for ["hola amigo", "hola"] only "hola amigo" remains.
            usageList.removeAt(0)
        }

        // The adapter gets only the trimmed list, so the pager has one page fewer than
        // wordDetail.usages has entries.
        usageViewAdapter = DayChildUsageViewAdapter(childFragmentManager, lifecycle, usageList)

        val usageViewPager: ViewPager2 = view.findViewById(R.id.usage_viewpager)
        usageViewPager.adapter = usageViewAdapter

        val tabLayout = view.findViewById<TabLayout>(R.id.viewpager_dots)

        usageViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // The check uses the full usages size, not the trimmed usageList size; when the
                // condition holds and the page has no pixel offset, the pager jumps to item 1
                // without animation.
                if (position == wordDetail!!.usages.size - 1 && positionOffsetPixels == 0) {
                    usageViewPager.setCurrentItem(1, false);
                }
            }
        })

        // The empty configure lambda leaves each tab without text, so the mediator makes one
        // unlabeled tab per page.
        TabLayoutMediator(tabLayout, usageViewPager) { tab, position ->
        }.attach()

        // List all related words (except the current 1)
        // Hide related words section if there aren't any
        val relatedLayout: RelativeLayout = view.findViewById(R.id.layout_relatedwords)
        val relatedList: TextView = view.findViewById(R.id.related_list)
        // Filter out the current word
        var filteredList = wordDetail?.relatedWords?.filter { it.word != wordDetail!!.word };
        if (filteredList.isNullOrEmpty()) {
            relatedLayout.visibility = View.GONE
        }

        relatedList.text = filteredList?.joinToString { it.word };

        val backButton : Button = view.findViewById(R.id.dismiss)
        backButton.setOnClickListener {
            backButton.findNavController().popBackStack();
        }

        return view
    }

    companion object {

        /**
         * param1 must be non-null, because the !! throws otherwise; the value is stored under
         * ARG_PARAM1, while onCreateView reads its input through navArgs.
         */
        @JvmStatic
        fun newInstance(param1: WordDetails?) =
            DayChildFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_PARAM1, param1!!)
                }
            }
    }
}
