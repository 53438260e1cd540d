/*
 * Binds the quiz_result_row layout, whose LinearLayout root holds an answer text, an image and a
 * meaning text, into final fields so callers reach these views without repeated lookups. Both
 * inflate overloads create the layout and pass its root to bind. Code that already has an inflated
 * row can call bind directly.
 */
package dordato.wordoftheday.spanish.vocab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dordato.wordoftheday.spanish.vocab.R;

public final class QuizResultRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView quizResultItemAnswer;

  @NonNull
  public final ImageView quizResultItemImage;

  @NonNull
  public final TextView quizResultItemMeaning;

  private QuizResultRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView quizResultItemAnswer, @NonNull ImageView quizResultItemImage,
      @NonNull TextView quizResultItemMeaning) {
    this.rootView = rootView;
    this.quizResultItemAnswer = quizResultItemAnswer;
    this.quizResultItemImage = quizResultItemImage;
    this.quizResultItemMeaning = quizResultItemMeaning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizResultRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizResultRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the parent only supplies layout params and the call
    // returns the row's own root; attaching happens separately below, which lets bind always
    // receive that root.
    View root = inflater.inflate(R.layout.quiz_result_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizResultRowBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before the lookup, so breaking out of this labelled block
    // leaves id naming the first child not found, and the message below reports that id.
    missingId: {
      id = R.id.quiz_result_item_answer;
      TextView quizResultItemAnswer = ViewBindings.findChildViewById(rootView, id);
      if (quizResultItemAnswer == null) {
        break missingId;
      }

      id = R.id.quiz_result_item_image;
      ImageView quizResultItemImage = ViewBindings.findChildViewById(rootView, id);
      if (quizResultItemImage == null) {
        break missingId;
      }

      id = R.id.quiz_result_item_meaning;
      TextView quizResultItemMeaning = ViewBindings.findChildViewById(rootView, id);
      if (quizResultItemMeaning == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new QuizResultRowBinding((LinearLayout) rootView, quizResultItemAnswer,
          quizResultItemImage, quizResultItemMeaning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
