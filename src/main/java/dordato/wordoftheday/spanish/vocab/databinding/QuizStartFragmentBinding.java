/*
 * Holds typed references to the quiz_start_fragment layout, so fragment code can reach its views
 * after one lookup pass. The layout has a RelativeLayout root with start and result cards, a
 * loading animation, a result list and a start button. The inflate overloads create the layout and
 * pass its root to bind. bind finds the required children in a fixed order, and the first one
 * missing ends the search with a NullPointerException naming its resource. getRoot returns the
 * view a fragment hands back as its content.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import dordato.wordoftheday.spanish.vocab.R;

public final class QuizStartFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adText;

  @NonNull
  public final LottieAnimationView loadingAnimateView;

  @NonNull
  public final LinearLayout quizLoadLayout;

  @NonNull
  public final CardView quizResultCard;

  @NonNull
  public final TextView quizResultPlaceholder;

  @NonNull
  public final TextView quizResultScore;

  /**
   * Refers to the same RelativeLayout object as rootView, because bind takes it from the root
   * itself rather than from a child lookup; it is public, while rootView is reachable only through
   * getRoot.
   */
  @NonNull
  public final RelativeLayout quizStart;

  @NonNull
  public final CardView quizStartCard;

  @NonNull
  public final LinearLayout quizStartLayout;

  @NonNull
  public final RecyclerView resultRecyclerView;

  @NonNull
  public final Button startButton;

  private QuizStartFragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView adText,
      @NonNull LottieAnimationView loadingAnimateView, @NonNull LinearLayout quizLoadLayout,
      @NonNull CardView quizResultCard, @NonNull TextView quizResultPlaceholder,
      @NonNull TextView quizResultScore, @NonNull RelativeLayout quizStart,
      @NonNull CardView quizStartCard, @NonNull LinearLayout quizStartLayout,
      @NonNull RecyclerView resultRecyclerView, @NonNull Button startButton) {
    this.rootView = rootView;
    this.adText = adText;
    this.loadingAnimateView = loadingAnimateView;
    this.quizLoadLayout = quizLoadLayout;
    this.quizResultCard = quizResultCard;
    this.quizResultPlaceholder = quizResultPlaceholder;
    this.quizResultScore = quizResultScore;
    this.quizStart = quizStart;
    this.quizStartCard = quizStartCard;
    this.quizStartLayout = quizStartLayout;
    this.resultRecyclerView = resultRecyclerView;
    this.startButton = startButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizStartFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizStartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the layout root, not the parent,
    // so bind always searches the fragment's own view tree.
    View root = inflater.inflate(R.layout.quiz_start_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizStartFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it holding the first missing child's id
    // for the exception message.
    missingId: {
      id = R.id.ad_text;
      TextView adText = ViewBindings.findChildViewById(rootView, id);
      if (adText == null) {
        break missingId;
      }

      id = R.id.loading_animate_view;
      LottieAnimationView loadingAnimateView = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimateView == null) {
        break missingId;
      }

      id = R.id.quiz_load_layout;
      LinearLayout quizLoadLayout = ViewBindings.findChildViewById(rootView, id);
      if (quizLoadLayout == null) {
        break missingId;
      }

      id = R.id.quiz_result_card;
      CardView quizResultCard = ViewBindings.findChildViewById(rootView, id);
      if (quizResultCard == null) {
        break missingId;
      }

      id = R.id.quiz_result_placeholder;
      TextView quizResultPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (quizResultPlaceholder == null) {
        break missingId;
      }

      id = R.id.quiz_result_score;
      TextView quizResultScore = ViewBindings.findChildViewById(rootView, id);
      if (quizResultScore == null) {
        break missingId;
      }

      // This reference is the root itself, taken by a cast rather than searched for, so it cannot
      // be missing and id is left unchanged.
      RelativeLayout quizStart = (RelativeLayout) rootView;

      id = R.id.quiz_start_card;
      CardView quizStartCard = ViewBindings.findChildViewById(rootView, id);
      if (quizStartCard == null) {
        break missingId;
      }

      id = R.id.quiz_start_layout;
      LinearLayout quizStartLayout = ViewBindings.findChildViewById(rootView, id);
      if (quizStartLayout == null) {
        break missingId;
      }

      id = R.id.result_recycler_view;
      RecyclerView resultRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (resultRecyclerView == null) {
        break missingId;
      }

      id = R.id.start_button;
      Button startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as quizStart, so both fields point to
      // one view.
      return new QuizStartFragmentBinding((RelativeLayout) rootView, adText, loadingAnimateView,
          quizLoadLayout, quizResultCard, quizResultPlaceholder, quizResultScore, quizStart,
          quizStartCard, quizStartLayout, resultRecyclerView, startButton);
    }
    // getResourceName turns the numeric id into its package:type/name form so the exception names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
