package dordato.wordoftheday.spanish.vocab.quiz

import android.graphics.Color
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import dordato.wordoftheday.spanish.vocab.R

/**
 * Observes answered: the next button reads "Next" or "Skip", and a new question (answered false)
 * puts every option back in its unpicked style.
 */
class AnsweredObserver(
    private val nextQuestionButton: Button,
    private val options: ArrayList<TextView>,
    private val fragment: QuizFragment
) : Observer<Boolean> {

    override fun onChanged(answered: Boolean) {
        // The button text is reread from the view model on every change, whether answered is true
        // or false.
        nextQuestionButton.text = fragment.quizViewModel.nextButtonText()
        // A picked option keeps its highlight until the next question sets answered to false.
        if (!answered) {
            for (option in options) {
                option.setBackgroundResource(R.drawable.option_shape)
                option.setTextColor(Color.BLACK)
            }
        }
    }
}
