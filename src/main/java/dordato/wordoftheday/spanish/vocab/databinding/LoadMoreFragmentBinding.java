/*
 * Binds the load_more_fragment layout to typed references. inflate builds the view tree from the
 * layout resource and hands it to bind, which looks up each required child by id and stores them,
 * with the LinearLayout root, in an immutable holder. Callers reach the ad text, antonym layout,
 * load-more button and text, Lottie animation view and word card through the public final fields,
 * and the root through getRoot. A layout without any of the six ids fails inside bind rather than
 * on later use.
 */
package dordato.wordoftheday.spanish.vocab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import dordato.wordoftheday.spanish.vocab.R;

public final class LoadMoreFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adText;

  @NonNull
  public final RelativeLayout layoutAntonyms;

  @NonNull
  public final Button loadMoreButton;

  @NonNull
  public final TextView loadMoreText;

  @NonNull
  public final LottieAnimationView loadingAnimateView;

  @NonNull
  public final CardView wordCard;

  private LoadMoreFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView adText,
      @NonNull RelativeLayout layoutAntonyms, @NonNull Button loadMoreButton,
      @NonNull TextView loadMoreText, @NonNull LottieAnimationView loadingAnimateView,
      @NonNull CardView wordCard) {
    this.rootView = rootView;
    this.adText = adText;
    this.layoutAntonyms = layoutAntonyms;
    this.loadMoreButton = loadMoreButton;
    this.loadMoreText = loadMoreText;
    this.loadingAnimateView = loadingAnimateView;
    this.wordCard = wordCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadMoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view tree; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadMoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be generated from it. Attaching here with
    // true would make inflate return the parent instead of the new root, so attachment is done
    // separately below.
    View root = inflater.inflate(R.layout.load_more_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadMoreFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the first view not found. For example, if ad_text resolves but layout_antonyms does not, the
    // exception names layout_antonyms and later ids are never tried.
    missingId: {
      id = R.id.ad_text;
      TextView adText = ViewBindings.findChildViewById(rootView, id);
      if (adText == null) {
        break missingId;
      }

      id = R.id.layout_antonyms;
      RelativeLayout layoutAntonyms = ViewBindings.findChildViewById(rootView, id);
      if (layoutAntonyms == null) {
        break missingId;
      }

      id = R.id.load_more_button;
      Button loadMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreButton == null) {
        break missingId;
      }

      id = R.id.load_more_text;
      TextView loadMoreText = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreText == null) {
        break missingId;
      }

      id = R.id.loading_animate_view;
      LottieAnimationView loadingAnimateView = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimateView == null) {
        break missingId;
      }

      id = R.id.word_card;
      CardView wordCard = ViewBindings.findChildViewById(rootView, id);
      if (wordCard == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayout; any other root type makes this cast
      // throw ClassCastException.
      return new LoadMoreFragmentBinding((LinearLayout) rootView, adText, layoutAntonyms,
          loadMoreButton, loadMoreText, loadingAnimateView, wordCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
