/*
 * Wraps the more_fragment layout in a holder of typed view references, built either by inflating
 * the layout or by binding an existing tree. bind resolves the rate button, two images, the
 * privacy policy text and two text views by id. It throws a NullPointerException naming the first
 * id it cannot find. The card parent field is not looked up: it is the root LinearLayout itself,
 * so getRoot() and cardParentFragment return the same object.
 */
package dordato.wordoftheday.spanish.vocab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dordato.wordoftheday.spanish.vocab.R;

public final class MoreFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button RateButton;

  @NonNull
  public final LinearLayout cardParentFragment;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView4;

  private MoreFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button RateButton,
      @NonNull LinearLayout cardParentFragment, @NonNull ImageView imageView,
      @NonNull ImageView imageView2, @NonNull TextView privacyPolicy, @NonNull TextView textView,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.RateButton = RateButton;
    this.cardParentFragment = cardParentFragment;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.privacyPolicy = privacyPolicy;
    this.textView = textView;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation keeps the returned view as the new root rather than the parent.
    View root = inflater.inflate(R.layout.more_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives a single exit for every failed lookup. id still holds the id just
    // searched, and the code after the block turns it into its resource name for the error
    // message.
    missingId: {
      id = R.id.Rate_Button;
      Button RateButton = ViewBindings.findChildViewById(rootView, id);
      if (RateButton == null) {
        break missingId;
      }

      // cardParentFragment is the root view itself, taken without a lookup; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout cardParentFragment = (LinearLayout) rootView;

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      return new MoreFragmentBinding((LinearLayout) rootView, RateButton, cardParentFragment,
          imageView, imageView2, privacyPolicy, textView, textView4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
