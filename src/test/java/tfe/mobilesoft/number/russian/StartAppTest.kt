/*
 * Launches the activity the manifest names as launcher and runs pending main-thread work. It then
 * walks the visible view tree and prints each piece of text it finds. The test checks that the
 * launcher is MainActivity and that the play button, the mode choices and four number ranges
 * appear with their default check states. It also checks that the banner ad view is hidden.
 */
package tfe.mobilesoft.number.russian

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import tfe.mobilesoft.number.russian.activities.MainActivity

/**
 * The start: the manifest's launcher activity opens the main screen. Run alone, it is the README's
 * start command and prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartAppTest : AppTest() {
    @Test
    fun launcherOpensMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // setup() takes the activity through create, start, resume and visible, so its layout
        // exists before it is read.
        val activity = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<FragmentActivity>, launch).setup().get()
        // This runs posted tasks, including the load failure that AdView.loadAd posts to the main
        // looper, which leads to the banner hiding.
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        val shown = ArrayList<String>()
        collect(root, shown)
        println("Main screen of ${activity.javaClass.simpleName}:")
        shown.forEach { println("  $it") }
        assertTrue(activity is MainActivity)
        assertTrue(shown.containsAll(listOf("Play", "[x] Quiz", "[ ] Flashcard", "[ ] Freaking",
            "[ ] 0 – 9", "[ ] 10 – 19", "[ ] 20 – 29", "[ ] 30 – 41")))
        // No ad service answers, so the banner hides.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.adView).visibility)
    }

    /**
     * Depth-first walk where a view that is not visible skips its whole subtree. A checked
     * CompoundButton reading Quiz becomes "[x] Quiz", and a plain Button reading Play stays
     * "Play".
     */
    private fun collect(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) {
            out += if (view is CompoundButton) "[${if (view.isChecked) "x" else " "}] ${view.text}" else view.text.toString()
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }
}
