package dordato.wordoftheday.spanish.vocab

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import dordato.wordoftheday.spanish.vocab.data.FavoriteDatabase
import dordato.wordoftheday.spanish.vocab.network.ApiURLS
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

/**
 * Drives the app as a person would under Robolectric: starts it from the launcher activity, lets
 * the main looper and the app's background work run, and reads what the screen shows.
 */
object AppDriver {

    /** Points the app at the words server and starts it from the splash activity. */
    fun launch(baseUrl: String): MainActivity {
        // This is set before any activity starts, so the first request already goes to baseUrl.
        ApiURLS.BASE_URL = baseUrl
        // Dropping the instance makes the next getInstance open a database for this run's
        // application.
        FavoriteDatabase.destroyInstance()
        // The device's media player: the quiz sounds are known to it, as on a phone.
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(100, 0) }
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        // The splash starts MainActivity only after the favourites load, so that intent is the
        // signal; it also builds the real MainActivity.
        val started = waitFor("the splash to open MainActivity") { shadowOf(splash).nextStartedActivity }
        return Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
    }

    /** Runs the main looper (and lets other threads work) until [value] gives non-null. */
    fun <T> waitFor(what: String, seconds: Long = 20, value: () -> T?): T {
        // The deadline is wall-clock time, because IO and network threads progress only in real
        // time, not on the paused looper clock.
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // The check runs right after idling, so a value that is already ready returns without
            // sleeping.
            value()?.let { return it }
            // The sleep gives other threads time; idleFor then moves the looper clock by the same
            // 50 ms so delayed posts run.
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        throw AssertionError("Timed out waiting for $what")
    }

    /** Runs the main looper for [millis] of its clock and of real time. */
    fun pump(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    fun currentFragment(activity: MainActivity): Fragment? {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The nav host's primary navigation fragment is the destination on screen.
        return host.childFragmentManager.primaryNavigationFragment
    }

    /** The texts of the views that are shown, in layout order. */
    fun visibleTexts(view: View): List<String> {
        // A hidden view hides its whole subtree, so its children are not visited.
        if (!view.isShown) return emptyList()
        val texts = mutableListOf<String>()
        if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) texts.addAll(visibleTexts(view.getChildAt(i)))
        }
        return texts
    }

    /** Waits until a shown view of the screen has exactly [text], and returns that view. */
    fun waitForText(activity: MainActivity, text: String, seconds: Long = 20): TextView =
        waitFor("\"$text\" on screen", seconds) { findShown(activity.window.decorView, text) }

    fun findShown(view: View, text: String): TextView? {
        if (!view.isShown) return null
        // The whole text must match exactly; the search goes depth first, and the first match
        // wins.
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findShown(view.getChildAt(i), text)?.let { return it }
        }
        return null
    }
}
