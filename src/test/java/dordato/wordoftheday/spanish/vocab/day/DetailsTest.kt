/*
 * Runs the word details screen through the whole app. start launches against a TestServer whose
 * first word is the given one, followed by two generated words, and readMore taps the card's read
 * more control and waits for DayChildFragment's view. The tests cover the synonym, antonym and
 * related lists, the usage pages, the return by dismiss or Back, hidden empty sections, the usage
 * page toggle on its own, and details opened from Favorites. The shared favourites store is
 * emptied before each test.
 */
package dordato.wordoftheday.spanish.vocab.day

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import dordato.wordoftheday.spanish.vocab.AppDriver
import dordato.wordoftheday.spanish.vocab.MainActivity
import dordato.wordoftheday.spanish.vocab.R
import dordato.wordoftheday.spanish.vocab.TestServer
import dordato.wordoftheday.spanish.vocab.UsageListFragment
import dordato.wordoftheday.spanish.vocab.database.WordDataStore
import dordato.wordoftheday.spanish.vocab.database.WordDetails
import dordato.wordoftheday.spanish.vocab.favorites.FavoriteFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Word details ("read more"), and the rules DayChildFragment rests on. */
@RunWith(RobolectricTestRunner::class)
class DetailsTest {
    /**
     * Nullable because a test that never calls start creates no server, and stopServer then has
     * nothing to shut down.
     */
    private var server: TestServer? = null

    /**
     * Three usages, two synonyms, one antonym and four related words, the first of which is casa
     * itself, so the tests can see what the screen leaves out.
     */
    private val casa = TestServer.word(
        "casa",
        usages = listOf(
            "Vivimos en una casa vieja.|||We live in an old house.",
            "Una casa.|||A house.",
            "La casa es grande.|||The house is big."
        ),
        synonyms = listOf("hogar", "vivienda"),
        antonyms = listOf("calle"),
        related = listOf(TestServer.word("casa"), TestServer.word("casas"), TestServer.word("techo"), TestServer.word("puerta"))
    )

    /**
     * The synonyms, antonyms and related words sections, which must be shown when they have
     * content and hidden when they do not.
     */
    private val sections = listOf(R.id.layout_synoyms, R.id.layout_antonyms, R.id.layout_relatedwords)

    @Before
    fun clearFavorites() = WordDataStore.getInstance().favoritesMap.clear()

    @After
    fun stopServer() {
        server?.shutdown()
    }

    private fun start(first: WordDetails): MainActivity {
        server = TestServer(listOf(first) + TestServer.words(2))
        return AppDriver.launch(server!!.baseUrl)
    }

    /** Taps "read more" on the shown card of [word] and waits for the details screen. */
    private fun readMore(activity: MainActivity, word: String): View {
        // The card is found by walking up from the word's TextView until an ancestor holds a
        // read_more view; findViewById searches a view and its descendants.
        var card: View = AppDriver.waitForText(activity, word)
        while (card.findViewById<View>(R.id.read_more) == null) card = card.parent as View
        card.findViewById<View>(R.id.read_more).performClick()
        return AppDriver.waitFor("the details of $word") {
            (AppDriver.currentFragment(activity) as? DayChildFragment)?.view
        }
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    private fun backOnWords(activity: MainActivity, card: Int, word: String) {
        val day = AppDriver.waitFor("the Words screen") { AppDriver.currentFragment(activity) as? DayFragment }
        AppDriver.waitForText(activity, word)
        // The pager's current item shows that the return reached the same card, not merely the
        // Words screen.
        assertEquals(card, day.parentView.currentItem)
    }

    @Test
    fun readMoreShowsTheDetailsAndDismissAndBackReturnToTheCard() {
        val activity = start(casa)
        // Cards show the word capitalized, so the search is for "Casa" although the data holds
        // "casa".
        val view = readMore(activity, "Casa")

        assertEquals("hogar, vivienda", text(view, R.id.synonyms_list))
        assertEquals("calle", text(view, R.id.antonyms_list))
        // The word itself is left out; "casas", which only contains it, stays.
        assertEquals("casas, techo, puerta", text(view, R.id.related_list))
        sections.forEach { assertEquals("section shown", View.VISIBLE, view.findViewById<View>(it).visibility) }

        // The shortest usage is on the card; the other two are pages with a dot each.
        val pager = view.findViewById<ViewPager2>(R.id.usage_viewpager)
        assertEquals(2, pager.adapter!!.itemCount)
        assertEquals(2, view.findViewById<TabLayout>(R.id.viewpager_dots).tabCount)
        // The test expects "La casa es grande." on page 0 and the longer "Vivimos en una casa
        // vieja." on page 1, the reverse of their order in the data: the shorter usage comes
        // first.
        AppDriver.waitFor("the first usage page") { AppDriver.findShown(pager, "“La casa es grande.”") }
        pager.currentItem = 1
        AppDriver.waitFor("the second usage page") { AppDriver.findShown(pager, "“Vivimos en una casa vieja.”") }

        view.findViewById<View>(R.id.dismiss).performClick()
        // Dismiss returns to card 0, the card read more was tapped on.
        backOnWords(activity, 0, "Casa")

        // From the second card, Back returns to that card.
        (AppDriver.currentFragment(activity) as DayFragment).parentView.currentItem = 1
        readMore(activity, "Palabra1")
        activity.onBackPressedDispatcher.onBackPressed()
        backOnWords(activity, 1, "Palabra1")
    }

    @Test
    fun emptySectionsAreHiddenAndASingleUsageLeavesNoPages() {
        // sol has one usage, no synonyms, no antonyms and no related words.
        val sol = TestServer.word("sol", usages = listOf("El sol.|||The sun."), synonyms = emptyList(), antonyms = emptyList())
        val view = readMore(start(sol), "Sol")

        sections.forEach { assertEquals("section hidden", View.GONE, view.findViewById<View>(it).visibility) }
        // Its only usage is the one on the card, so the pager has no pages left.
        assertEquals(0, view.findViewById<ViewPager2>(R.id.usage_viewpager).adapter!!.itemCount)
    }

    @Test
    fun usagePageShowsTheSpanishHalfAndTranslateTogglesToEnglishAndBack() {
        // The page is hosted alone in a plain activity, so the toggle is tested without the server
        // or navigation; commitNow runs onCreate and onCreateView before requireView.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = UsageListFragment.newInstance("Hola, amigo.|||Hello, friend.")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val view = page.requireView()

        assertEquals("“Hola, amigo.”", text(view, R.id.usage))
        view.findViewById<View>(R.id.translate_icon).performClick()
        assertEquals("“Hello, friend.”", text(view, R.id.usage))
        view.findViewById<View>(R.id.translate_icon).performClick()
        assertEquals("“Hola, amigo.”", text(view, R.id.usage))
    }

    @Test
    fun readMoreOnAFavoriteOpensItsDetailsAndDismissReturnsToFavorites() {
        val activity = start(casa)
        val luna = TestServer.word("luna")
        // addFavorite writes through the DAO that the splash's loadFavorites set during launch; it
        // runs on another thread and join waits for it.
        Thread { WordDataStore.getInstance().addFavorite("luna", luna) }.apply { start(); join() }
        // The bottom bar item has the Favorites destination's id.
        activity.findViewById<View>(R.id.favoriteFragement).performClick()
        AppDriver.waitFor("the Favorites screen") { AppDriver.currentFragment(activity) as? FavoriteFragment }

        val view = readMore(activity, "Luna")
        assertEquals("sin-luna", text(view, R.id.synonyms_list))
        view.findViewById<View>(R.id.dismiss).performClick()
        // Dismiss goes back to the screen the details were opened from, here Favorites rather than
        // Words.
        AppDriver.waitFor("the Favorites screen again") { AppDriver.currentFragment(activity) as? FavoriteFragment }
        AppDriver.waitForText(activity, "Luna")
    }
}
