package dordato.wordoftheday.spanish.vocab

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start: launches the app from its launcher activity against the words server at
 * -Dwords.url, lets the first batch load, prints the screen's texts and writes a PNG of it
 * (-Dscreen.png). Not a test: its name keeps `mvn test` from running it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @Test
    fun start() {
        val activity = AppDriver.launch(System.getProperty("words.url", "http://127.0.0.1:8099/"))
        // A shown, non-empty word means the first batch has arrived.
        AppDriver.waitFor("the first word card", 30) {
            activity.findViewById<TextView>(R.id.word)?.takeIf { it.isShown && it.text.isNotEmpty() }
        }
        // Half a second more lets pending layout and drawing finish before the capture.
        AppDriver.pump(500)
        println("=== Screen: " + activity.javaClass.simpleName)
        AppDriver.visibleTexts(activity.window.decorView).forEach { println(it) }

        val root = activity.window.decorView
        // The decor view must already be laid out; a width or height of zero makes createBitmap
        // throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File(System.getProperty("screen.png", "target/screen.png"))
        // PNG is lossless, so quality 100 has no effect.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("=== PNG of the screen: " + png.absolutePath)
    }
}
