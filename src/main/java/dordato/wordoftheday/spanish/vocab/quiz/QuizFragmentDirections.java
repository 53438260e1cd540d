/*
 * Gives the quiz screen's two outgoing actions, back to the day screen and on to the more-details
 * screen. Each carries only a resource action id and passes no arguments.
 */
package dordato.wordoftheday.spanish.vocab.quiz;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import dordato.wordoftheday.spanish.vocab.R;

public class QuizFragmentDirections {
    /**
     * The private constructor stops instantiation; callers use only the static factories.
     */
    private QuizFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionQuizFragementToDayFragment() {
        return new ActionOnlyNavDirections(R.id.action_quizFragement_to_dayFragment);
    }

    @NonNull
    public static NavDirections actionQuizFragementToMoreFragment() {
        return new ActionOnlyNavDirections(R.id.action_quizFragement_to_moreFragment);
    }
}
