/*
 * Keeps the quiz screen in step with a QuizViewModel through dirty-flag bits. invalidateAll and
 * setQuizViewModel set bits in mDirtyFlags and request a rebind, and a LiveData change reported
 * through onFieldChange sets a bit and returns true. executeBindings then takes and clears the
 * bits under the lock. It re-reads only the model values behind the set bits and writes the
 * meaning, four options, next-button label and accuracy text. Clicks on the next button come back
 * through the shared callback into _internalCallbackOnClick, which advances the model.
 */
package dordato.wordoftheday.spanish.vocab.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.gms.ads.AdView;

import java.util.List;

import dordato.wordoftheday.spanish.vocab.R;
import dordato.wordoftheday.spanish.vocab.database.Question;
import dordato.wordoftheday.spanish.vocab.generated.callback.OnClickListener;
import dordato.wordoftheday.spanish.vocab.quiz.QuizViewModel;

public class QuizFragmentBindingImpl extends QuizFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.quiz_linear_layout, 8);
        sViewsWithIds.put(R.id.back_button, 9);
        sViewsWithIds.put(R.id.scrollable, 10);
        sViewsWithIds.put(R.id.banner_container, 11);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    private final View.OnClickListener mCallback1;

    public QuizFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 12 slots, one per view index used below, from the root's
        // view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private QuizFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData fields observed, matching local field ids 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (ImageButton) bindings[9]
            , (AdView) bindings[11]
            , (TextView) bindings[2]
            , (Button) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[8]
            , (ScrollView) bindings[10]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.meaning.setTag(null);
        this.next.setTag(null);
        this.option1.setTag(null);
        this.option2.setTag(null);
        this.option3.setTag(null);
        this.option4.setTag(null);
        this.quizAccuracy.setTag(null);
        setRootTag(root);
        // One listener object with source id 1 serves the next button; its clicks arrive in
        // _internalCallbackOnClick.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in every mask tested in executeBindings (0x1f, 0x1b, 0x1c, 0x18 and
                // 0x10). This one bit therefore forces every value to be re-read and every view,
                // including the click listener, to be set again.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the binding id of the quizViewModel variable
        if (1 == variableId) {
            setQuizViewModel((QuizViewModel) variable);
        }
        else {
            // Other variable ids are not handled here; returning false tells the caller this
            // binding has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuizViewModel(@Nullable QuizViewModel QuizViewModel) {
        this.mQuizViewModel = QuizViewModel;
        synchronized(this) {
            // Bit 0x8 is in masks 0x1b, 0x1c and 0x18 but not in the 0x10 test. A new model
            // therefore refreshes accuracy, question and button text while leaving the click
            // listener as it is.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the ones given to updateLiveDataRegistration in executeBindings: 0
        // correctAnswers, 1 currentQuestion, 2 question.
        switch (localFieldId) {
            case 0 :
                return onChangeQuizViewModelCorrectAnswers((LiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeQuizViewModelCurrentQuestion((LiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeQuizViewModelQuestion((LiveData<Question>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQuizViewModelCorrectAnswers(LiveData<Integer> QuizViewModelCorrectAnswers, int fieldId) {
        // Field id 0 is the id reported for a LiveData value change. Bit 0x1 falls only in mask
        // 0x1b, so a new count recomputes just the accuracy text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuizViewModelCurrentQuestion(LiveData<Integer> QuizViewModelCurrentQuestion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 also falls only in mask 0x1b, so a new question number likewise
                    // rebuilds just the accuracy text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuizViewModelQuestion(LiveData<Question> QuizViewModelQuestion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 falls in 0x1c but not 0x1b, so a new question updates meaning and
                    // options without recomputing accuracy.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change arriving during the
            // rest of this method sets fresh bits. That change gets its own later pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer quizViewModelCorrectAnswersGetValue = null;
        String quizViewModelQuestionGetMeaning = null;
        LiveData<Integer> quizViewModelCorrectAnswers = null;
        LiveData<Question> quizViewModelQuestion = null;
        Question quizViewModelQuestionGetValue = null;
        String quizViewModelNextButtonText = null;
        Integer quizViewModelCurrentQuestionGetValue = null;
        String quizViewModelQuestionGetOptionsGet0 = null;
        String quizViewModelQuestionGetOptionsGet1 = null;
        String quizViewModelQuestionGetOptionsGet2 = null;
        String quizViewModelQuestionGetOptionsGet3 = null;
        String quizViewModelGetMeaningQuizViewModelQuestionGetMeaning = null;
        String quizAccuracyAndroidStringAccuracyQuizViewModelCorrectAnswersGetValueQuizViewModelCurrentQuestionGetValue = null;
        LiveData<Integer> quizViewModelCurrentQuestion = null;
        List<String> quizViewModelQuestionGetOptions = null;
        String quizViewModelCorrectAnswersText = null;
        String quizViewModelCurrentQuestionText = null;
        QuizViewModel quizViewModel = mQuizViewModel;

        // Each nested mask is a branch's own bits plus 0x8 (model) and 0x10 (full refresh). For
        // example, flags 0x4 give 0x4 & 0x1b == 0 and 0x4 & 0x1c == 0x4, so only the question
        // branch runs.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x1bL) != 0) {

                    if (quizViewModel != null) {
                        // read QuizViewModel.correctAnswers
                        quizViewModelCorrectAnswers = quizViewModel.getCorrectAnswers();
                        // read QuizViewModel.currentQuestion
                        quizViewModelCurrentQuestion = quizViewModel.getCurrentQuestion();
                    }

                    // Registering under ids 0 and 1 makes the binding observe these LiveData
                    // objects. Passing null, as happens when the model is null, drops any earlier
                    // observation under that id.
                    updateLiveDataRegistration(0, quizViewModelCorrectAnswers);
                    updateLiveDataRegistration(1, quizViewModelCurrentQuestion);


                    if (quizViewModelCorrectAnswers != null) {
                        // read QuizViewModel.correctAnswers.getValue()
                        quizViewModelCorrectAnswersGetValue = quizViewModelCorrectAnswers.getValue();
                    }
                    if (quizViewModelCurrentQuestion != null) {
                        // read QuizViewModel.currentQuestion.getValue()
                        quizViewModelCurrentQuestionGetValue = quizViewModelCurrentQuestion.getValue();
                    }


                    // Null values stay null rather than becoming text. For example, correct
                    // answers 3 and current question 5 become the strings "3" and "5", passed to
                    // the accuracy format in that order.
                    quizViewModelCorrectAnswersText = quizViewModelCorrectAnswersGetValue != null ? quizViewModelCorrectAnswersGetValue.toString() : null;
                    quizViewModelCurrentQuestionText = quizViewModelCurrentQuestionGetValue != null ? quizViewModelCurrentQuestionGetValue.toString() : null;


                    quizAccuracyAndroidStringAccuracyQuizViewModelCorrectAnswersGetValueQuizViewModelCurrentQuestionGetValue = String.format(quizAccuracy.getResources().getString(R.string.accuracy), quizViewModelCorrectAnswersText, quizViewModelCurrentQuestionText);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (quizViewModel != null) {
                        // read QuizViewModel.question
                        quizViewModelQuestion = quizViewModel.getQuestion();
                    }

                    updateLiveDataRegistration(2, quizViewModelQuestion);


                    if (quizViewModelQuestion != null) {
                        // read QuizViewModel.question.getValue()
                        quizViewModelQuestionGetValue = quizViewModelQuestion.getValue();
                    }


                    if (quizViewModelQuestionGetValue != null) {
                        // read QuizViewModel.question.getValue().getMeaning()
                        quizViewModelQuestionGetMeaning = quizViewModelQuestionGetValue.getMeaning();
                        // read QuizViewModel.question.getValue().getOptions()
                        quizViewModelQuestionGetOptions = quizViewModelQuestionGetValue.getOptions();
                    }

                    // The raw meaning goes through the model and is null when the question
                    // LiveData or its value is null.
                    if (quizViewModel != null) {
                        // read QuizViewModel.getMeaning(QuizViewModel.question.getValue().getMeaning())
                        quizViewModelGetMeaningQuizViewModelQuestionGetMeaning = quizViewModel.getMeaning(quizViewModelQuestionGetMeaning);
                    }

                    if (quizViewModelQuestionGetOptions != null) {
                        // Assumes the options list has at least four entries; List.get throws
                        // IndexOutOfBoundsException for a shorter one. A null question leaves all
                        // four option texts null.
                        quizViewModelQuestionGetOptionsGet0 = quizViewModelQuestionGetOptions.get(0);
                        quizViewModelQuestionGetOptionsGet1 = quizViewModelQuestionGetOptions.get(1);
                        quizViewModelQuestionGetOptionsGet2 = quizViewModelQuestionGetOptions.get(2);
                        quizViewModelQuestionGetOptionsGet3 = quizViewModelQuestionGetOptions.get(3);
                    }
            }
            if ((dirtyFlags & 0x18L) != 0) {

                    // The button label depends only on this model method, not on any LiveData, so
                    // it is re-read only when the model is set or everything is invalidated.
                    if (quizViewModel != null) {
                        // read QuizViewModel.nextButtonText()
                        quizViewModelNextButtonText = quizViewModel.nextButtonText();
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.meaning, quizViewModelGetMeaningQuizViewModelQuestionGetMeaning);
            TextViewBindingAdapter.setText(this.option1, quizViewModelQuestionGetOptionsGet0);
            TextViewBindingAdapter.setText(this.option2, quizViewModelQuestionGetOptionsGet1);
            TextViewBindingAdapter.setText(this.option3, quizViewModelQuestionGetOptionsGet2);
            TextViewBindingAdapter.setText(this.option4, quizViewModelQuestionGetOptionsGet3);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Only the full-refresh bit sets the listener. Later model swaps reuse it, since the
            // callback reads the model at click time.
            this.next.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.next, quizViewModelNextButtonText);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            TextViewBindingAdapter.setText(this.quizAccuracy, quizAccuracyAndroidStringAccuracyQuizViewModelCorrectAnswersGetValueQuizViewModelCurrentQuestionGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is not checked because the only callback created uses id 1; with a null model
        // the click does nothing.
        QuizViewModel quizViewModel = mQuizViewModel;
        boolean quizViewModelNotNull = false;

        quizViewModelNotNull = (quizViewModel) != (null);
        if (quizViewModelNotNull) {
            quizViewModel.nextQuestion();
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): quizViewModel.correctAnswers
        flag 1 (0x2L): quizViewModel.currentQuestion
        flag 2 (0x4L): quizViewModel.question
        flag 3 (0x8L): quizViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
