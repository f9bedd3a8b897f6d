/*
 * Small helpers that open another activity, run a callback on the main thread after a delay, and
 * turn a score into a star rating from 0 to 5 in half steps.
 */
package tfe.mobilesoft.number.russian.utils

import android.content.Intent
import android.os.Handler
import android.os.Looper

import androidx.appcompat.app.AppCompatActivity

import tfe.mobilesoft.number.russian.R
import tfe.mobilesoft.number.russian.interfaces.DelayCallback

object Utils {
    fun intent2Activity(activity: AppCompatActivity, toClass: Class<*>, isTransition: Boolean, isFinish: Boolean) {
        val intent = Intent(activity, toClass)
        // REORDER_TO_FRONT brings an existing instance of toClass to the front instead of starting
        // a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        activity.startActivity(intent)
        if (isTransition) {
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }
        if (isFinish) {
            activity.finishAfterTransition()
        }
    }
    /**
     * millis is passed straight to postDelayed; the callback runs on the main thread.
     */
    fun delay(millis: Int,delayCallback: DelayCallback) {
        Handler(Looper.getMainLooper()).postDelayed({
            delayCallback.afterDelay()
        }, millis.toLong())
    }
    /**
     * Scales the ratio to 0 to 5 and rounds up to the next 0.5: 7 of 10 gives 3.5, which returns
     * 3.5f, and 8 of 12 gives 3.33, which also returns 3.5f. A zero totalAlphabet makes score
     * infinite or NaN, which no range matches, so the else branch returns 0.
     */
    fun countRating(totalScore: Int, totalAlphabet: Int): Float {
        val score = 5f * totalScore / totalAlphabet

        return when {
            score <= 0.3 -> 0.0f
            score > 0.3 && score <= 0.5 -> 0.5f
            score > 0.5 && score <= 1 -> 1.0f
            score > 1 && score <= 1.5 -> 1.5f
            score > 1.5 && score <= 2 -> 2.0f
            score > 2 && score <= 2.5 -> 2.5f
            score > 2.5 && score <= 3 -> 3.0f
            score > 3 && score <= 3.5 -> 3.5f
            score > 3.5 && score <= 4 -> 4.0f
            score > 4 && score <= 4.5 -> 4.5f
            score > 4.5 && score <= 5 -> 5.0f
            else -> 0.0f
        }
    }
}
