/*
 * Steps through the question list taken from QuizStartViewModel and exposes the current question,
 * answer state and end-of-quiz flag as LiveData. init must run after quizQuestions holds a list.
 * It copies that list, builds one Result per question and resets every counter and flag. Answering
 * is split across calls: checkAnswer only records the choice, while correct, increaseCorrect and
 * markCorrect handle scoring.
 */
package dordato.wordoftheday.spanish.vocab.quiz

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import com.google.firebase.crashlytics.FirebaseCrashlytics

import dordato.wordoftheday.spanish.vocab.data.Result
import dordato.wordoftheday.spanish.vocab.database.Question

/**
 * Tracks one pass through a quiz: the current index held in questionIndex, the score and a
 * per-question result list.
 */
class QuizViewModel : ViewModel() {
    private val _question: MutableLiveData<Question> = MutableLiveData()
    private val _answered: MutableLiveData<Boolean> = MutableLiveData()
    private val _error: MutableLiveData<Boolean> = MutableLiveData()
    private val _ended: MutableLiveData<Boolean> = MutableLiveData()
    var questionsList: List<Question> = arrayListOf()
    var resultList: List<Result> = arrayListOf()

    private val _questionIndex: MutableLiveData<Int> = MutableLiveData()
    private val _correctAnswers: MutableLiveData<Int> = MutableLiveData()

    private val _selectedOption: MutableLiveData<String> = MutableLiveData()

    init{
        _questionIndex.value = 0
        _correctAnswers.value = 0
        _answered.value = false
        _error.value = false
        _ended.value = false
    }
    val question:LiveData<Question>
        get() = _question
    /**
     * The setters copy the value out of the given LiveData into the private one, so observers of
     * the getter keep watching the same object.
     */
    var answered:LiveData<Boolean>
        get() = _answered
        set(value) {
            _answered.value = value.value
        }
    var error:LiveData<Boolean>
        get() = _error
        set(value) {
            _error.value = value.value
        }

    fun updateStart(){
        _ended.value = false
    }

    var ended:LiveData<Boolean>
        get() = _ended
        set(value) {
            _ended.value = value.value
        }
    val questionIndex:LiveData<Int>
        get() = _questionIndex
    val currentQuestion:LiveData<Int>
        get() = questionIndex.map {
            it+1
        }
    val correctAnswers:LiveData<Int>
        get() = _correctAnswers
    val selectedOption: LiveData<String>
        get() = _selectedOption

    fun init(quizStartViewModel: QuizStartViewModel){
        // Each question needs a non-null answer and meaning, because the Result list below
        // dereferences both.
        questionsList = quizStartViewModel.quizQuestions.value!!.toMutableList()
        resultList = List(questionsList.size) { i ->
            Result(questionsList[i].answer!!,
                questionsList[i].meaning!!, false)
        }
        _questionIndex.value = 0
        _correctAnswers.value = 0
        _answered.value = false
        _error.value = false
        _ended.value = false
        if(questionsList.size == 0){
            FirebaseCrashlytics.getInstance().log("Quiz question list is empty")
        }
        _question.value = questionsList[_questionIndex.value!!]
    }

    fun nextQuestion() {
        // At the last question the index is not advanced; error and ended are set instead. With 5
        // questions, index 4 gives 4 + 1 >= 5, which ends the quiz.
        if(_questionIndex.value!! + 1 >= questionsList.size){
            _error.value = true
            _ended.value = true
            return
        }
        _questionIndex.value = _questionIndex.value?.plus (1)
        _question.value = questionsList[questionIndex.value!!]
        _answered.value = false
        _error.value = false
        Log.i("Quiz q", "${_question.value!!.meaning}${_questionIndex.value.toString()}")
    }

    fun nextButtonText(): String {
        // Shows Next once checkAnswer has recorded a choice and Skip before that; nextQuestion
        // resets it to Skip.
        return if(_answered.value!!) "Next" else "Skip"
    }

    fun isClicked() : Boolean {
        return answered.value!!
    }

    fun getMeaning(meaning: String): String {
        // Cuts from the first ';' to the end, then from the first ':' to the end, so "to eat; to
        // dine: verb" becomes "to eat".
        return meaning.replace(Regex(";.*"), "")
            .replace(Regex(":.*"), "")
    }

    fun increaseCorrect() {
        _correctAnswers.value = _correctAnswers.value?.plus (1)
    }

    fun correct(option: String):Boolean{
        // Matches the current question's answer ignoring case, and gives false when there is no
        // answer.
        return option.equals(question.value?.answer,true)
    }

    fun checkAnswer(option: String){
        _answered.value = true
        Log.i("Selected Option", option)
        _selectedOption.value = option
    }

    fun markCorrect(index: Int) {
        // The index is a position in resultList, which follows the order of questionsList.
        resultList[index].isCorrect = true;
    }

    fun getResults(): List<Result> {
       return resultList;
    }
}
