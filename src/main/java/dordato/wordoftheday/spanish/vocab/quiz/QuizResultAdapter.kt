/*
 * Feeds a RecyclerView with quiz results. Each row shows a Result's meaning, its word capitalized,
 * and a correct or wrong icon chosen by isCorrect. The list is fixed when the adapter is
 * constructed, and the row count follows its size.
 */
package dordato.wordoftheday.spanish.vocab.quiz

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import dordato.wordoftheday.spanish.vocab.R
import dordato.wordoftheday.spanish.vocab.data.Result

class QuizResultAdapter(resultList: List<Result>) : RecyclerView.Adapter<QuizResultAdapter.ViewHolder>() {
    private var data: List<Result> = resultList

    /**
     * Finds the three row views once per holder, so rebinding a recycled row only updates their
     * content.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var meaning: TextView = itemView.findViewById(R.id.quiz_result_item_meaning)
        var answer: TextView = itemView.findViewById(R.id.quiz_result_item_answer)
        var image: ImageView = itemView.findViewById(R.id.quiz_result_item_image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.quiz_result_row, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        var result: Result = data[position]

        holder.meaning.setText(result.meaning)

        // capitalize upper-cases only the first character, so for example "gato" is shown as
        // "Gato".
        holder.answer.setText(result.word.capitalize())
        // Both branches set an icon, so a recycled row never keeps the previous result's image.
        if (result.isCorrect) {
            holder.image.setImageResource(R.mipmap.correct_round)
        } else {
            holder.image.setImageResource(R.mipmap.wrong_round)
        }

    }

    override fun getItemCount(): Int {
        return data.size
    }

}
