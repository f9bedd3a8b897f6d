/*
 * Robolectric tests of the four-answer quiz in its sound and letter forms. answerAll reads the
 * asked number from the played sound resource on the sound page, or from the question text
 * otherwise. It maps that number to the expected label and taps a button that matches or does not
 * match, so a round can be played all right or all wrong. The tests check round scores, a Retake
 * round with one timeout, the timeout on its own, the double-Back exit, and when the rate-us
 * question follows a round.
 */
package tfe.mobilesoft.number.russian

import android.content.Intent
import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import tfe.mobilesoft.number.russian.ui.dialogs.ResultDialogFragment
import tfe.mobilesoft.number.russian.ui.dialogs.YesNoDialogFragment
import tfe.mobilesoft.number.russian.utils.QuizType
import tfe.mobilesoft.number.russian.utils.SessionManager

@RunWith(RobolectricTestRunner::class)
class QuizTest : AppTest() {
    /**
     * The four answer buttons, searched in this order.
     */
    private val answers = listOf(R.id.btnAnswer0, R.id.btnAnswer1, R.id.btnAnswer2, R.id.btnAnswer3)

    /**
     * Takes the digits after the last underscore: number_12 gives 12.
     */
    private fun number(resName: String) = resName.substringAfterLast('_').toInt()

    /** The number that the question page asks for: by the sound it played, or by its written question. */
    private fun askedNumber(): Int = if (destination() == R.id.nav_quiz_type_one) {
        number(activity.resources.getResourceEntryName(activity.mMainViewModel.mPlaySoundLiveData.value!!))
    } else {
        text(R.id.tvQuestion).toInt()
    }

    /** Answers questions [from] to the last, all rightly or all wrongly. */
    private fun answerAll(count: Int, rightAnswer: (Int) -> String, right: Boolean = true, from: Int = 0) {
        (from until count).forEach { i ->
            assertEquals("${i + 1}/$count", text(R.id.tvProgress))
            val wanted = rightAnswer(askedNumber())
            // With right=true this taps the button whose text equals wanted; with right=false, the
            // first one whose text differs. If no button fits, first throws and the test fails.
            val button = answers.map { view<Button>(it) }.first { (it.text.toString() == wanted) == right }
            tap(button)
            idle(1500)
        }
    }

    /** Taps Retake and lets the first question of the new round time out. */
    private fun retakeAndTimeOut(count: Int) {
        tap(result().findViewById(R.id.btnRetake))
        assertEquals("1/$count", text(R.id.tvProgress))
        // 12500 ms without a tap lets the first question's timer run out, so it counts as wrong
        // and the quiz moves on.
        idle(12500)
    }

    private fun play(vararg levels: Int) {
        levels.forEach { tap(it) }
        tap(R.id.btnPlay)
    }

    @Test
    fun soundQuizRoundResultAndExit() {
        play(R.id.cbNumberLevel1)
        waitUntil("sound quiz") { destination() == R.id.nav_quiz_type_one }
        recreate()
        // In the sound quiz the right label is the number's digits, so 7 must be answered "7".
        answerAll(10, { "$it" })
        assertEquals("10/10", score())
        // After Retake, a question that was right in the first round and now times out is wrong.
        retakeAndTimeOut(10)
        answerAll(10, { "$it" }, from = 1)
        assertEquals("9/10", score())
        tap(result().findViewById(R.id.btnExit))
        waitUntil("main screen") { destination() == R.id.nav_main }
    }

    @Test
    fun letterQuizRoundResultAndExit() {
        // This is stored before the lazily built activity starts, and with it Play opens the
        // letter quiz.
        SessionManager(RuntimeEnvironment.getApplication()).setQuizType(QuizType.QUIZ_TYPE_LEVEL_3.value)
        play(R.id.cbNumberLevel4)
        waitUntil("letter quiz") { destination() == R.id.nav_quiz_type_two }
        recreate()
        val word = { n: Int -> activity.getString(activity.resources.getIdentifier("number_written_ru_$n", "string", activity.packageName)) }
        // Level 4 alone gives 12 questions. The right label is the string resource named
        // number_written_ru_ plus the number.
        answerAll(12, word)
        assertEquals("12/12", score())
        // After Retake, a question that was right in the first round and now times out is wrong.
        retakeAndTimeOut(12)
        answerAll(12, word, right = false, from = 1)
        // The second round scores 0/12: eleven deliberate wrong answers plus the timeout.
        assertEquals("0/12", score())
        tap(result().findViewById(R.id.btnExit))
        waitUntil("main screen") { destination() == R.id.nav_main }
    }

    @Test
    fun timeoutCountsWrongAndMovesOn() {
        play(R.id.cbNumberLevel1)
        waitUntil("sound quiz") { destination() == R.id.nav_quiz_type_one }
        idle(12500)
        // With no answer the quiz moved to the second question, and no question is marked as
        // answered correctly.
        assertEquals("2/10", text(R.id.tvProgress))
        assertFalse(activity.mMainViewModel.mListQuizOneSound.any { it.isAnswerIsTrueOrFalse })
    }

    @Test
    fun doubleBackAsksAndLeaves() {
        play(R.id.cbNumberLevel1)
        waitUntil("sound quiz") { destination() == R.id.nav_quiz_type_one }
        activity.onBackPressed()
        idle()
        // The first Back only shows this toast; the second Back opens the yes/no dialog.
        assertEquals(activity.getString(R.string.double_click_back), ShadowToast.getTextOfLatestToast())
        activity.onBackPressed()
        idle()
        assertNotNull(dialog(YesNoDialogFragment::class.java.name))
        answerYes()
        waitUntil("main screen") { destination() == R.id.nav_main }
    }

    @Test
    fun rateUsFollowsFourteenRightAnswersOnline() {
        // Levels 1 and 2 give 20 questions, so an all-right round yields 20 right answers. The
        // 10-answer round in noRateUsBelowFourteen gets no question.
        play(R.id.cbNumberLevel1, R.id.cbNumberLevel2)
        waitUntil("sound quiz") { destination() == R.id.nav_quiz_type_one }
        answerAll(20, { "$it" })
        assertNotNull(dialog(YesNoDialogFragment::class.java.name))
        answerYes()
        // Yes records the click in the session manager and opens the store page.
        assertTrue(activity.mMainViewModel.mSessionManager.isClickRateApp)
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${activity.packageName}", store.dataString)
    }

    @Test
    fun noRateUsBelowFourteen() {
        play(R.id.cbNumberLevel1)
        waitUntil("sound quiz") { destination() == R.id.nav_quiz_type_one }
        answerAll(10, { "$it" })
        // An all-right round of 10 questions shows the result without the rate-us question.
        assertNull(dialog(YesNoDialogFragment::class.java.name))
    }

    @Test
    fun noRateUsOffline() {
        goOffline()
        play(R.id.cbNumberLevel1, R.id.cbNumberLevel2)
        waitUntil("sound quiz") { destination() == R.id.nav_quiz_type_one }
        answerAll(20, { "$it" })
        // Offline the result dialog still appears, but the rate-us question does not.
        assertNotNull(dialog(ResultDialogFragment::class.java.name))
        assertNull(dialog(YesNoDialogFragment::class.java.name))
    }
}
