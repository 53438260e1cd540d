package dordato.wordoftheday.spanish.vocab.moreDetails

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dordato.wordoftheday.spanish.vocab.databinding.MoreFragmentBinding

class MoreFragment : Fragment() {

    private lateinit var moreViewModel: MoreViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = MoreFragmentBinding.inflate(inflater, container, false)
        // ViewModelProvider(this) scopes the model to this fragment, so it lives as long as the
        // fragment does, across configuration changes.
        moreViewModel = ViewModelProvider(this).get(MoreViewModel::class.java)

        // Opens the app's page in the store app
        binding.RateButton.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + requireContext().packageName)))
        }

        return binding.root
    }
}
