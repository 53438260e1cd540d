/*
 * Supplies ViewPager2 with one QuestionFragment per question, built from the question at the
 * page's position and the shared parentFragment; the page count is the list size.
 */
package dordato.wordoftheday.spanish.vocab.quiz

import android.util.Log

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import dordato.wordoftheday.spanish.vocab.database.Question

class QuizViewAdapter(fragmentActivity: FragmentActivity,
                      private var parentFragment: Fragment,
                      private var questions: List<Question>) :
    FragmentStateAdapter(fragmentActivity) {

    override fun createFragment(position: Int): Fragment {
        Log.i("question", "$position + accessing${questions[position].toString()}")
        // ViewPager2 asks only for positions below getItemCount, so the index stays inside the
        // list.
        return QuestionFragment.newInstance(questions[position], parentFragment)
    }

    override fun getItemCount(): Int {
        return this.questions.size
    }
}
