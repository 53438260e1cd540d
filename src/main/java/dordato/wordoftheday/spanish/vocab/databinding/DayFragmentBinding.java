/*
 * Binds the day_fragment layout so callers get typed access to its views. inflate turns the layout
 * into a view tree and passes the root to bind. bind resolves five child ids in a fixed order,
 * reuses the root as parentFragment, and builds the binding only once every lookup has succeeded.
 * All fields are final and set once in the private constructor, so a binding keeps pointing at the
 * same views for its whole life.
 */
package dordato.wordoftheday.spanish.vocab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;

import dordato.wordoftheday.spanish.vocab.R;

public final class DayFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView noFavorites;

  /**
   * The root view itself, not a child found by id.
   */
  @NonNull
  public final RelativeLayout parentFragment;

  @NonNull
  public final ViewPager2 parentView;

  @NonNull
  public final LottieAnimationView reloadAnimationView;

  @NonNull
  public final LinearLayoutCompat reloadDataButton;

  private DayFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull TextView noFavorites,
      @NonNull RelativeLayout parentFragment, @NonNull ViewPager2 parentView,
      @NonNull LottieAnimationView reloadAnimationView,
      @NonNull LinearLayoutCompat reloadDataButton) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.noFavorites = noFavorites;
    this.parentFragment = parentFragment;
    this.parentView = parentView;
    this.reloadAnimationView = reloadAnimationView;
    this.reloadDataButton = reloadDataButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent, so the root gets no layout params from a parent and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.day_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayFragmentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception naming its resource.
    int id;
    // Each step stores the id before its lookup, so on a break id names the view that was missing.
    // Example: if reloadAnimationView is absent, animationView, noFavorites and parentView have
    // been found, id equals R.id.reloadAnimationView, and the exception reports that name;
    // reloadDataButton is never searched.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.noFavorites;
      TextView noFavorites = ViewBindings.findChildViewById(rootView, id);
      if (noFavorites == null) {
        break missingId;
      }

      // The cast sits between lookups, so a wrong root type throws ClassCastException only after
      // animationView and noFavorites were found.
      RelativeLayout parentFragment = (RelativeLayout) rootView;

      id = R.id.parentView;
      ViewPager2 parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.reloadAnimationView;
      LottieAnimationView reloadAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (reloadAnimationView == null) {
        break missingId;
      }

      id = R.id.reloadDataButton;
      LinearLayoutCompat reloadDataButton = ViewBindings.findChildViewById(rootView, id);
      if (reloadDataButton == null) {
        break missingId;
      }

      return new DayFragmentBinding((RelativeLayout) rootView, animationView, noFavorites,
          parentFragment, parentView, reloadAnimationView, reloadDataButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
