/*
 * Provides the single action that moves from the quiz start screen into the quiz itself, carrying
 * an action id and no arguments.
 */
package dordato.wordoftheday.spanish.vocab.quiz;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import dordato.wordoftheday.spanish.vocab.R;

public class QuizStartFragmentDirections {
    private QuizStartFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionQuizStartFragmentToQuizFragement() {
        return new ActionOnlyNavDirections(R.id.action_quizStartFragment_to_quizFragement);
    }
}
