/*
 * Opens the reference chart from the main screen, then checks its toolbar title, its first page
 * title and a list of 42 rows. One row is exercised twice: a tap must post that number's sound to
 * the view model's live data and raise the shared interstitial click counter by one, and a long
 * press must put the Russian word on the clipboard and in a toast. The toolbar's navigation button
 * then returns to the main screen.
 */
package tfe.mobilesoft.number.russian

import android.content.ClipboardManager
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ReferenceChartTest : AppTest() {
    @Test
    fun chartListsPlaysCopiesAndGoesBack() {
        tap(R.id.tvReference)
        waitUntil("reference chart") { destination() == R.id.nav_reference_chart }
        // Waiting for a non-null adapter keeps the getPageTitle call and the list lookup below
        // from failing on null.
        waitUntil("chart page") { view<ViewPager>(R.id.viewpager).adapter != null }
        idle(500)
        val toolbar = view<Toolbar>(R.id.includeLayoutToolBar)
        assertEquals(activity.getString(R.string.reference_chart), toolbar.title)
        val pager = view<ViewPager>(R.id.viewpager)
        assertEquals(activity.getString(R.string.number), pager.adapter!!.getPageTitle(0))
        val list = find(pager) { it is RecyclerView } as RecyclerView
        // The 42 rows run from numeral 0 to 41, so adapter position 25 holds the numeral 25, as
        // the check on the row text confirms.
        assertEquals(42, list.adapter!!.itemCount)

        // Row 25: a tap plays number_25 and counts toward the interstitial rule.
        list.scrollToPosition(25)
        idle(500)
        // The holder exists only once row 25 has been laid out, which is why the scroll is
        // followed by idling.
        val row = list.findViewHolderForAdapterPosition(25)!!.itemView
        assertEquals("25", row.findViewById<TextView>(R.id.tvNumeral).text.toString())
        // The counter is read before the tap, so the check holds whatever value earlier taps left
        // in it.
        val clicksBefore = tfe.mobilesoft.number.russian.utils.countClickToShowInterstitialAds
        tap(row)
        assertEquals(R.raw.number_25, activity.mMainViewModel.mPlaySoundAndDisplayInterstitialLiveData.value)
        assertEquals(clicksBefore + 1, tfe.mobilesoft.number.russian.utils.countClickToShowInterstitialAds)

        // A long press copies the Russian word and shows it.
        row.performLongClick()
        idle(500)
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        // The copied text is the Russian word for 25, matching the row tapped above.
        assertEquals("двадцать пять", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("двадцать пять", ShadowToast.getTextOfLatestToast())

        tap(find(toolbar) { it is android.widget.ImageButton }!!)
        waitUntil("main screen") { destination() == R.id.nav_main }
    }
}
