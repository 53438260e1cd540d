/*
 * Gives the two actions that lead away from the more-details screen, toward the quiz screen and
 * the day screen. Each is an ActionOnlyNavDirections holding just a resource action id and no
 * arguments.
 */
package dordato.wordoftheday.spanish.vocab.moreDetails;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import dordato.wordoftheday.spanish.vocab.R;

public class MoreFragmentDirections {
    /**
     * The private constructor keeps this class as a holder of static factories only.
     */
    private MoreFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionMoreFragmentToQuizFragement() {
        return new ActionOnlyNavDirections(R.id.action_moreFragment_to_quizFragement);
    }

    @NonNull
    public static NavDirections actionMoreFragmentToDayFragment() {
        return new ActionOnlyNavDirections(R.id.action_moreFragment_to_dayFragment);
    }
}
