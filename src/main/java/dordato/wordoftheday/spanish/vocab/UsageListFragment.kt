/*
 * Shows one usage sentence given as "Spanish|||English" and lets the translate icon flip between
 * the two halves. newInstance stores the string in the arguments, onCreate reads it into usage,
 * and onCreateView builds the page from it, so the lifecycle order of onCreate before onCreateView
 * is what fills usage in time.
 */
package dordato.wordoftheday.spanish.vocab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import dordato.wordoftheday.spanish.vocab.databinding.FragmentUsageListBinding

private const val ARG_USAGE = "usage"

/**
 * One usage page of the word details: "Spanish|||English", shown in Spanish first.
 */
class UsageListFragment : Fragment() {

    private lateinit var usage: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            usage = it.getString(ARG_USAGE).toString()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentUsageListBinding.inflate(inflater, container, false)

        // For "Hola, amigo.|||Hello, friend." the parts are "Hola, amigo." and "Hello, friend.". A
        // string without the separator yields one part, and reading index 1 then throws.
        val sentenceMeaning = usage.split("|||")

        val sentenceSpanish = sentenceMeaning[0]
        val sentenceEnglish = sentenceMeaning[1]
        binding.usage.text = "“$sentenceSpanish”"

        binding.translateIcon.setOnClickListener {
            // The toggle decides from what is shown: if the text contains the Spanish half it
            // switches to English, otherwise back to Spanish, so the first tap always shows
            // English.
            if (binding.usage.text.contains(sentenceSpanish)) {
                binding.usage.text = "“$sentenceEnglish”"
            }
            else {
                binding.usage.text = "“$sentenceSpanish”"
            }
        }

        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance(usage: String) =
            UsageListFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_USAGE, usage)
                }
            }
    }
}
