/*
 * Robolectric tests of the floating menu on the main screen. openMenu taps the FAB and checks that
 * the five items and the backdrop are visible. The first test closes the menu by tapping the
 * backdrop and by pressing Back. It then opens each item in turn and checks the navigation
 * destination or the Intent the item starts. The offline test removes the active network first and
 * checks that the store and mail items do not leave the app.
 */
package tfe.mobilesoft.number.russian

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainMenuTest : AppTest() {
    /**
     * These five items are shown and hidden together by the FAB.
     */
    private val items = listOf(R.id.llAboutUs, R.id.llRateApp, R.id.llSendMail, R.id.llRemoveAds, R.id.llSetting)

    private fun openMenu() {
        tap(R.id.baseFab)
        items.forEach { assertEquals(View.VISIBLE, view<View>(it).visibility) }
        assertEquals(View.VISIBLE, view<View>(R.id.fabBg).visibility)
    }

    @Test
    fun menuItemsDoTheirJobs() {
        openMenu()
        // Tapping the backdrop closes the menu, just as Back does.
        tap(R.id.fabBg)
        idle(1000)
        items.forEach { assertEquals(View.GONE, view<View>(it).visibility) }
        // Back closes the open menu, each time it is open.
        repeat(2) {
            openMenu()
            activity.onBackPressedDispatcher.onBackPressed()
            idle(1000)
            items.forEach { assertEquals(View.GONE, view<View>(it).visibility) }
        }
        // Back was used up by closing the menu, so it never finished the activity.
        assertFalse(activity.isFinishing)

        openMenu()
        tap(R.id.llAboutUs)
        waitUntil("about us") { destination() == R.id.nav_about_us }
        // The about screen is a DialogFragment inside the nav host, taken as its last child
        // fragment.
        val about = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.last() as DialogFragment
        assertEquals("Version 1.2.3", about.requireView().findViewById<TextView>(R.id.tv_version).text.toString())
        about.dismiss()
        waitUntil("main screen") { destination() == R.id.nav_main }

        openMenu()
        tap(R.id.llRateApp)
        // nextStartedActivity removes the Intent it returns, so each check sees only the Intent
        // started by the tap just before it.
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${activity.packageName}", store.dataString)

        openMenu()
        tap(R.id.llSendMail)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The mail Intent is wrapped in a chooser and read back from EXTRA_INTENT.
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals("message/rfc822", mail.type)
        assertArrayEquals(arrayOf(activity.getString(R.string.mail)), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals(activity.getString(R.string.send_mail_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT))

        openMenu()
        tap(R.id.llRemoveAds)
        waitUntil("upgrade sheet") { destination() == R.id.nav_upgrade_app }
        // Back on the upgrade sheet returns to the main screen.
        activity.onBackPressed()
        waitUntil("main screen") { destination() == R.id.nav_main }

        openMenu()
        tap(R.id.llSetting)
        waitUntil("settings") { destination() == R.id.nav_setting }
    }

    @Test
    fun offlineRateAppAndMailSayNetworkUnavailable() {
        goOffline()
        openMenu()
        tap(R.id.llRateApp)
        // Offline, a snackbar appears instead of the store Intent.
        assertEquals(activity.getString(R.string.network_unavailable), snackbar())
        openMenu()
        tap(R.id.llSendMail)
        // Null means nothing was started, so the mail chooser is not launched offline.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
