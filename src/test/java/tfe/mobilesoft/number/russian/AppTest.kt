package tfe.mobilesoft.number.russian

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import org.junit.Before
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import tfe.mobilesoft.number.russian.activities.MainActivity
import tfe.mobilesoft.number.russian.ui.dialogs.ResultDialogFragment

/**
 * Runs the app as a person would: MainActivity, taps with time between them (the app ignores
 * taps closer than its debounce), and the main looper run until the screen settles.
 */
abstract class AppTest {
    /**
     * Android has one Application per process; Robolectric makes one per test, but the default
     * AndroidViewModel factory keeps the first in a static. Forget it, so view models get this
     * test's Application (and its preferences).
     */
    @Before
    fun forgetEarlierApplication() {
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
    }

    protected val controller by lazy {
        Robolectric.buildActivity(MainActivity::class.java).setup().also { idle(1000) }
    }

    protected val activity: MainActivity get() = controller.get()

    /** A configuration change: the activity is rebuilt and the screen on show must carry on. */
    protected fun recreate() {
        controller.recreate()
        idle(1000)
    }

    protected fun idle(ms: Long = 100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    /** Lets the app's background work (Dispatchers.IO) finish and its results reach the screen. */
    protected fun waitUntil(what: String, condition: () -> Boolean) {
        repeat(200) {
            idle(50)
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("Timed out waiting for $what")
    }

    protected fun <T : View> view(id: Int): T = activity.findViewById(id)

    protected fun tap(id: Int) = tap(view<View>(id))

    protected fun tap(view: View) {
        idle(1000)
        view.performClick()
        idle(100)
    }

    protected fun destination(): Int? =
        activity.findNavController(R.id.nav_host_fragment).currentDestination?.id

    protected fun text(id: Int): String = view<TextView>(id).text.toString()

    /** A dialog that the screen of the main navigation host shows, by its tag. */
    protected fun dialog(tag: String) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!.childFragmentManager.findFragmentByTag(tag)

    protected fun result() = (dialog(ResultDialogFragment::class.java.name) as ResultDialogFragment).requireView()

    protected fun score() = result().findViewById<TextView>(R.id.tvScoreValue).text.toString()

    /** The text of the snackbar on screen, if any. */
    protected fun snackbar(): String? =
        find(activity.window.decorView) { it.id == com.google.android.material.R.id.snackbar_text }
            ?.let { (it as TextView).text.toString() }

    protected fun find(root: View, test: (View) -> Boolean): View? {
        if (test(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), test)?.let { return it }
        return null
    }

    protected fun goOffline() {
        val connectivity = activity.getSystemService(android.net.ConnectivityManager::class.java)
        shadowOf(connectivity).setActiveNetworkInfo(null)
    }

    /** Answers the open yes/no question with its positive button. */
    protected fun answerYes() {
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        tap(dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE))
    }
}
