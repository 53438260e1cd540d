/*
 * Robolectric tests of the quiz. A TestServer serves ten questions, and the answer of each is
 * option2, in lower case on even questions and upper case on odd ones. The UI tests open the quiz
 * tab with startScreen, start with play, then pick, skip or exit. checkResults verifies the score,
 * the button label and the ten result rows on the start screen. The last test drives
 * QuizStartViewModel and QuizViewModel directly. The tall h2000dp screen is set so all ten result
 * rows are laid out at once.
 */
package dordato.wordoftheday.spanish.vocab.quiz

import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.media.MediaPlayer
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import dordato.wordoftheday.spanish.vocab.AppDriver
import dordato.wordoftheday.spanish.vocab.MainActivity
import dordato.wordoftheday.spanish.vocab.R
import dordato.wordoftheday.spanish.vocab.TestServer
import dordato.wordoftheday.spanish.vocab.database.Question
import dordato.wordoftheday.spanish.vocab.network.ApiURLS
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

/** The quiz start screen, a whole quiz, its exit dialog and QuizViewModel's rules. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class QuizTest {
    /**
     * Question i lists otra, palabra, falsa and nada with suffix i, so index 1 (option2) always
     * holds the answer.
     */
    private val questions = (0 until 10).map { i ->
        // The answer is upper case on odd questions: picks match ignoring case.
        val word = "palabra$i"
        // The quiz shows only "meaning i", the part before the semicolon, while the results list
        // shows the whole string.
        Question("meaning $i; more: detail", listOf("otra$i", word, "falsa$i", "nada$i"),
            if (i % 2 == 1) word.uppercase() else word)
    }
    /**
     * JUnit builds a new instance for each test, so each test gets its own server, shut down in
     * tearDown.
     */
    private val server = TestServer(TestServer.words(3), questions)

    @After
    fun tearDown() = server.shutdown()

    private val correctColor get() = color(R.color.correct_background)
    private val wrongColor get() = color(R.color.wrong_background)
    private val plainColor get() = color(R.color.White)
    private fun color(id: Int) = RuntimeEnvironment.getApplication().getColor(id)
    /**
     * Reads the fill colour of the option's GradientDrawable; the cast fails if the background is
     * of another kind.
     */
    private fun bg(view: View) = (view.background as GradientDrawable).color!!.defaultColor

    private fun startScreen(activity: MainActivity): View {
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.quizStartFragment
        return AppDriver.waitFor("the quiz start screen") {
            (AppDriver.currentFragment(activity) as? QuizStartFragment)?.view?.takeIf { it.isShown }
        }
    }

    /** Taps Play! and waits for the first question. */
    private fun play(activity: MainActivity, start: View): View {
        val button = start.findViewById<Button>(R.id.start_button)
        button.performClick()
        // The loading layout shows right after the tap, before any question arrives.
        assertEquals(View.VISIBLE, start.findViewById<View>(R.id.quiz_load_layout).visibility)
        // Waits, with the longer limit of 30, until the quiz view shows question 0, recognised by
        // option2 reading palabra0.
        return AppDriver.waitFor("the first question", 30) {
            (AppDriver.currentFragment(activity) as? QuizFragment)?.view
                ?.takeIf { it.findViewById<TextView>(R.id.option2).text == "palabra0" }
        }
    }

    /** The fragment's player for the right or the wrong sound. */
    private fun sound(activity: MainActivity, right: Boolean) = QuizFragment::class.java
        .getDeclaredField(if (right) "mediaPlayerCorrectSound" else "mediaPlayerWrongSound")
        .apply { isAccessible = true }.get(AppDriver.currentFragment(activity)) as MediaPlayer

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /** Waits for the start screen after the quiz, checks score, rows and the button. */
    private fun checkResults(activity: MainActivity, score: String, right: Set<Int>) {
        // Waiting for the score text rules out the start screen as it looked before the quiz.
        val start = AppDriver.waitFor("the start screen with the score") {
            (AppDriver.currentFragment(activity) as? QuizStartFragment)?.view
                ?.takeIf { it.isShown && text(it, R.id.quiz_result_score) == score }
        }
        AppDriver.pump(200)
        assertEquals("Play Again!", text(start, R.id.start_button))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bottom_navigation).visibility)
        assertEquals(View.GONE, start.findViewById<View>(R.id.quiz_result_placeholder).visibility)
        val rows = start.findViewById<RecyclerView>(R.id.result_recycler_view)
        // RecyclerView only holds children for rows on screen, so this count of ten depends on the
        // tall screen set in @Config.
        assertEquals(10, rows.childCount)
        for (i in 0 until 10) {
            val row = rows.getChildAt(i)
            // Results show the answer with its first letter upper-cased: "palabra0" becomes
            // "Palabra0", while "PALABRA1" stays as it is.
            assertEquals(if (i % 2 == 1) "PALABRA$i" else "Palabra$i", text(row, R.id.quiz_result_item_answer))
            assertEquals("meaning $i; more: detail", text(row, R.id.quiz_result_item_meaning))
            val mark = shadowOf(row.findViewById<ImageView>(R.id.quiz_result_item_image).drawable).createdFromResId
            assertEquals("row $i", if (i in right) R.mipmap.correct_round else R.mipmap.wrong_round, mark)
        }
    }

    @Test
    fun aWholeQuizColoursPicksCountsTheScoreAndListsTheResults() {
        val activity = AppDriver.launch(server.baseUrl)
        val start = startScreen(activity)
        assertEquals("Play!", text(start, R.id.start_button))
        val quiz = play(activity, start)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.bottom_navigation).visibility)
        val options = listOf(R.id.option1, R.id.option2, R.id.option3, R.id.option4).map { quiz.findViewById<TextView>(it) }
        val next = quiz.findViewById<Button>(R.id.next)
        // Questions 0, 3 and 5 are answered right and 1 and 4 wrong; the rest are skipped with
        // Next while it still reads Skip.
        val right = setOf(0, 3, 5)
        for (i in 0 until 10) {
            AppDriver.waitFor("question ${i + 1}") { quiz.takeIf { text(it, R.id.meaning) == "meaning $i" } }
            assertEquals(listOf("otra$i", "palabra$i", "falsa$i", "nada$i"), options.map { it.text.toString() })
            assertEquals("Skip", next.text.toString())
            // Before a pick, every option has the plain background and opaque black text.
            assertTrue(options.all { bg(it) == plainColor && it.currentTextColor == 0xFF000000.toInt() })
            // For example, at i = 5 the right picks before it are 0 and 3, so the label reads
            // "Correct 2 | Question 6".
            val correctSoFar = right.count { it < i }
            assertEquals("Correct $correctSoFar | Question ${i + 1}", text(quiz, R.id.quizAccuracy))
            if (i in right || i == 1 || i == 4) {
                // A right pick on some, a wrong one on others; a second pick does nothing.
                val pick = if (i in right) 1 else 2
                options[pick].performClick()
                // The pick on option4 comes second, so it must be ignored; that option's
                // background stays plain below.
                options[3].performClick()
                assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(sound(activity, i in right)).state)
                AppDriver.pump(100)
                // The answer option turns to the correct colour with white text (-1 is opaque
                // white), whichever option was picked.
                assertEquals(correctColor, bg(options[1]))
                assertEquals(-1, options[1].currentTextColor)
                assertEquals(if (pick == 2) wrongColor else plainColor, bg(options[2]))
                assertEquals(if (pick == 2) -1 else 0xFF000000.toInt(), options[2].currentTextColor)
                assertEquals(plainColor, bg(options[3]))
                assertEquals("Next", next.text.toString())
                // The count rises only on a right pick; a wrong one leaves it unchanged.
                val correctNow = correctSoFar + if (i in right) 1 else 0
                assertEquals("Correct $correctNow | Question ${i + 1}", text(quiz, R.id.quizAccuracy))
            }
            next.performClick()
        }
        // Skipped and wrong questions both show the wrong mark, so only rows 0, 3 and 5 are marked
        // right, giving 3 of 10.
        checkResults(activity, "Score 3/10", right)
    }

    @Test
    fun aFailingServerToastsAndShowsTheStartLayoutAgain() {
        // With the server failing, the load ends in the connection toast, and the start layout
        // returns with the loading layout and ad_text hidden.
        server.failing = true
        val activity = AppDriver.launch(server.baseUrl)
        val start = startScreen(activity)
        start.findViewById<Button>(R.id.start_button).performClick()
        AppDriver.waitFor("the connection toast") {
            ShadowToast.getTextOfLatestToast()?.takeIf { it == "Connection Error. Please try again!" }
        }
        assertEquals(View.VISIBLE, start.findViewById<View>(R.id.quiz_start_layout).visibility)
        assertEquals(View.GONE, start.findViewById<View>(R.id.quiz_load_layout).visibility)
        assertEquals(View.GONE, start.findViewById<View>(R.id.ad_text).visibility)
        assertTrue(AppDriver.currentFragment(activity) is QuizStartFragment)
    }

    private fun exitDialog(): AlertDialog {
        // The latest dialog counts only once it is showing and is an AlertDialog; its message must
        // be the exit question.
        val dialog = AppDriver.waitFor("the exit dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } as? AlertDialog }
        assertEquals("Are you sure you want to exit the quiz?", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        return dialog
    }

    @Test
    fun exitAsksFirstNoStaysAndYesHandsTheResultsBack() {
        val activity = AppDriver.launch(server.baseUrl)
        val quiz = play(activity, startScreen(activity))
        // option2 is question 0's answer, so this is the only right pick before exiting.
        quiz.findViewById<TextView>(R.id.option2).performClick()
        quiz.findViewById<View>(R.id.back_button).performClick()
        // No closes the dialog and leaves the quiz running, with the bottom navigation still
        // hidden.
        exitDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        AppDriver.pump(300)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(AppDriver.currentFragment(activity) is QuizFragment)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.bottom_navigation).visibility)

        // The system back press asks the same question as the back button.
        activity.onBackPressedDispatcher.onBackPressed()
        exitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Unanswered questions count as wrong, so exiting after one right pick gives 1 of 10 with
        // only row 0 marked right.
        checkResults(activity, "Score 1/10", setOf(0))
    }

    @Test
    fun theViewModelEndsOnTheLastQuestionAndMatchesAnswersIgnoringCase() {
        // No activity is launched here, so the base URL is set directly, and only three questions
        // are served.
        ApiURLS.BASE_URL = server.baseUrl
        server.questions = questions.take(3)
        val start = QuizStartViewModel()
        start.loadQuizData()
        AppDriver.waitFor("the questions", 30) { start.quizQuestions.value }
        val model = QuizViewModel()
        model.init(start)
        // getMeaning keeps the text before the first ';' or ':', e.g. "meaning 0; more: detail"
        // gives "meaning 0", and "to eat: to dine; more" gives "to eat".
        assertEquals("meaning 0", model.getMeaning(model.question.value!!.meaning!!))
        assertEquals("to eat", model.getMeaning("to eat: to dine; more"))
        // Question 0's answer is "palabra0" and question 1's is "PALABRA1", so both checks pass
        // only if case is ignored.
        assertTrue(model.correct("PALABRA0"))
        assertFalse(model.correct("otra0"))
        model.nextQuestion()
        assertTrue(model.correct("palabra1"))
        model.markCorrect(model.questionIndex.value!!)
        // markCorrect flags only the current index, 1, so the three results read false, true,
        // false.
        assertEquals(listOf(false, true, false), model.resultList.map { it.isCorrect })
        model.nextQuestion()
        assertEquals(false, model.ended.value)
        model.nextQuestion()
        model.nextQuestion()
        // Calls past the third question set ended and leave the index and question on the last
        // one, index 2.
        assertEquals(true, model.ended.value)
        assertEquals(2, model.questionIndex.value)
        assertEquals("palabra2", model.question.value!!.answer)
    }
}
