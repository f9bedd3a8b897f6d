/*
 * Wraps a click listener and drops any click that arrives less than 200 ms after the last accepted
 * one.
 */
package tfe.mobilesoft.number.russian.utils

import android.os.SystemClock
import android.view.View

class OnSingleClickListener(
    private val onClickListener: View.OnClickListener
) : View.OnClickListener {
    companion object {
        /**
         * Kept in the companion, so one timestamp is shared by every instance; a click on one
         * wrapped view also blocks all others for 200 ms.
         */
        private var mLastClickTime: Long = 0
        private const val DELAY_MILLIS = 200L
        private const val TAG = "OnSingleClick"
    }

    constructor(listener: (View) -> Unit) : this(View.OnClickListener { view -> listener(view) })

    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < DELAY_MILLIS) {
            return
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        onClickListener.onClick(v)
    }
}
