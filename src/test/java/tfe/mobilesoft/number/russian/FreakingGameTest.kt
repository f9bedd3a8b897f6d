/*
 * Robolectric tests of the true-or-false game in its sound and letter forms. answerAll checks
 * progress for each item, works out whether the shown answer matches the asked number and taps
 * True or False, so a round can be answered right or wrong on purpose. playRoundAndRetake plays a
 * full round rightly, retakes, lets the first item time out, answers the rest and returns both
 * scores. A third test checks that a timeout both advances the game and records a wrong answer.
 */
package tfe.mobilesoft.number.russian

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tfe.mobilesoft.number.russian.utils.FreakingType
import tfe.mobilesoft.number.russian.utils.SessionManager

@RunWith(RobolectricTestRunner::class)
class FreakingGameTest : AppTest() {
    /**
     * Looks up a string by its resource name, for names built at run time.
     */
    private fun string(name: String) =
        activity.getString(activity.resources.getIdentifier(name, "string", activity.packageName))

    /**
     * Parses the number from the entry name of the last posted sound resource, taking the digits
     * after the last underscore: number_0 gives 0.
     */
    private fun heardNumber() = activity.resources
        .getResourceEntryName(activity.mMainViewModel.mPlaySoundLiveData.value!!).substringAfterLast('_').toInt()

    /** Says true or false to items [from] to the last, rightly when [right]. */
    private fun answerAll(count: Int, shownIsTrue: () -> Boolean, right: Boolean = true, from: Int = 0) {
        (from until count).forEach { i ->
            assertEquals("${i + 1}/$count", text(R.id.tvProgress))
            // A shown-true item with right=true taps True. With right=false the reply flips, so
            // the same item taps False.
            val sayTrue = shownIsTrue() == right
            tap(if (sayTrue) R.id.frameLayoutBtnTrue else R.id.frameLayoutBtnFalse)
            // The 1500 ms pause lets the answer feedback pass and the next item appear before the
            // next progress check.
            idle(1500)
        }
    }

    /**
     * Plays a round all right, taps Retake, lets the first item (right in the first round) time
     * out and answers the rest as [right] says; returns both scores and exits.
     */
    private fun playRoundAndRetake(count: Int, shownIsTrue: () -> Boolean, right: Boolean): List<String> {
        answerAll(count, shownIsTrue)
        val first = score()
        tap(result().findViewById(R.id.btnRetake))
        assertEquals("1/$count", text(R.id.tvProgress))
        // 8500 ms without a tap lets the first item's timer run out, so that item counts as wrong.
        idle(8500)
        answerAll(count, shownIsTrue, right, from = 1)
        val second = score()
        tap(result().findViewById(R.id.btnExit))
        waitUntil("main screen") { destination() == R.id.nav_main }
        return listOf(first, second)
    }

    @Test
    fun soundGameRound() {
        tap(R.id.radioButtonFreaking)
        tap(R.id.cbNumberLevel1)
        tap(R.id.btnPlay)
        waitUntil("sound game") { destination() == R.id.nav_freaking_game_one_sound }
        recreate()
        // The second round scores 9/10: nine right answers plus the one timeout.
        assertEquals(listOf("10/10", "9/10"), playRoundAndRetake(10, { text(R.id.tvAnswer) == "${heardNumber()}" }, right = true))
    }

    @Test
    fun letterGameRound() {
        // This runs before the lazily built activity starts, so the setting is already stored when
        // Play opens the letter game.
        SessionManager(RuntimeEnvironment.getApplication()).setFreakingType(FreakingType.FREAKING_TYPE_LEVEL_3.value)
        tap(R.id.radioButtonFreaking)
        tap(R.id.cbNumberLevel2)
        tap(R.id.btnPlay)
        waitUntil("letter game") { destination() == R.id.nav_freaking_game_two_letter }
        recreate()
        val shownIsTrue = { text(R.id.tvAnswer) == string("number_written_ru_${text(R.id.tvQuestion)}") }
        // The second round scores 0/10: nine deliberate wrong answers plus the timeout.
        assertEquals(listOf("10/10", "0/10"), playRoundAndRetake(10, shownIsTrue, right = false))
    }

    @Test
    fun timeoutCountsWrongAndMovesOn() {
        tap(R.id.radioButtonFreaking)
        tap(R.id.cbNumberLevel1)
        tap(R.id.btnPlay)
        waitUntil("sound game") { destination() == R.id.nav_freaking_game_one_sound }
        idle(8500)
        // With no tap the game moved to the second item, and no item is marked as answered
        // correctly.
        assertEquals("2/10", text(R.id.tvProgress))
        assertFalse(activity.mMainViewModel.mListFreakingGameSound.any { it.isAnswerIsTrueOrFalse })
    }
}
