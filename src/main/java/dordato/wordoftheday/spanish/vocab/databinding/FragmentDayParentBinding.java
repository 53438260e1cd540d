/*
 * Gives typed access to the views of the fragment_day_parent layout. inflate builds the tree and
 * passes its root to bind. bind checks twelve child ids in order, takes the root itself as
 * cardParentFragment, and only then calls the private constructor. A missing child ends bind with
 * a NullPointerException naming that child's resource, so any binding that is returned has every
 * field set.
 */
package dordato.wordoftheday.spanish.vocab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dordato.wordoftheday.spanish.vocab.R;

public final class FragmentDayParentBinding implements ViewBinding {
  /**
   * Root LinearLayout, held privately and returned by getRoot; cardParentFragment refers to the
   * same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnShare;

  /**
   * Set from the root view by a cast in bind, not by an id lookup, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout cardParentFragment;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageButton isFavorite;

  @NonNull
  public final LinearLayout llWord;

  @NonNull
  public final TextView partOfSpeech;

  @NonNull
  public final TextView pronunciation;

  @NonNull
  public final Button readMore;

  @NonNull
  public final ImageButton speakOut;

  /**
   * Bound from R.id.translate_icon, an id the usage list layout also has; each binding searches
   * only under its own root.
   */
  @NonNull
  public final ImageView translateIcon;

  @NonNull
  public final TextView usage;

  @NonNull
  public final TextView word;

  @NonNull
  public final CardView wordCard;

  /**
   * Parameter order has to follow the argument list in bind. Several neighbours share a type, such
   * as ImageButton or TextView, so a swap would compile and bind the wrong view.
   */
  private FragmentDayParentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnShare, @NonNull LinearLayout cardParentFragment,
      @NonNull TextView description, @NonNull ImageButton isFavorite, @NonNull LinearLayout llWord,
      @NonNull TextView partOfSpeech, @NonNull TextView pronunciation, @NonNull Button readMore,
      @NonNull ImageButton speakOut, @NonNull ImageView translateIcon, @NonNull TextView usage,
      @NonNull TextView word, @NonNull CardView wordCard) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.cardParentFragment = cardParentFragment;
    this.description = description;
    this.isFavorite = isFavorite;
    this.llWord = llWord;
    this.partOfSpeech = partOfSpeech;
    this.pronunciation = pronunciation;
    this.readMore = readMore;
    this.speakOut = speakOut;
    this.translateIcon = translateIcon;
    this.usage = usage;
    this.word = word;
    this.wordCard = wordCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDayParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDayParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; attachToParent then decides whether addView is called, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_day_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDayParentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception naming its resource.
    int id;
    // Every lookup writes its id first, so the break carries the id of the first view not found.
    // Example: with speak_out missing, the first seven lookups succeed and id holds
    // R.id.speak_out. translate_icon and later ids are never checked, and the message ends in the
    // speak_out entry name.
    missingId: {
      id = R.id.btnShare;
      ImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // The root cast comes after the btnShare lookup, so a root of another type raises
      // ClassCastException only if btnShare was found.
      LinearLayout cardParentFragment = (LinearLayout) rootView;

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.is_favorite;
      ImageButton isFavorite = ViewBindings.findChildViewById(rootView, id);
      if (isFavorite == null) {
        break missingId;
      }

      id = R.id.llWord;
      LinearLayout llWord = ViewBindings.findChildViewById(rootView, id);
      if (llWord == null) {
        break missingId;
      }

      id = R.id.partOfSpeech;
      TextView partOfSpeech = ViewBindings.findChildViewById(rootView, id);
      if (partOfSpeech == null) {
        break missingId;
      }

      id = R.id.pronunciation;
      TextView pronunciation = ViewBindings.findChildViewById(rootView, id);
      if (pronunciation == null) {
        break missingId;
      }

      id = R.id.read_more;
      Button readMore = ViewBindings.findChildViewById(rootView, id);
      if (readMore == null) {
        break missingId;
      }

      id = R.id.speak_out;
      ImageButton speakOut = ViewBindings.findChildViewById(rootView, id);
      if (speakOut == null) {
        break missingId;
      }

      id = R.id.translate_icon;
      ImageView translateIcon = ViewBindings.findChildViewById(rootView, id);
      if (translateIcon == null) {
        break missingId;
      }

      id = R.id.usage;
      TextView usage = ViewBindings.findChildViewById(rootView, id);
      if (usage == null) {
        break missingId;
      }

      id = R.id.word;
      TextView word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      id = R.id.word_card;
      CardView wordCard = ViewBindings.findChildViewById(rootView, id);
      if (wordCard == null) {
        break missingId;
      }

      // Only reached when all twelve lookups succeeded.
      return new FragmentDayParentBinding((LinearLayout) rootView, btnShare, cardParentFragment,
          description, isFavorite, llWord, partOfSpeech, pronunciation, readMore, speakOut,
          translateIcon, usage, word, wordCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
