/*
 * Wraps Log.d behind a compile-time flag and prefixes each tag with "DEV: ".
 */
package tfe.mobilesoft.number.russian.utils

import android.util.Log

object Logger {

    private const val IS_DEBUG_MODE = false

    fun d(TAG: String, msg: String) {
        if (IS_DEBUG_MODE) {
            Log.d("DEV: $TAG", msg)
        }
    }

}
