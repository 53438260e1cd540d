package dordato.wordoftheday.spanish.vocab.day

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.perf.FirebasePerformance
import com.google.gson.Gson
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dordato.wordoftheday.spanish.vocab.database.WordDetails
import dordato.wordoftheday.spanish.vocab.network.ApiURLS
import dordato.wordoftheday.spanish.vocab.network.RequestHelper
import dordato.wordoftheday.spanish.vocab.network.WordsAPIService

class DayViewModel : ViewModel() {

    private val LATEST_WORDS = "LATEST_WORDS"

    /**
     * Page offset sent to the API; it grows by 20 after each non-empty fetch, so repeated loads
     * ask for the next batch.
     */
    private var token = 0

    private var wordsAPIService: WordsAPIService = RequestHelper.getWordAPIService()

    private val _currentAPICallWords = MutableLiveData<List<WordDetails>>()

    private val _words = MutableLiveData<MutableList<WordDetails>>()

    private val _apiSuccess = MutableLiveData<Int>()


    private val gson = Gson()

    // Count, Swipes
    private val _count = MutableLiveData<Int>()
    private val _swipes = MutableLiveData<Int>()
    private val _noConnection = MutableLiveData<Boolean>()


    /*Getters */
    val currentAPICallWords: LiveData<List<WordDetails>>
        get() = _currentAPICallWords

    val words: LiveData<MutableList<WordDetails>>
        get() = _words

    val apiSuccess: LiveData<Int>
        get() = _apiSuccess

    val count: LiveData<Int>
        get() = _count

    val swipes: LiveData<Int>
        get() = _swipes

    private val noConnection: LiveData<Boolean>
        get() = _noConnection


    init {
        _count.value = 0
        _swipes.value = 0

        _apiSuccess.value = 0

        _noConnection.value = false

        // Constructing with a non-null
        _words.value = mutableListOf(getClosingWord())
    }


    fun setCount(count:Int){
        _count.value = count
    }

    fun incrementSwipes(){
        _swipes.value=_swipes.value?.plus(1)
    }



    fun loadData(){

        val myTrace = FirebasePerformance.startTrace("get_words_api")

        viewModelScope.launch(Dispatchers.IO + Job()) {

            // Awaited at once, so it runs in sequence, but in viewModelScope rather than the IO
            // coroutine.
            val newFetch = viewModelScope.async {
                getWords()
            }

            val newWords = newFetch.await()
            // An empty result means all three attempts failed or returned nothing; observers get
            // an empty list instead of no update.
            if(newWords.isEmpty()){
                // Flag the missing connection if nothing came back.
                _noConnection.postValue(true)

                _currentAPICallWords.postValue(emptyList())

            }else {

                Log.i("API_GET_WORD", "Putting value in all words ")

                // Waits 2.5 seconds before adding the new words
                delay(2500)

                // On the main thread, so the list copied here already holds any batch that an
                // earlier call added.
                withContext(Dispatchers.Main) {
                    // Copied so the set list is a new object and observers see a change.
                    val currentWords = _words.value!!.toMutableList()

                    // Removing the closing word, we'll attach it again to this list
                    currentWords.removeLast()

                    currentWords.addAll(newWords)
                    currentWords.add(getClosingWord())

                    _words.value = currentWords
                }

                _currentAPICallWords.postValue(newWords)
            }

            // Stopped once the words are in, so the trace covers the network call.
            myTrace.stop()
        }
    }

    private fun getClosingWord(): WordDetails {
        return WordDetails(1,"***","", listOf(),"null", listOf(),
            listOf(), listOf(), listOf())

    }



    // Gets words from the API
    internal suspend fun getWords():  List<WordDetails>{


        /* The method for which we attempt API Calls is like so
        * First, we start with the variable token = 0.
        * We then put that token in a url and make the call
        * We get all words from the current token
        * We increment the token by 20, if we receive them.
        * In case of failures, we try it three times.
        * If successful, we return a list of words back, otherwise we return an emptyList*/

        var attempts = 0

        // At most three tries; a failed response, an exception or an empty list each use up one.
        while(attempts<3){

            attempts++

            try {

                val today = Calendar.getInstance()

                // Month is 0-based in Calendar, hence the +1; e.g. 5 March with token 20 gives
                // "2024/3/5/20".
                val endpoint = String.format(
                    "%s/%s/%s/%s",
                    today.get(Calendar.YEAR),
                    today.get(Calendar.MONTH) + 1,
                    today.get(Calendar.DAY_OF_MONTH),
                    token
                )
                Log.i("APICall", "Endpoint: $endpoint")

                val url = String.format("%s%s%s", ApiURLS.BASE_URL, ApiURLS.WORDS, endpoint)
                val listResult = wordsAPIService.words(
                    url
                )
                // If Unsuccessful
                if (!listResult.isSuccessful) {

                    Log.i("Get API Unsuccessful", listResult.message())

                    continue
                }else {

                    val words = listResult.body()?.data


                    // A null body is retried like an empty list.
                    if(words.isNullOrEmpty()){
                        continue
                    }else {
                        // Advanced before returning, so the next call requests the following 20
                        // words.
                        token += 20

                        Log.i("Data check", "${words.size}")
                        return words
                    }
                }

            } catch (e: Exception) {
                Log.e("Exception Occurred", e.toString())
            }


        }

        return emptyList()
    }





}
