package dordato.wordoftheday.spanish.vocab.quiz

import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import dordato.wordoftheday.spanish.vocab.R

/**
 * Ends the quiz on construction, the same way the confirmed exit in QuizFragment.confirmExit does.
 */
class QuizExit(fragment: QuizFragment) {

    init {
        val navBar: BottomNavigationView? =
                fragment.requireActivity().findViewById(R.id.bottom_navigation)

        // The bar is made visible again on leaving. A missing bar is skipped.
        navBar?.visibility = View.VISIBLE
        val navController = fragment.findNavController()

        // The results go into the previous back stack entry under "result" before popping, so
        // the quiz start screen reads them on return.
        navController.previousBackStackEntry
                ?.savedStateHandle
                ?.set("result", fragment.quizViewModel.resultList)
        Log.i("Quiz F", fragment.quizViewModel.resultList.toString())
        // The same activity-scoped instance the fragment gets through activityViewModels()
        ViewModelProvider(fragment.requireActivity()).get(QuizStartViewModel::class.java)
                .clearQuestions()
        // The pop comes last, so the result and the cleared questions are in place before the
        // start screen returns.
        navController.popBackStack()
    }
}
