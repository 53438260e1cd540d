/*
 * Shows one quiz question. newInstance packs a Question into the argument bundle and stores the
 * parent fragment. onCreate unpacks the question again, and onCreateView inflates the question
 * layout without binding any data to it. onButtonPressed forwards a URI to the interaction
 * listener when one is set, and onDetach clears that listener.
 */
package dordato.wordoftheday.spanish.vocab.quiz

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import dordato.wordoftheday.spanish.vocab.R
import dordato.wordoftheday.spanish.vocab.database.Question

/**
 * Bundle key shared by newInstance, which writes the question, and onCreate, which reads it back.
 */
private const val QUESTION_PARAM = "param1"

/**
 * A simple [Fragment] subclass.
 * Use the [QuestionFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
@Deprecated("This is for viewpager no longer being used. ")
class QuestionFragment : Fragment() {
    private var question: Question? = null

    /**
     * Assigned directly rather than through arguments, so it is not kept in the bundle and is null
     * if the system recreates the fragment.
     */
    private var parentFrag: Fragment? = null

    private var listener: OnFragmentInteractionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If no arguments were supplied, question simply stays null.
        arguments?.let {
            question = it.getParcelable(QUESTION_PARAM)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        var view = inflater.inflate(R.layout.question_fragment, container, false)


        return view
    }

    fun onButtonPressed(uri: Uri) {
        // The safe call makes this a no-op when no listener is attached.
        listener?.onFragmentInteraction(uri)
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the listener on detach stops the fragment from calling back into a host it has
        // already left.
        listener = null
    }

    /**
     * Callback for interactions in this fragment.
     */
    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: Question?, parentFragment: Fragment): QuestionFragment {
            val fragment = QuestionFragment()
            val args = Bundle()
            // The !! throws on a null question even though the parameter type allows null, so
            // callers must pass a real Question.
            args.putParcelable(QUESTION_PARAM, param1!!)
            fragment.arguments = args
            fragment.parentFrag = parentFragment
            return fragment
        }
    }
}
