/*
 * Robolectric test of the More tab. It launches the app against a local TestServer and selects the
 * tab. It then checks the screen's visible texts in order and that both images have drawables.
 * Finally it checks that Rate starts an ACTION_VIEW intent for the app's market URI.
 */
package dordato.wordoftheday.spanish.vocab.moreDetails

import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import com.google.android.material.bottomnavigation.BottomNavigationView
import dordato.wordoftheday.spanish.vocab.AppDriver
import dordato.wordoftheday.spanish.vocab.R
import dordato.wordoftheday.spanish.vocab.TestServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The More tab shows the More screen, and its Rate button opens the app's store page. */
@RunWith(RobolectricTestRunner::class)
class MoreTest {

    /**
     * Created fresh in setUp before the test and shut down in tearDown after it.
     */
    private lateinit var server: TestServer

    @Before
    fun setUp() {
        server = TestServer(TestServer.words(3))
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun moreTabShowsTheScreenAndRateOpensTheStorePage() {
        val activity = AppDriver.launch(server.baseUrl)
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.moreFragment
        val more = AppDriver.waitFor("the More screen") {
            (AppDriver.currentFragment(activity) as? MoreFragment)?.view?.takeIf { it.isShown }
        }

        // visibleTexts must match this exact ordered list, so an extra, missing or reordered text
        // fails.
        assertEquals(
            listOf(activity.getString(R.string.app_name), activity.getString(R.string.rate_message), "Rate"),
            AppDriver.visibleTexts(more)
        )
        for (id in listOf(R.id.imageView, R.id.imageView2)) {
            // The message names the image's resource entry, so a failure says which image had no
            // drawable.
            assertNotNull("art of ${activity.resources.getResourceEntryName(id)}",
                more.findViewById<ImageView>(id).drawable)
        }

        // nextStartedActivity removes the intent it returns, so this drains any earlier starts and
        // leaves the next one to be Rate's.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        more.findViewById<android.view.View>(R.id.Rate_Button).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertNotNull("an activity started by Rate", intent)
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The market URI carries the app's package id as the details id.
        assertEquals(Uri.parse("market://details?id=dordato.wordoftheday.spanish.vocab"), intent.data)
    }
}
