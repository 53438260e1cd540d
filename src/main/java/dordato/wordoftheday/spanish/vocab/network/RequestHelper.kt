/*
 * Lazily builds a single shared Retrofit instance on first use and creates a WordsAPIService from
 * it. The instance uses 5-second connect and read timeouts and Gson conversion. Both objects are
 * cached in companion fields, so every later call returns the same ones.
 */
package dordato.wordoftheday.spanish.vocab.network

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RequestHelper {


    companion object {

        private var retrofit: Retrofit? = null
        private var retrofitAds: Retrofit? = null

        fun getClient(): Retrofit {
            // BASE_URL is read only here, when the instance is first built, so changing
            // ApiURLS.BASE_URL later does not affect the cached client.
            if (retrofit == null) {
                val client = OkHttpClient.Builder()
                    .connectTimeout(5, TimeUnit.SECONDS)
                    .readTimeout(5, TimeUnit.SECONDS)
                    .build()

                retrofit = Retrofit.Builder()
                    .baseUrl(ApiURLS.BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
            }

            return retrofit!!
        }

        private var wordsAPIService: WordsAPIService? = null

        fun getWordAPIService(): WordsAPIService {
            if (wordsAPIService == null) {
                // Built through getClient, so the service shares that cached client, its timeouts
                // and its base URL.
                wordsAPIService = getClient().create(WordsAPIService::class.java)
            }
            return wordsAPIService!!
        }
    }


}
