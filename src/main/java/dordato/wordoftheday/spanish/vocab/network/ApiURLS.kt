/*
 * Holds the changeable service base URL and the fixed relative paths for word and quiz requests.
 */
package dordato.wordoftheday.spanish.vocab.network

class ApiURLS {
    companion object {
        var BASE_URL = "https://wotd-api.example/"
        const val WORDS = "api/spanish/words/";
        const val QUIZ = "api/spanish/words/quiz";
    }
}
