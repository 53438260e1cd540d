/*
 * Checks the app start under Robolectric against a TestServer holding three words. A favourite
 * written to the database beforehand must already be in WordDataStore once the splash hands over
 * to MainActivity, and every bottom bar item must open its own screen. setUp empties the in-memory
 * favourites because WordDataStore is one instance shared by all tests in the run; tearDown stops
 * the server.
 */
package dordato.wordoftheday.spanish.vocab

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import dordato.wordoftheday.spanish.vocab.data.FavoriteDatabase
import dordato.wordoftheday.spanish.vocab.data.FavoriteWords
import dordato.wordoftheday.spanish.vocab.database.WordDataStore
import dordato.wordoftheday.spanish.vocab.day.DayFragment
import dordato.wordoftheday.spanish.vocab.favorites.FavoriteFragment
import dordato.wordoftheday.spanish.vocab.moreDetails.MoreFragment
import dordato.wordoftheday.spanish.vocab.quiz.QuizStartFragment
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The splash loads the favourites and opens MainActivity, whose bottom bar reaches each screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private lateinit var server: TestServer

    @Before
    fun setUp() {
        server = TestServer(TestServer.words(3))
        WordDataStore.getInstance().favoritesMap.clear()
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun splashLoadsFavouritesAndOpensTheWordsScreen() {
        // A favourite stored by an earlier run (Room refuses the main thread).
        val stored = TestServer.word("casa")
        val app = RuntimeEnvironment.getApplication()
        FavoriteDatabase.destroyInstance() // an earlier test's database lives in another app folder
        // The insert runs on its own thread and join() blocks until it ends, so the row is stored
        // before the splash reads the table.
        Thread {
            FavoriteDatabase.getInstance(app)!!.favoritesDao().insert(FavoriteWords("casa", Gson().toJson(stored)))
        }.apply { start(); join() }

        val activity = AppDriver.launch(server.baseUrl)

        // launch returns only after the splash has started MainActivity, which it does after
        // loadFavorites returns, so the map is already filled. The check compares the Gson-decoded
        // copy with the original WordDetails by equality.
        assertEquals(stored, WordDataStore.getInstance().favoritesMap["casa"])
        AppDriver.waitFor("the Words screen") { AppDriver.currentFragment(activity) as? DayFragment }
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        assertTrue(bar.isShown)
        // The Words destination is the first one selected after start.
        assertEquals(R.id.dayFragment, bar.selectedItemId)
        // The item titles are read in menu order.
        assertEquals(listOf("Words", "Favorites", "Quiz", "More"), (0 until bar.menu.size()).map { bar.menu.getItem(it).title.toString() })
    }

    @Test
    fun eachBottomItemOpensItsScreen() {
        val activity = AppDriver.launch(server.baseUrl)
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // Words comes last, so the loop starts away from the screen already shown, and every tap,
        // including the return to Words, causes a real navigation.
        val screens = listOf(
            R.id.favoriteFragement to FavoriteFragment::class.java,
            R.id.quizStartFragment to QuizStartFragment::class.java,
            R.id.moreFragment to MoreFragment::class.java,
            R.id.dayFragment to DayFragment::class.java,
        )
        for ((item, screen) in screens) {
            // As a tap on the item does.
            bar.findViewById<View>(item).performClick()
            AppDriver.waitFor("${screen.simpleName} after tapping its item") {
                // Waiting for the fragment's view to be shown, not only for the fragment itself,
                // lets the navigation finish before the selected item is checked.
                AppDriver.currentFragment(activity)?.takeIf { screen.isInstance(it) && it.view?.isShown == true }
            }
            assertEquals(item, bar.selectedItemId)
        }
    }
}
