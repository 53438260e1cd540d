/*
 * Supplies the two argument-free navigation actions from the day child screen, each wrapping only
 * an R action id in an ActionOnlyNavDirections for a NavController.
 */
package dordato.wordoftheday.spanish.vocab.day;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import dordato.wordoftheday.spanish.vocab.R;

public class DayChildFragmentDirections {
  private DayChildFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionDayChildFragmentToDayFragment() {
    return new ActionOnlyNavDirections(R.id.action_dayChildFragment_to_dayFragment);
  }

  @NonNull
  public static NavDirections actionDayChildFragmentToFavoriteFragement() {
    return new ActionOnlyNavDirections(R.id.action_dayChildFragment_to_favoriteFragement);
  }
}
