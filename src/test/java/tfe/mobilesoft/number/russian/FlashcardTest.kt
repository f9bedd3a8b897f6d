/*
 * Robolectric tests of the flashcard mode, started from the main screen. One test first checks
 * that a paid-only option is refused, then picks two levels. It checks the pager's page count and
 * progress after a recreate, flips a card, plays its sound and confirms the exit. A second test
 * shows that Play with no level selected keeps the app on the main screen.
 */
package tfe.mobilesoft.number.russian

import android.view.View
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FlashcardTest : AppTest() {
    @Test
    fun playFlipHearAndLeave() {
        tap(R.id.radioButtonFlashcard)
        // Shuffle needs pro or premium: refused while unpaid.
        tap(R.id.cbShuffle)
        assertEquals(activity.getString(R.string.you_are_not_premium_or_pro), snackbar())
        assertEquals(false, view<android.widget.CheckBox>(R.id.cbShuffle).isChecked)
        tap(R.id.cbNumberLevel1)
        tap(R.id.cbNumberLevel3)
        tap(R.id.btnPlay)
        waitUntil("flashcards") { destination() == R.id.nav_flashcard }
        idle(500)
        // The two chosen levels give 20 cards, and progress counts from one.
        assertEquals("1/20", text(R.id.tvProgress))
        // The checks below run after the activity is rebuilt, so they cover restored state.
        recreate()
        val pager = view<ViewPager>(R.id.pager)
        assertEquals(20, pager.adapter!!.count)
        assertEquals("0", text(R.id.tvNumeral))
        // Page index 10 shows as 11/20, because progress is the index plus one.
        pager.currentItem = 10
        idle(500)
        assertEquals("11/20", text(R.id.tvProgress))

        // The first page's card turns over to the Russian word.
        pager.currentItem = 0
        idle(500)
        val front = view<View>(R.id.cardFront)
        tap(front)
        idle(1000)
        // The second idle lets the flip animation finish: front alpha 0, back alpha 1.
        assertEquals(0f, front.alpha)
        assertEquals(1f, view<View>(R.id.cardBack).alpha)
        assertEquals("ноль", text(R.id.tvNumberWrittenJp))

        // The sound button: the first tap loads number_0, the next one plays it.
        tap(R.id.frameLayoutSound)
        tap(R.id.frameLayoutSound)
        // mSoundPool is read by reflection from the activity's superclass, and the Robolectric
        // shadow records which resources were played.
        val pool = shadowOf(activity.javaClass.superclass.getDeclaredField("mSoundPool").let { it.isAccessible = true; it.get(activity) as android.media.SoundPool })
        assertEquals(true, pool.wasResourcePlayed(R.raw.number_0))

        tap(R.id.llBackArrow)
        // Leaving asks a yes/no question, and only the positive answer goes back.
        answerYes()
        waitUntil("main screen") { destination() == R.id.nav_main }
    }

    @Test
    fun playWithNoLevelStaysOnMain() {
        tap(R.id.radioButtonFlashcard)
        tap(R.id.btnPlay)
        waitUntil("snackbar") { snackbar() != null }
        assertEquals(activity.getString(R.string.message_select_at_least_one_item), snackbar())
        // No navigation happened: the app is still on nav_main.
        assertEquals(R.id.nav_main, destination())
    }
}
