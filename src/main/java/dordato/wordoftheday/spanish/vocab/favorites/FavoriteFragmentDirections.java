/*
 * Supplies the navigation actions that lead away from the favorites screen, as objects the
 * Navigation component reads for an action id and an argument Bundle. Three factories wrap only a
 * resource action id and carry no arguments. The fourth returns an object that stores a
 * WordDetails argument in a map and converts it into a Bundle only when the navigator asks for its
 * arguments. That object's equality and hashing depend on both the stored argument and its fixed
 * action id, so two instances built with equal WordDetails are interchangeable.
 */
package dordato.wordoftheday.spanish.vocab.favorites;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import dordato.wordoftheday.spanish.vocab.R;
import dordato.wordoftheday.spanish.vocab.database.WordDetails;

public class FavoriteFragmentDirections {
    /**
     * The private constructor prevents instantiation, so the class is used only through its static
     * factories.
     */
    private FavoriteFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionDayFragmentToQuizFragement() {
        return new ActionOnlyNavDirections(R.id.action_dayFragment_to_quizFragement);
    }

    @NonNull
    public static NavDirections actionDayFragmentToMoreFragment() {
        return new ActionOnlyNavDirections(R.id.action_dayFragment_to_moreFragment);
    }

    @NonNull
    public static NavDirections actionFavoriteFragementToDayFragment() {
        return new ActionOnlyNavDirections(R.id.action_favoriteFragement_to_dayFragment);
    }

    @NonNull
    public static ActionFavoriteFragementToDayChildFragment actionFavoriteFragementToDayChildFragment(
            @NonNull WordDetails wordDetails) {
        return new ActionFavoriteFragementToDayChildFragment(wordDetails);
    }

    public static class ActionFavoriteFragementToDayChildFragment implements NavDirections {
        /**
         * Keyed by argument name; the only key ever stored is "wordDetails", and the constructor
         * guarantees it is present.
         */
        private final HashMap arguments = new HashMap();

        private ActionFavoriteFragementToDayChildFragment(@NonNull WordDetails wordDetails) {
            // @NonNull is not enforced at runtime, so this check rejects null with
            // IllegalArgumentException before it can reach the map; the setter repeats the same
            // check.
            if (wordDetails == null) {
                throw new IllegalArgumentException("Argument \"wordDetails\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("wordDetails", wordDetails);
        }

        @NonNull
        public ActionFavoriteFragementToDayChildFragment setWordDetails(
                @NonNull WordDetails wordDetails) {
            if (wordDetails == null) {
                throw new IllegalArgumentException("Argument \"wordDetails\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("wordDetails", wordDetails);
            // Returning this lets a caller chain the setter after the factory call.
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outArgs = new Bundle();
            if (arguments.containsKey("wordDetails")) {
                WordDetails wordDetails = (WordDetails) arguments.get("wordDetails");
                // The test is on the class rather than the instance, so the same branch runs for
                // every call. Parcelable is tried before Serializable, and a type implementing
                // neither fails with UnsupportedOperationException when navigation reads the
                // arguments, not when the object is built.
                if (Parcelable.class.isAssignableFrom(WordDetails.class) || wordDetails == null) {
                    __outArgs.putParcelable("wordDetails", Parcelable.class.cast(wordDetails));
                } else if (Serializable.class.isAssignableFrom(WordDetails.class)) {
                    __outArgs.putSerializable("wordDetails", Serializable.class.cast(wordDetails));
                } else {
                    throw new UnsupportedOperationException(WordDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outArgs;
        }

        @Override
        public int getActionId() {
            // The navigator looks up this id in the navigation graph to pick the destination.
            return R.id.action_favoriteFragement_to_dayChildFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public WordDetails getWordDetails() {
            return (WordDetails) arguments.get("wordDetails");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            @SuppressWarnings("unchecked")
            ActionFavoriteFragementToDayChildFragment that = (ActionFavoriteFragementToDayChildFragment) object;
            // Compares whether the argument is present, then its value through WordDetails.equals,
            // then the action id; any mismatch returns false.
            if (arguments.containsKey("wordDetails") != that.arguments.containsKey("wordDetails")) {
                return false;
            }
            if (getWordDetails() != null ? !getWordDetails().equals(that.getWordDetails()) : that.getWordDetails() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Combines the values with the usual multiplier of 31: with a WordDetails hash h and
            // action id a, the result is 31*(31+h)+a, that is 961+31h+a.
            result = 31 * result + (getWordDetails() != null ? getWordDetails().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionFavoriteFragementToDayChildFragment(actionId=" + getActionId() + "){"
                    + "wordDetails=" + getWordDetails()
                    + "}";
        }
    }
}
