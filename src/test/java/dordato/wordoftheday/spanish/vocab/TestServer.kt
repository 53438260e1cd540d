/*
 * Fakes the words API on a MockWebServer. The path of each request is recorded in paths before it
 * is answered. When failing is set, every answer is a 500. A path ending in the quiz endpoint gets
 * the question list; any other path must end in a number, the token, which selects up to 20 words
 * starting at that index, and anything else gets a 404. words, questions and failing can be
 * changed between requests.
 */
package dordato.wordoftheday.spanish.vocab

import com.google.gson.Gson
import dordato.wordoftheday.spanish.vocab.data.Words
import dordato.wordoftheday.spanish.vocab.database.Meaning
import dordato.wordoftheday.spanish.vocab.database.Question
import dordato.wordoftheday.spanish.vocab.database.Quiz
import dordato.wordoftheday.spanish.vocab.database.WordDetails
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/**
 * A words API for the tests on okhttp's MockWebServer: pages of [words] by the token in the path,
 * and a quiz of [questions]; [failing] makes every answer a 500.
 */
class TestServer(var words: List<WordDetails>, var questions: List<Question> = emptyList()) {
    val server = MockWebServer()
    /**
     * Volatile because the dispatcher reads it on the server's thread while a test sets it on its
     * own.
     */
    @Volatile var failing = false
    /** The paths asked for, in order. */
    val paths: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())
    private val gson = Gson()

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path ?: ""
                paths.add(path)
                if (failing) return MockResponse().setResponseCode(500)
                if (path.endsWith("/api/spanish/words/quiz"))
                    return MockResponse().setBody(gson.toJson(Quiz(questions)))
                // A trailing segment that is not a number ends the request with a 404.
                val token = path.substringAfterLast('/').toIntOrNull()
                    ?: return MockResponse().setResponseCode(404)
                // With 25 words, token 0 gives palabra1 to palabra20, token 20 gives palabra21 to
                // palabra25, and token 40 gives an empty list.
                return MockResponse().setBody(gson.toJson(Words(words.drop(token).take(20))))
            }
        }
        server.start()
    }

    val baseUrl: String get() = server.url("/").toString()

    fun shutdown() = server.shutdown()

    companion object {
        // Every field derives from name, so tests can predict what is shown. For "casa" the first
        // field is 4 (the name's length), the pronunciation is "[casa-ah; casa-oh]", the one noun
        // meaning is "casa meaning; more: detail", the synonym is "sin-casa", the antonym is
        // "ant-casa", and there are two usages.
        fun word(
            name: String,
            usages: List<String> = listOf("Una $name.|||A $name.", "Es una $name grande.|||It is a big $name."),
            synonyms: List<String> = listOf("sin-$name"),
            antonyms: List<String> = listOf("ant-$name"),
            related: List<WordDetails> = emptyList(),
        ) = WordDetails(
            name.length, name, "[$name-ah; $name-oh]",
            listOf(Meaning("noun (feminine)", "$name meaning; more: detail")),
            "test", synonyms, antonyms, related, usages
        )

        // words(3) gives palabra1, palabra2 and palabra3, in that order.
        fun words(count: Int) = (1..count).map { word("palabra$it") }
    }
}
