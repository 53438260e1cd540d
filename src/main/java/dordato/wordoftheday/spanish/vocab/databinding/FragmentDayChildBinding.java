/*
 * Gives typed access to the views of the fragment_day_child layout. inflate creates the tree and
 * hands the root to bind, which resolves fifteen child ids one after another. The binding is built
 * only when every one is found, and the constructor then just copies them into final fields. The
 * root must be a LinearLayout. Ids are looked up only below this root, so an id such as word_card
 * that another layout also uses resolves to this layout's view.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import dordato.wordoftheday.spanish.vocab.R;

public final class FragmentDayChildBinding implements ViewBinding {
  /**
   * Root LinearLayout; unlike the public children it is reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView antonyms;

  @NonNull
  public final TextView antonymsList;

  @NonNull
  public final Button dismiss;

  @NonNull
  public final RelativeLayout layoutAntonyms;

  @NonNull
  public final RelativeLayout layoutMore;

  @NonNull
  public final RelativeLayout layoutRelatedwords;

  @NonNull
  public final RelativeLayout layoutSynoyms;

  @NonNull
  public final TextView moreUsages;

  @NonNull
  public final TextView relatedList;

  @NonNull
  public final TextView relatedWords;

  @NonNull
  public final TextView synonyms;

  @NonNull
  public final TextView synonymsList;

  @NonNull
  public final ViewPager2 usageViewpager;

  @NonNull
  public final TabLayout viewpagerDots;

  /**
   * Looked up by R.id.word_card, the same id name FragmentDayParentBinding binds; each lookup
   * stays within its own root.
   */
  @NonNull
  public final CardView wordCard;

  /**
   * Private, so instances come only from bind. Parameter order must match the call at the end of
   * bind: many neighbours are TextViews or RelativeLayouts, so swapping two would still compile
   * and bind the wrong view.
   */
  private FragmentDayChildBinding(@NonNull LinearLayout rootView, @NonNull TextView antonyms,
      @NonNull TextView antonymsList, @NonNull Button dismiss,
      @NonNull RelativeLayout layoutAntonyms, @NonNull RelativeLayout layoutMore,
      @NonNull RelativeLayout layoutRelatedwords, @NonNull RelativeLayout layoutSynoyms,
      @NonNull TextView moreUsages, @NonNull TextView relatedList, @NonNull TextView relatedWords,
      @NonNull TextView synonyms, @NonNull TextView synonymsList,
      @NonNull ViewPager2 usageViewpager, @NonNull TabLayout viewpagerDots,
      @NonNull CardView wordCard) {
    this.rootView = rootView;
    this.antonyms = antonyms;
    this.antonymsList = antonymsList;
    this.dismiss = dismiss;
    this.layoutAntonyms = layoutAntonyms;
    this.layoutMore = layoutMore;
    this.layoutRelatedwords = layoutRelatedwords;
    this.layoutSynoyms = layoutSynoyms;
    this.moreUsages = moreUsages;
    this.relatedList = relatedList;
    this.relatedWords = relatedWords;
    this.synonyms = synonyms;
    this.synonymsList = synonymsList;
    this.usageViewpager = usageViewpager;
    this.viewpagerDots = viewpagerDots;
    this.wordCard = wordCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDayChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDayChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater never attaches the tree; parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.fragment_day_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDayChildBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception naming its resource.
    int id;
    // id is reassigned before each lookup, so when a null result breaks out it names that view.
    // Example: if the dismiss button is absent, antonyms and antonyms_list resolve, id becomes
    // R.id.dismiss, and the break skips the remaining twelve lookups; the message ends in the
    // dismiss resource name. Only the first missing view in this order is ever reported.
    missingId: {
      id = R.id.antonyms;
      // findChildViewById returns its result as the declared type, so a view of another class
      // under this id fails with ClassCastException at the assignment, not with the missing-id
      // message.
      TextView antonyms = ViewBindings.findChildViewById(rootView, id);
      if (antonyms == null) {
        break missingId;
      }

      id = R.id.antonyms_list;
      TextView antonymsList = ViewBindings.findChildViewById(rootView, id);
      if (antonymsList == null) {
        break missingId;
      }

      id = R.id.dismiss;
      Button dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.layout_antonyms;
      RelativeLayout layoutAntonyms = ViewBindings.findChildViewById(rootView, id);
      if (layoutAntonyms == null) {
        break missingId;
      }

      id = R.id.layout_more;
      RelativeLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.layout_relatedwords;
      RelativeLayout layoutRelatedwords = ViewBindings.findChildViewById(rootView, id);
      if (layoutRelatedwords == null) {
        break missingId;
      }

      id = R.id.layout_synoyms;
      RelativeLayout layoutSynoyms = ViewBindings.findChildViewById(rootView, id);
      if (layoutSynoyms == null) {
        break missingId;
      }

      id = R.id.more_usages;
      TextView moreUsages = ViewBindings.findChildViewById(rootView, id);
      if (moreUsages == null) {
        break missingId;
      }

      id = R.id.related_list;
      TextView relatedList = ViewBindings.findChildViewById(rootView, id);
      if (relatedList == null) {
        break missingId;
      }

      id = R.id.related_words;
      TextView relatedWords = ViewBindings.findChildViewById(rootView, id);
      if (relatedWords == null) {
        break missingId;
      }

      id = R.id.synonyms;
      TextView synonyms = ViewBindings.findChildViewById(rootView, id);
      if (synonyms == null) {
        break missingId;
      }

      id = R.id.synonyms_list;
      TextView synonymsList = ViewBindings.findChildViewById(rootView, id);
      if (synonymsList == null) {
        break missingId;
      }

      id = R.id.usage_viewpager;
      ViewPager2 usageViewpager = ViewBindings.findChildViewById(rootView, id);
      if (usageViewpager == null) {
        break missingId;
      }

      id = R.id.viewpager_dots;
      TabLayout viewpagerDots = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerDots == null) {
        break missingId;
      }

      id = R.id.word_card;
      CardView wordCard = ViewBindings.findChildViewById(rootView, id);
      if (wordCard == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views; the root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new FragmentDayChildBinding((LinearLayout) rootView, antonyms, antonymsList, dismiss,
          layoutAntonyms, layoutMore, layoutRelatedwords, layoutSynoyms, moreUsages, relatedList,
          relatedWords, synonyms, synonymsList, usageViewpager, viewpagerDots, wordCard);
    }
    // getResourceName gives the package:type/entry form of the missing id, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
