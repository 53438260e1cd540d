/*
 * Binds the fragment_usage_list layout, a FrameLayout root with an image view and a text view.
 * inflate creates the tree and hands the root to bind. bind finds both children and reports the
 * first missing one by its resource name; otherwise it stores all three views in final fields.
 */
package dordato.wordoftheday.spanish.vocab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dordato.wordoftheday.spanish.vocab.R;

public final class FragmentUsageListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView translateIcon;

  @NonNull
  public final TextView usage;

  private FragmentUsageListBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView translateIcon, @NonNull TextView usage) {
    this.rootView = rootView;
    this.translateIcon = translateIcon;
    this.usage = usage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; a true attachToParent adds it through addView and so
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_usage_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsageListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception naming its resource.
    int id;
    // translate_icon is checked before usage, so if both are absent the message names
    // translate_icon.
    missingId: {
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

      // The FrameLayout cast is the last step, so a wrong root type is reported only after both
      // children were found.
      return new FragmentUsageListBinding((FrameLayout) rootView, translateIcon, usage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
