/*
 * Fetches the quiz questions over the network and publishes them to observers, along with a play
 * counter. loadQuizData runs getQuiz in a background coroutine. getQuiz retries the request and
 * falls back to an empty Quiz. loadQuizData then posts either the questions, after a pause, or an
 * empty list to quizQuestions. clearQuestions overwrites that LiveData with a placeholder list.
 */
package dordato.wordoftheday.spanish.vocab.quiz

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import dordato.wordoftheday.spanish.vocab.database.Question
import dordato.wordoftheday.spanish.vocab.database.Quiz
import dordato.wordoftheday.spanish.vocab.network.ApiURLS
import dordato.wordoftheday.spanish.vocab.network.RequestHelper

class QuizStartViewModel : ViewModel() {

    private var wordsAPIService = RequestHelper.getWordAPIService()

    private val _quizQuestions:MutableLiveData<List<Question>> = MutableLiveData()
    val quizQuestions:LiveData<List<Question>>
        get() = _quizQuestions

    private val _playedBeforeCount:MutableLiveData<Int> = MutableLiveData()
    val playedBeforeCount:LiveData<Int>
        get() = _playedBeforeCount

    init {
        // Starts at 0 so that the null-safe plus in incrementPlayCount has a value to add to.
        _playedBeforeCount.value = 0
    }

    fun incrementPlayCount() {
        // Uses setValue, so this must be called on the main thread.
        _playedBeforeCount.value = _playedBeforeCount.value?.plus (1)
    }

    fun loadQuizData() {
        val quizAPIMetric = FirebasePerformance.startTrace("get_quiz_api")
        viewModelScope.launch(Dispatchers.IO + Job()) {
            // The fetch is awaited at once, so the steps below run only after getQuiz has
            // returned, including any retries.
            val deferredQuiz = viewModelScope.async {
                return@async getQuiz()
            }
            val quiz = deferredQuiz.await()
            Log.i("API_GET_QUIZ", "Got quiz questions ")
            // A null question list counts as size 0 and takes the empty-list branch.
            if((quiz.questions?.size?:0) > 0) {
                val resultQList = arrayListOf<Question?>()
                resultQList.addAll(quiz.questions!!)
                FirebaseCrashlytics.getInstance().log("Got quiz questions ${resultQList.joinToString(",")}")
                // Non-empty results are held back 2.5 seconds before they are posted, while the
                // empty case posts at once.
                delay(2500)
                _quizQuestions.postValue(quiz.questions!!)
            }else{
                _quizQuestions.postValue(listOf())
            }
            // Stopped once the questions are posted, so the trace covers the request.
            quizAPIMetric.stop()
        }
    }

    fun clearQuestions() {
        // Posts a one-item placeholder list rather than an empty one.
        _quizQuestions.postValue(mutableListOf(Question("****", listOf(), "sd")))
    }

    // Tries the quiz request up to three times before falling back to an empty quiz
    suspend fun getQuiz():Quiz{

        // An unsuccessful HTTP response and a thrown exception each use up one attempt, with no
        // wait between attempts; a null body makes data!! throw, and the catch counts that as an
        // attempt too.
        var callCount = 0
        while(callCount < 3) {
            try {
                val quizURL = String.format("%s%s", ApiURLS.BASE_URL, ApiURLS.QUIZ)
                val response = wordsAPIService.quiz(quizURL)
                Log.i("Quiz API Data", "${response.code()}$quizURL")
                if(!response.isSuccessful){
                    Log.i("Error", response.message())
                    FirebaseCrashlytics.getInstance().log("Quiz API Call Error: ${response.message()}")
                    callCount ++
                    continue
                }
                val data = response.body()
                Log.i("Data from Quiz API", "${data?.questions?.size}")
                return data!!
            } catch (exception: Exception) {
                Log.e("Exception Occurred while fetching quiz", "$exception")
                callCount ++
            }
        }
        // The question list here is empty, so loadQuizData posts an empty list.
        return Quiz(listOf())
    }
}
