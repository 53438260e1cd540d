/*
 * Runs one quiz screen: it inflates a data-bound layout, connects an activity-scoped QuizViewModel
 * to the questions held by the activity-scoped QuizStartViewModel, and turns taps on four option
 * views into answer checks, sounds and coloured feedback. The question observer stores the current
 * question and answer and allows a new pick, and clickOption reads those values. The back arrow
 * and system back both go through confirmExit. When the user confirms, it passes the view model's
 * resultList to the previous back stack entry under "result", clears the start questions and pops.
 * The sound players live from onViewCreated until onDestroyView.
 */
package dordato.wordoftheday.spanish.vocab.quiz

import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dordato.wordoftheday.spanish.vocab.R
import dordato.wordoftheday.spanish.vocab.database.Question
import dordato.wordoftheday.spanish.vocab.databinding.QuizFragmentBinding

class QuizFragment : Fragment() {
    private lateinit var nextQuestion: Button
    private lateinit var question: Question
    /**
     * Filled from each question by the question observer; tapping an option before the first
     * question arrives reads this uninitialized lateinit and throws.
     */
    private lateinit var answer: String
    private lateinit var quizViewAdapter: QuizViewAdapter
    private lateinit var quizBinding: QuizFragmentBinding
    /**
     * Fetched from the activity's ViewModelProvider in onViewCreated, so its state outlives this
     * fragment's view.
     */
    internal lateinit var quizViewModel: QuizViewModel
    private lateinit var mediaPlayerCorrectSound: MediaPlayer
    private lateinit var mediaPlayerWrongSound: MediaPlayer
    /**
     * Scoped to the activity, so it is the same instance other fragments of that activity see, and
     * it supplies the questions.
     */
    private val quizStartViewModel: QuizStartViewModel by activityViewModels()
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment hands the root back itself.
        quizBinding = DataBindingUtil.inflate(
                inflater, R.layout.quiz_fragment, container, false
        )
        return quizBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The application context keeps the players from holding the activity.
        mediaPlayerCorrectSound = MediaPlayer.create(requireContext().applicationContext, R.raw.correct)
        mediaPlayerWrongSound = MediaPlayer.create(requireContext().applicationContext, R.raw.wrong)

        // Activity scope, so this yields the same instance on each view recreation.
        quizViewModel = ViewModelProvider(requireActivity()).get(QuizViewModel::class.java)

        quizBinding.quizViewModel = quizViewModel
        // Using the view lifecycle stops binding updates when the view is destroyed, even while
        // the fragment itself lives on.
        quizBinding.lifecycleOwner = this.viewLifecycleOwner

        // Logging only; a null question list just skips it, and init still runs.
        quizStartViewModel.quizQuestions.value?.let {
            Log.i("Quiz Data", it.size.toString())
            FirebaseCrashlytics.getInstance()
                    .log("Currently on Quiz Fragment with " + it.size)
        }

        quizViewModel.init(quizStartViewModel)

        val navBar: BottomNavigationView? = requireActivity().findViewById(R.id.bottom_navigation)
        // The bottom bar is hidden for the whole quiz and is shown again only by the confirmed
        // exit in confirmExit.
        navBar?.visibility = View.GONE
        val bannerAdView = quizBinding.root.findViewById<AdView>(R.id.banner_container)

        val adRequest = AdRequest.Builder().build()
        bannerAdView.loadAd(adRequest)
        bannerAdView.adListener = QuizBannerAdListener()

        // The callback is enabled from the start and removed with the view, so while the quiz is
        // shown system back always opens the dialog instead of leaving.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                confirmExit(
                        navBar,
                        quizStartViewModel
                )

            }
        })

        val img = quizBinding.root.findViewById<ImageView>(R.id.back_button)
        img.setOnClickListener { confirmExit(navBar, quizStartViewModel) }

        val meaningTextView: TextView = quizBinding.root.findViewById(R.id.meaning)
        val option1: TextView = quizBinding.root.findViewById(R.id.option1)
        val option2: TextView = quizBinding.root.findViewById(R.id.option2)
        val option3: TextView = quizBinding.root.findViewById(R.id.option3)
        val option4: TextView = quizBinding.root.findViewById(R.id.option4)
        val options = ArrayList<TextView>()
        // Set once an option has been picked for the current question
        var clicked = false

        nextQuestion = quizBinding.root.findViewById(R.id.next)
        // The non-null assertion on answer throws if a question arrives with no answer.
        quizViewModel.question.observe(viewLifecycleOwner, { it ->
            question = it
            answer = question.answer!!
            // A new question can be picked again
            clicked = false


        })


        quizViewModel.ended.observe(viewLifecycleOwner, { end ->
            if (end) {
                // Deferred until the fragment is at least STARTED, so an end signal that arrives
                // while stopped is acted on when the fragment returns.
                lifecycleScope.launchWhenStarted {
                    QuizExit(this@QuizFragment)
                }
            }
        })

        options.add(option1)
        options.add(option2)
        options.add(option3)
        options.add(option4)

        // Same R.id.next view as nextQuestion, looked up again.
        val nextQuestionButton = quizBinding.root.findViewById<Button>(R.id.next)

        option1.setOnClickListener {
            // clickOption is passed clicked's value at the tap, so it sees whether an option was
            // already picked for this question; setting it after the call blocks a second pick
            // until the question observer clears it for the next question.
            clickOption(option1, clicked, answer, options)
            clicked = true
        }
        option2.setOnClickListener {
            clickOption(option2, clicked, answer, options)
            clicked = true
        }
        option3.setOnClickListener {
            clickOption(option3, clicked, answer, options)
            clicked = true
        }
        option4.setOnClickListener {
            clickOption(option4, clicked, answer, options)
            clicked = true
        }

        // It is handed the same option views and next button the click handlers use.
        quizViewModel.answered.observe(viewLifecycleOwner, AnsweredObserver(nextQuestionButton, options, this))

    }

    /**
     * Ignores the tap if an option was already picked. Otherwise it reports the picked text to the
     * view model and compares it with the answer, ignoring case, so picking "casa" against answer
     * "Casa" counts as correct. A correct pick adds to the score, plays the correct sound and
     * marks the current question index. A wrong pick plays the wrong sound and colours the option
     * red.
     */
    private fun clickOption(option: TextView, clicked: Boolean, answer: String, optionsList: List<TextView>) {
        if (clicked) {
            return
        }
        Log.i("AAA", "AAA")
        // Runs for right and wrong picks alike, before the local comparison.
        quizViewModel.checkAnswer(option.text.toString())
        if (option.text.toString().equals(answer, true)) {
            quizViewModel.increaseCorrect()
            mediaPlayerCorrectSound.start()
            // Opaque white text on the coloured option background.
            option.setTextColor(Color.WHITE)
            option.setBackgroundResource(R.drawable.option_correct)

            // Throws if questionIndex has no value yet, because of the non-null assertion.
            quizViewModel.markCorrect(quizViewModel.questionIndex.value!!)
        } else {
            mediaPlayerWrongSound.start()
            option.setBackgroundResource(R.drawable.option_wrong)
            option.setTextColor(Color.WHITE)

        }
        // Highlights every option whose text matches the answer, so after a wrong pick the right
        // one is shown too; duplicate answer texts would all be highlighted. The loop variable
        // shadows the parameter.
        for (option in optionsList) {
            if (option.text.toString().equals(answer, true)) {
                option.setBackgroundResource(R.drawable.option_correct)
                option.setTextColor(Color.WHITE)
            }

        }
    }

    /**
     * Returns the dialog already shown. It cannot be cancelled, so only its buttons close it, and
     * "No" just dismisses it, leaving the quiz running with the bottom bar hidden.
     */
    fun confirmExit(
            navBar: BottomNavigationView?,
            quizStartViewModel: QuizStartViewModel
    ): AlertDialog? {
        return AlertDialog.Builder(requireContext(), R.style.DialogTheme)
                .setMessage("Are you sure you want to exit the quiz?")
                .setCancelable(false)
                .setPositiveButton(
                        "Yes"
                ) { _, _ ->
                    lifecycleScope.launchWhenStarted {

                        val navBar: BottomNavigationView? =
                                requireActivity().findViewById(R.id.bottom_navigation)

                        navBar?.visibility = View.VISIBLE
                        val navController = findNavController()

                        // The result is stored before popping, while the entry beneath still
                        // exists. With no previous entry the safe calls skip this step, and the
                        // pop still runs.
                        navController.previousBackStackEntry
                                ?.savedStateHandle
                                ?.set("result", quizViewModel.resultList)
                        Log.i("Quiz F", quizViewModel.resultList.toString())
                        // Cleared only after the results have been handed on.
                        quizStartViewModel.clearQuestions()
                        findNavController().popBackStack()

                    }
                }
                .setNegativeButton("No", null)
                .show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Players are created in onViewCreated, so they go with the view; a recreated view makes
        // new ones.
        mediaPlayerCorrectSound.release()
        mediaPlayerWrongSound.release()
    }


    companion object {
        /**
         * Returns a fragment with no arguments.
         */
        fun newInstance(): QuizFragment {
            return QuizFragment()
        }
    }


}
