/*
 * Common fragment base with helpers that attach or clear one click listener across many views. It
 * also holds two mutable fields that subclasses read and write.
 */
package tfe.mobilesoft.number.russian.ui

import android.view.View
import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {
    protected var mDoubleBackToExitPressedOnce = false

    protected fun View.OnClickListener.listenToViews(vararg views: View) {
        for (v in views) {
            v.setOnClickListener(this)
        }
    }

    protected fun removeListenToViews(vararg views: View) {
        for (v in views) {
            v.setOnClickListener(null)
        }
    }

    protected var mLastClickTime: Long = 0
}
