/*
 * Builds NavDirections for the four navigation actions leaving the day screen. Three carry no
 * arguments and wrap an R action id in ActionOnlyNavDirections. The action to the day child screen
 * needs a WordDetails, so it returns ActionDayFragmentToDayChildFragment. That class holds the
 * value and packs it into a Bundle under the key wordDetails when getArguments is called, and
 * DayChildFragmentArgs.fromBundle reads the same key on the receiving side.
 */
package dordato.wordoftheday.spanish.vocab.day;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import dordato.wordoftheday.spanish.vocab.R;
import dordato.wordoftheday.spanish.vocab.database.WordDetails;

public class DayFragmentDirections {
  private DayFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionDayFragmentToQuizFragement() {
    return new ActionOnlyNavDirections(R.id.action_dayFragment_to_quizFragement);
  }

  @NonNull
  public static NavDirections actionDayFragmentToMoreFragment() {
    return new ActionOnlyNavDirections(R.id.action_dayFragment_to_moreFragment);
  }

  /**
   * Returns the concrete class rather than NavDirections so callers can still call setWordDetails
   * before navigating.
   */
  @NonNull
  public static ActionDayFragmentToDayChildFragment actionDayFragmentToDayChildFragment(
      @NonNull WordDetails wordDetails) {
    return new ActionDayFragmentToDayChildFragment(wordDetails);
  }

  @NonNull
  public static NavDirections actionDayFragmentToFavoriteFragement() {
    return new ActionOnlyNavDirections(R.id.action_dayFragment_to_favoriteFragement);
  }

  public static class ActionDayFragmentToDayChildFragment implements NavDirections {
    @SuppressWarnings("MismatchedReadAndWriteOfArray")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionDayFragmentToDayChildFragment(@NonNull WordDetails wordDetails) {
      if (wordDetails == null) {
        throw new IllegalArgumentException("Argument \"wordDetails\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("wordDetails", wordDetails);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionDayFragmentToDayChildFragment setWordDetails(@NonNull WordDetails wordDetails) {
      if (wordDetails == null) {
        throw new IllegalArgumentException("Argument \"wordDetails\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("wordDetails", wordDetails);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("wordDetails")) {
        WordDetails wordDetails = (WordDetails) arguments.get("wordDetails");
        // A Parcelable WordDetails is stored with putParcelable and otherwise a Serializable one
        // with putSerializable; a type that is neither makes every call throw.
        if (Parcelable.class.isAssignableFrom(WordDetails.class) || wordDetails == null) {
          __result.putParcelable("wordDetails", (Parcelable) Parcelable.class.cast(wordDetails));
        } else if (Serializable.class.isAssignableFrom(WordDetails.class)) {
          __result.putSerializable("wordDetails", (Serializable) Serializable.class.cast(wordDetails));
        } else {
          throw new UnsupportedOperationException(WordDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_dayFragment_to_dayChildFragment;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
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
      ActionDayFragmentToDayChildFragment that = (ActionDayFragmentToDayChildFragment) object;
      if (arguments.containsKey("wordDetails") != that.arguments.containsKey("wordDetails")) {
        return false;
      }
      // Equality also compares action ids, which for this class are always the same constant, so
      // in practice only the argument decides.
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
      result = 31 * result + (getWordDetails() != null ? getWordDetails().hashCode() : 0);
      // The action id is folded into the hash after the argument, matching the fields equals
      // compares.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDayFragmentToDayChildFragment(actionId=" + getActionId() + "){"
          + "wordDetails=" + getWordDetails()
          + "}";
    }
  }
}
