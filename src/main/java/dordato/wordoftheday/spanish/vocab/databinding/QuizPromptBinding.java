/*
 * Wraps the quiz_prompt layout, with its card view, confirm text and yes and no buttons, in an
 * immutable holder of typed references. inflate creates the tree from the layout and passes it to
 * bind. bind looks up the four child views by id and throws a NullPointerException naming the
 * first id it cannot find.
 */
package dordato.wordoftheday.spanish.vocab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dordato.wordoftheday.spanish.vocab.R;

public final class QuizPromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final Button no;

  @NonNull
  public final CardView wordCard;

  @NonNull
  public final Button yes;

  private QuizPromptBinding(@NonNull LinearLayout rootView, @NonNull TextView confirmText,
      @NonNull Button no, @NonNull CardView wordCard, @NonNull Button yes) {
    this.rootView = rootView;
    this.confirmText = confirmText;
    this.no = no;
    this.wordCard = wordCard;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so the returned view is the layout's own root; it is added
    // to the parent only when asked.
    View root = inflater.inflate(R.layout.quiz_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizPromptBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: confirm_text, no, word_card, yes. If both no and yes were
    // absent, only no would be reported, since the block is left at the first null.
    missingId: {
      id = R.id.confirm_text;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.no;
      Button no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.word_card;
      CardView wordCard = ViewBindings.findChildViewById(rootView, id);
      if (wordCard == null) {
        break missingId;
      }

      id = R.id.yes;
      Button yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new QuizPromptBinding((LinearLayout) rootView, confirmText, no, wordCard, yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
