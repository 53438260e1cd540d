/*
 * Binds the word_native_ad layout, a LinearLayout root with two CardViews for the description and
 * the word, and exposes both cards as final fields. inflate creates the layout and delegates to
 * bind, which requires both cards and throws a NullPointerException naming the first absent id.
 */
package dordato.wordoftheday.spanish.vocab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dordato.wordoftheday.spanish.vocab.R;

public final class WordNativeAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView descriptionCard;

  @NonNull
  public final CardView wordCard;

  private WordNativeAdBinding(@NonNull LinearLayout rootView, @NonNull CardView descriptionCard,
      @NonNull CardView wordCard) {
    this.rootView = rootView;
    this.descriptionCard = descriptionCard;
    this.wordCard = wordCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached so this call returns its own root, and it is added to the
    // parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.word_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordNativeAdBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run description first, then word; if both are absent the message names
    // description_card, because the block exits at the first miss.
    missingId: {
      id = R.id.description_card;
      CardView descriptionCard = ViewBindings.findChildViewById(rootView, id);
      if (descriptionCard == null) {
        break missingId;
      }

      id = R.id.word_card;
      CardView wordCard = ViewBindings.findChildViewById(rootView, id);
      if (wordCard == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new WordNativeAdBinding((LinearLayout) rootView, descriptionCard, wordCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
