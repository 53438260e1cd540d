/*
 * Declares the data-binding holder for the quiz_fragment layout. It exposes the quiz screen's
 * typed views (back button, banner ad, meaning, four options, next button, accuracy text and their
 * containers) and a bindable QuizViewModel variable. Every inflate and bind overload funnels into
 * the ViewDataBinding helpers with layout quiz_fragment. Those helpers return a concrete subclass
 * that implements setQuizViewModel and keeps the views in step with the model. Overloads without a
 * component argument supply DataBindingUtil's default component.
 */
package dordato.wordoftheday.spanish.vocab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;

import dordato.wordoftheday.spanish.vocab.R;
import dordato.wordoftheday.spanish.vocab.quiz.QuizViewModel;

public abstract class QuizFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final AdView bannerContainer;

  @NonNull
  public final TextView meaning;

  @NonNull
  public final Button next;

  @NonNull
  public final TextView option1;

  @NonNull
  public final TextView option2;

  @NonNull
  public final TextView option3;

  @NonNull
  public final TextView option4;

  @NonNull
  public final TextView quizAccuracy;

  @NonNull
  public final LinearLayout quizLinearLayout;

  @NonNull
  public final ScrollView scrollable;

  /**
   * Holds the model the layout expressions read from. The subclass's setQuizViewModel writes it,
   * getQuizViewModel returns it as-is, and it is null until a model is set.
   */
  @Bindable
  protected QuizViewModel mQuizViewModel;

  protected QuizFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, AdView bannerContainer, TextView meaning, Button next,
      TextView option1, TextView option2, TextView option3, TextView option4, TextView quizAccuracy,
      LinearLayout quizLinearLayout, ScrollView scrollable) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks; the
    // remaining arguments are views already located, stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bannerContainer = bannerContainer;
    this.meaning = meaning;
    this.next = next;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.option4 = option4;
    this.quizAccuracy = quizAccuracy;
    this.quizLinearLayout = quizLinearLayout;
    this.scrollable = scrollable;
  }

  public abstract void setQuizViewModel(@Nullable QuizViewModel quizViewModel);

  @Nullable
  public QuizViewModel getQuizViewModel() {
    return mQuizViewModel;
  }

  @NonNull
  public static QuizFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuizFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QuizFragmentBinding>inflateInternal(inflater, R.layout.quiz_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static QuizFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuizFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<QuizFragmentBinding>inflateInternal(inflater, R.layout.quiz_fragment, null, false, component);
  }

  @NonNull
  public static QuizFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuizFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The library call returns a ViewDataBinding for layout quiz_fragment, narrowed here to this
    // type.
    return (QuizFragmentBinding)bind(component, view, R.layout.quiz_fragment);
  }
}
