/*
 * Robolectric tests of favourites. Tapping a card's heart stores the word in the Room favorites
 * table through the shared WordDataStore, and the Favorites tab lists it. After the in-memory map
 * is cleared, a relaunch rebuilds the list from that table, and unhearting deletes the rows. Other
 * tests call addFavorite, removeFavorite and loadFavorites directly, and check that concurrent
 * FavoriteDatabase.getInstance calls agree. setUp empties both the store's map and the database
 * before each test. Every Room read or write goes through io.
 */
package dordato.wordoftheday.spanish.vocab.favorites

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import dordato.wordoftheday.spanish.vocab.AppDriver
import dordato.wordoftheday.spanish.vocab.MainActivity
import dordato.wordoftheday.spanish.vocab.R
import dordato.wordoftheday.spanish.vocab.TestServer
import dordato.wordoftheday.spanish.vocab.data.FavoriteDatabase
import dordato.wordoftheday.spanish.vocab.data.FavoriteWords
import dordato.wordoftheday.spanish.vocab.data.FavoritesDAO
import dordato.wordoftheday.spanish.vocab.database.WordDataStore
import dordato.wordoftheday.spanish.vocab.database.WordDetails
import dordato.wordoftheday.spanish.vocab.day.DayFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Collections
import java.util.concurrent.CyclicBarrier
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class FavoritesTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * getInstance hands every test the same store, so favourites left by one test would leak into
     * the next unless setUp clears favoritesMap.
     */
    private val store = WordDataStore.getInstance()
    /**
     * Compared with the resource id that icon() reads back, not with pixels.
     */
    private val filled = R.drawable.ic_baseline_favorite_24_filled
    private val border = R.drawable.ic_baseline_favorite_border_24
    /**
     * Nullable because only the first test starts a server; tearDown skips shutdown when it stays
     * null.
     */
    private var server: TestServer? = null

    @Before
    fun setUp() {
        store.favoritesMap.clear()
        // The cached database is dropped and its file deleted, so rows() in the next test starts
        // from an empty favorites table.
        FavoriteDatabase.destroyInstance()
        context.deleteDatabase("favorites")
    }

    @After
    fun tearDown() {
        server?.shutdown()
    }

    /** Room refuses the main thread, which is the test's thread under Robolectric. */
    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /**
     * The non-null assertion throws if getInstance yields null, which fails the test at once.
     */
    private fun dao(): FavoritesDAO = FavoriteDatabase.getInstance(context)!!.favoritesDao()

    /**
     * Polled inside waitFor because the rows written or deleted by a heart click arrive
     * asynchronously.
     */
    private fun rows() = io { dao().getAll() }

    /** The heart of the shown card whose word reads [word]. */
    private fun heartOf(root: View, word: String): ImageButton {
        var view: View = AppDriver.waitFor("the card of $word") { AppDriver.findShown(root, word) }
        // Climbs from the word's text to the card root, so the heart found belongs to that card.
        // If no ancestor has that id, the cast fails once the walk leaves the view tree.
        while (view.id != R.id.card_parent_fragment) view = view.parent as View
        return view.findViewById(R.id.is_favorite)
    }

    /**
     * Robolectric records which resource a drawable was inflated from, so this tells the filled
     * icon from the border one.
     */
    private fun icon(heart: ImageButton) = shadowOf(heart.drawable).createdFromResId

    private fun <F> showTab(activity: MainActivity, item: Int, type: Class<F>): F {
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = item
        // takeIf gives null until the current fragment has the wanted class, and type.cast(null)
        // stays null, so waitFor keeps polling until the tab switch lands.
        return AppDriver.waitFor("tab $item") { type.cast(AppDriver.currentFragment(activity)?.takeIf { type.isInstance(it) }) }
    }

    @Test
    fun heartedWordsShowOnFavoritesComeBackFromTheDatabaseAndLeaveWhenUnhearted() {
        server = TestServer(TestServer.words(3))
        var activity = AppDriver.launch(server!!.baseUrl)
        val heart = heartOf(activity.window.decorView, "Palabra1")
        assertEquals(border, icon(heart))
        heart.performClick()
        // The icon flips at once on click, while the database write lags, hence the wait for
        // exactly two rows below.
        assertEquals(filled, icon(heart))
        heartOf(activity.window.decorView, "Palabra2").performClick()
        AppDriver.waitFor("both favourites written") { rows().takeIf { it.size == 2 } }

        var favorites = showTab(activity, R.id.favoriteFragement, FavoriteFragment::class.java)
        // heartOf waits for each card, so these two calls assert that both hearted words are
        // listed on the Favorites tab.
        heartOf(favorites.requireView(), "Palabra1")
        heartOf(favorites.requireView(), "Palabra2")

        // Start again from the splash with an empty store: it loads the favourites from the table.
        store.favoritesMap.clear()
        activity = AppDriver.launch(server!!.baseUrl)
        favorites = showTab(activity, R.id.favoriteFragement, FavoriteFragment::class.java)
        for (word in listOf("Palabra1", "Palabra2")) {
            val favHeart = heartOf(favorites.requireView(), word)
            // The relaunched list comes only from the table, so a filled heart here shows the row
            // was read back as a favourite.
            assertEquals(filled, icon(favHeart))
            favHeart.performClick()
            assertEquals(border, icon(favHeart))
        }
        AppDriver.waitFor("the favourites deleted") { rows().takeIf { it.isEmpty() } }

        // Leaving the tab and returning shows the Favorites screen afresh after both removals,
        // which is where the empty state is expected.
        showTab(activity, R.id.dayFragment, DayFragment::class.java)
        favorites = showTab(activity, R.id.favoriteFragement, FavoriteFragment::class.java)
        val none = AppDriver.waitFor("the noFavorites text") {
            favorites.requireView().findViewById<TextView>(R.id.noFavorites).takeIf { it.isShown }
        }
        assertEquals("No favorites yet", none.text.toString())
        // With no favourites the placeholder text is shown and the list container is not.
        assertFalse(favorites.requireView().findViewById<View>(R.id.parentView).isShown)
    }

    @Test
    fun addWritesTheWordDetailsAsJsonAndRemoveDeletesTheRow() {
        io { store.loadFavorites(context) }
        val gato = TestServer.word("gato", related = listOf(TestServer.word("perro")))

        io { store.addFavorite("gato", gato) }
        assertTrue(store.isFavorite("gato"))
        // single() fails unless exactly one row was written. The row keeps the word under wid and
        // the details as Gson JSON, and decoding that JSON must give back a value equal to gato,
        // nested related word included.
        val row = rows().single()
        assertEquals("gato", row.wid)
        assertEquals(gato, Gson().fromJson(row.wordDetails, WordDetails::class.java))

        io { store.removeFavorite("gato") }
        assertFalse(store.isFavorite("gato"))
        assertEquals(emptyList<FavoriteWords>(), rows())
    }

    @Test
    fun loadingFillsTheMapWithEqualWordDetailsFromTheRows() {
        val words = listOf(TestServer.word("casa", related = listOf(TestServer.word("hogar"))), TestServer.word("luna"))
        // Rows go straight through the DAO, bypassing the store, in the same shape addFavorite
        // writes: the word as key and its details as JSON.
        io { dao().insert(*words.map { FavoriteWords(it.word, Gson().toJson(it)) }.toTypedArray()) }

        io { store.loadFavorites(context) }

        // toMap copies into a plain map, so the comparison is key by key. Each word must map to
        // details equal to the ones inserted.
        assertEquals(words.associateBy { it.word }, store.favoritesMap.toMap())
        assertTrue(store.isFavorite("luna"))
    }

    @Test
    fun threadsAskingForTheDatabaseAtOnceGetTheSameOne() {
        // The barrier lets all eight threads through together, so their getInstance calls overlap.
        // The list is synchronized because they add to it concurrently, and every thread is joined
        // before the assertion.
        val gate = CyclicBarrier(8)
        val found = Collections.synchronizedList(mutableListOf<FavoriteDatabase>())
        (1..8).map { thread { gate.await(); found.add(FavoriteDatabase.getInstance(context)!!) } }.forEach { it.join() }

        assertEquals(1, found.distinct().size)
    }
}
