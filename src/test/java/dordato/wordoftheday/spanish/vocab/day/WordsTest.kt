/*
 * Tests the Words screen: a pager of word cards filled from server pages of 20 words, with a
 * closing "***" card whose button loads the next page. It also covers the error texts when the
 * server fails, DayViewModel.getWords' token and retry rules, what one card shows and does, the
 * adapter's page ids, and leaving with two Backs. Each server made through server() is kept in
 * servers so tearDown shuts them all down.
 */
package dordato.wordoftheday.spanish.vocab.day

import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import dordato.wordoftheday.spanish.vocab.AppDriver
import dordato.wordoftheday.spanish.vocab.R
import dordato.wordoftheday.spanish.vocab.TestServer
import dordato.wordoftheday.spanish.vocab.database.Meaning
import dordato.wordoftheday.spanish.vocab.database.WordDetails
import dordato.wordoftheday.spanish.vocab.network.ApiURLS
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Calendar

/** The words of the day, the word card, and leaving by Back twice. */
@RunWith(RobolectricTestRunner::class)
class WordsTest {

    private val servers = mutableListOf<TestServer>()

    private fun server(words: List<WordDetails>) = TestServer(words).also { servers.add(it) }

    @After
    fun tearDown() = servers.forEach { it.shutdown() }

    /** The tokens (last path segment) the server was asked for, in order. */
    private fun tokens(server: TestServer) = server.paths.map { it.substringAfterLast('/') }

    /** The view of the pager's page (a DayParentFragment) for [word], once it exists. */
    private fun card(day: DayFragment, word: String): View = AppDriver.waitFor("the card of $word") {
        // Only the DayParentFragment whose view is shown counts, so this succeeds once the pager
        // has created and displayed that page. Words match as stored, in lower case here.
        day.childFragmentManager.fragments.filterIsInstance<DayParentFragment>()
            .firstOrNull { it.wordDetail.word == word && it.view?.isShown == true }?.view
    }

    private fun loadMoreOnClosingCard(day: DayFragment) {
        // The closing card is the adapter's last item; passing false jumps there without
        // scrolling.
        day.parentView.setCurrentItem(day.parentView.adapter!!.itemCount - 1, false)
        // "***" is the closing card's word, as in the WordDetails built in
        // pageIdsFollowTheWordsAfterSetWords.
        val button = card(day, "***").findViewById<Button>(R.id.load_more_button)
        AppDriver.waitFor("the load more button") { button.takeIf { it.isShown } }.performClick()
    }

    @Test
    fun wordsLoadByThemselvesLoadMoreAppendsAndAFailingServerShowsConnectionIssue() {
        val server = server(TestServer.words(25))
        val activity = AppDriver.launch(server.baseUrl)
        AppDriver.waitForText(activity, "Palabra1")
        val day = AppDriver.currentFragment(activity) as DayFragment
        // The first page's 20 words plus the closing card make 21 items.
        assertEquals(21, day.parentView.adapter!!.itemCount)

        loadMoreOnClosingCard(day)
        // Token 20 brings the 5 remaining words: 20 + 5 + the closing card makes 26.
        AppDriver.waitFor("the next batch") { day.parentView.adapter!!.itemCount.takeIf { it == 26 } }
        // The second request's token is 20, the count of words the first one returned.
        assertEquals(listOf("0", "20"), tokens(server))
        // Items 0 to 24 are the 25 words, so item 24 is palabra25 and item 25 is the closing card.
        day.parentView.setCurrentItem(24, false)
        assertEquals("Palabra25", card(day, "palabra25").findViewById<TextView>(R.id.word).text.toString())

        server.failing = true
        loadMoreOnClosingCard(day)
        AppDriver.waitForText(activity, "Connection Issue!")
        AppDriver.waitForText(activity, "Reload Again")
        // A failed load keeps the words already loaded and only shows the error texts.
        assertEquals(26, day.parentView.adapter!!.itemCount)
    }

    @Test
    fun getWordsAdvancesTheTokenOnlyOnWordsAndGivesUpAfterThreeTries() = runBlocking {
        val server = server(TestServer.words(25))
        // Set directly because the view model is used here without launching the app.
        ApiURLS.BASE_URL = server.baseUrl
        val viewModel = DayViewModel()

        server.failing = true
        assertEquals(emptyList<WordDetails>(), viewModel.getWords())
        val today = Calendar.getInstance()
        val date = "${today.get(Calendar.YEAR)}/${today.get(Calendar.MONTH) + 1}/${today.get(Calendar.DAY_OF_MONTH)}"
        // A failing server gets three tries, all for today's path with token 0. Calendar counts
        // months from 0, hence the + 1, and the numbers appear without leading zeros.
        assertEquals(List(3) { "/api/spanish/words/$date/0" }, server.paths)

        server.failing = false
        assertEquals("palabra1", viewModel.getWords().first().word)
        val second = viewModel.getWords()
        // Token 0 gave palabra1 to palabra20, so the next call starts at 20 and gets palabra21 to
        // palabra25.
        assertEquals(listOf("palabra21", "palabra25"), listOf(second.first().word, second.last().word))

        // Past the end the answer is an empty list: each one is a failed try.
        server.paths.clear()
        assertEquals(emptyList<WordDetails>(), viewModel.getWords())
        // The token stays at 40 through all three tries, because an empty answer does not advance
        // it.
        assertEquals(listOf("40", "40", "40"), tokens(server))
        server.words = TestServer.words(45)
        // Once the server holds more words, the next call still asks from token 40 and gets
        // palabra41.
        assertEquals("palabra41", viewModel.getWords().first().word)
    }

    @Test
    fun aCardShowsTheTrimmedTextsTranslatesSpeaksAndReadsMore() {
        val casa = TestServer.word("casa", usages = listOf("La casa es muy grande.|||The house is very big.", "Mi casa.|||My house."))
        // perro gets a pronunciation and meaning with other separators, to show how each is
        // trimmed.
        val perro = TestServer.word("perro").copy(
            pronunciation = "[pe-ro or, pe-rro]", meanings = listOf(Meaning("verb (intransitive)", "to bark: loudly; x"))
        )
        val activity = AppDriver.launch(server(listOf(casa, perro)).baseUrl)
        AppDriver.waitForText(activity, "Casa")
        val day = AppDriver.currentFragment(activity) as DayFragment

        fun texts(view: View) = listOf(R.id.word, R.id.pronunciation, R.id.description, R.id.partOfSpeech, R.id.usage)
            .map { view.findViewById<TextView>(it).text.toString() }
        val casaCard = card(day, "casa")
        // The test expects trimmed texts: "[casa-ah; casa-oh]" becomes "[casa-ah ]", "casa
        // meaning; more: detail" becomes "Casa meaning", "noun (feminine)" becomes "noun ", and of
        // the two usages the shorter, "Mi casa.", is on the card.
        assertEquals(listOf("Casa", "[casa-ah ]", "Casa meaning", "noun ", "“Mi casa.”"), texts(casaCard))
        day.parentView.setCurrentItem(1, false)
        // Here "[pe-ro or, pe-rro]" becomes "[pe-ro ]" and "to bark: loudly; x" becomes "To bark";
        // perro keeps word()'s default usages, and the shorter Spanish one is shown.
        assertEquals(listOf("Perro", "[pe-ro ]", "To bark", "verb ", "“Una perro.”"), texts(card(day, "perro")))
        day.parentView.setCurrentItem(0, false)

        val usage = casaCard.findViewById<TextView>(R.id.usage)
        casaCard.findViewById<View>(R.id.translate_icon).performClick()
        assertEquals("“My house.”", usage.text.toString())
        casaCard.findViewById<View>(R.id.translate_icon).performClick()
        // The card's translate icon flips between the two halves, as on the usage pages.
        assertEquals("“Mi casa.”", usage.text.toString())

        casaCard.findViewById<View>(R.id.speak_out).performClick()
        val fragment = day.childFragmentManager.fragments.filterIsInstance<DayParentFragment>().first { it.wordDetail.word == "casa" }
        // tts is a private field, so reflection reads it to reach Robolectric's shadow of the
        // TextToSpeech.
        val tts = DayParentFragment::class.java.getDeclaredField("tts").apply { isAccessible = true }.get(fragment) as TextToSpeech
        assertEquals("casa", shadowOf(tts).lastSpokenText)
        // The word is spoken with a Spanish locale and a "Playing" toast is shown.
        assertEquals("es", shadowOf(tts).currentLanguage.language)
        assertEquals("Playing", ShadowToast.getTextOfLatestToast())

        casaCard.findViewById<View>(R.id.read_more).performClick()
        AppDriver.waitFor("the details of casa") { AppDriver.currentFragment(activity) as? DayChildFragment }
    }

    @Test
    fun pageIdsFollowTheWordsAfterSetWords() {
        // The adapter is tested without the app, with a bare Fragment in a FragmentActivity as its
        // host.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = Fragment()
        activity.supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        val closing = WordDetails(1, "***", "", listOf(), "null", listOf(), listOf(), listOf(), listOf())
        val hola = TestServer.word("hola")
        val adapter = DayFragmentParentViewAdapter(listOf(closing), host, "day")
        val closingAtStart = adapter.getItemId(0)
        assertTrue(adapter.containsItem(closingAtStart))

        adapter.setWords(listOf(hola, hola, closing))
        // After setWords, the closing card's earlier id is no longer contained.
        assertFalse(adapter.containsItem(closingAtStart))
        (0 until 3).forEach { assertTrue(adapter.containsItem(adapter.getItemId(it))) }
        // The two hola pages get different ids although their words are equal, so ids do not come
        // from the word's content alone.
        assertNotEquals(adapter.getItemId(0), adapter.getItemId(1))
    }

    @Test
    fun backTwiceWithinThreeSecondsFinishes() {
        // A failing server with no words leaves the Words screen showing its reload text, which
        // serves as the sign that the screen is ready.
        val server = server(emptyList()).apply { failing = true }
        val activity = AppDriver.launch(server.baseUrl)
        AppDriver.waitForText(activity, "Reload Again")

        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals("Press Back again to Exit.", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        // Moves the looper clock 3.1 s, past the three-second window, so the next Back counts as a
        // first press again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100))

        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(activity.isFinishing)
        assertEquals(2, ShadowToast.shownToastCount())
        activity.onBackPressedDispatcher.onBackPressed()
        // Only a second Back within the window, right after the toast, finishes the activity.
        assertTrue(activity.isFinishing)
    }
}
