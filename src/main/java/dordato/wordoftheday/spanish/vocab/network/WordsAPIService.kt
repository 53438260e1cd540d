/*
 * Declares Retrofit suspend GET calls for word lists and quizzes, each taking a URL resolved
 * against the client's base URL.
 */
package dordato.wordoftheday.spanish.vocab.network

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

import dordato.wordoftheday.spanish.vocab.data.Words
import dordato.wordoftheday.spanish.vocab.database.Quiz

interface WordsAPIService {
    /**
     * Returning Response lets callers inspect HTTP status instead of receiving only the parsed
     * body.
     */
    @GET
    suspend fun words(
        @Url url: String
    ): Response<Words>

    @GET
    suspend fun quiz(
        @Url url: String
    ): Response<Quiz>

}
