package tfe.mobilesoft.number.russian

import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tfe.mobilesoft.number.russian.ui.dialogs.ResultDialogFragment
import tfe.mobilesoft.number.russian.utils.FreakingType
import tfe.mobilesoft.number.russian.utils.SessionManager

@RunWith(RobolectricTestRunner::class)
class FreakingGameTest : AppTest() {
    private fun string(name: String) =
        activity.getString(activity.resources.getIdentifier(name, "string", activity.packageName))

    private fun heardNumber() = activity.resources
        .getResourceEntryName(activity.mMainViewModel.mPlaySoundLiveData.value!!).substringAfterLast('_').toInt()

    /** Says true or false to each item, rightly when [right], and returns the result dialog's score. */
    private fun playRound(count: Int, shownIsTrue: () -> Boolean, right: Boolean = true): String {
        repeat(count) { i ->
            assertEquals("${i + 1}/$count", text(R.id.tvProgress))
            val sayTrue = shownIsTrue() == right
            tap(if (sayTrue) R.id.frameLayoutBtnTrue else R.id.frameLayoutBtnFalse)
            idle(1500)
        }
        val screen = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
        val result = screen.childFragmentManager.findFragmentByTag(ResultDialogFragment::class.java.name) as ResultDialogFragment
        val score = result.requireView().findViewById<TextView>(R.id.tvScoreValue).text.toString()
        tap(result.requireView().findViewById(R.id.btnExit))
        waitUntil("main screen") { destination() == R.id.nav_main }
        return score
    }

    @Test
    fun soundGameRound() {
        tap(R.id.radioButtonFreaking)
        tap(R.id.cbNumberLevel1)
        tap(R.id.btnPlay)
        waitUntil("sound game") { destination() == R.id.nav_freaking_game_one_sound }
        assertEquals("10/10", playRound(10, { text(R.id.tvAnswer) == "${heardNumber()}" }))
    }

    @Test
    fun letterGameRound() {
        SessionManager(RuntimeEnvironment.getApplication()).setFreakingType(FreakingType.FREAKING_TYPE_LEVEL_3.value)
        tap(R.id.radioButtonFreaking)
        tap(R.id.cbNumberLevel2)
        tap(R.id.btnPlay)
        waitUntil("letter game") { destination() == R.id.nav_freaking_game_two_letter }
        val shownIsTrue = { text(R.id.tvAnswer) == string("number_written_ru_${text(R.id.tvQuestion)}") }
        assertEquals("0/10", playRound(10, shownIsTrue, right = false))
    }

    @Test
    fun timeoutCountsWrongAndMovesOn() {
        tap(R.id.radioButtonFreaking)
        tap(R.id.cbNumberLevel1)
        tap(R.id.btnPlay)
        waitUntil("sound game") { destination() == R.id.nav_freaking_game_one_sound }
        idle(8500)
        assertEquals("2/10", text(R.id.tvProgress))
        assertFalse(activity.mMainViewModel.mListFreakingGameSound.any { it.isAnswerIsTrueOrFalse })
    }
}
