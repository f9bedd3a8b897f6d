/*
 * Both overloads wrap the given handler in OnSingleClickListener before setting it.
 */
package tfe.mobilesoft.number.russian.utils

import android.view.View

fun View.setOnSingleClickListener(l: View.OnClickListener) {
    setOnClickListener(OnSingleClickListener(l))
}

fun View.setOnSingleClickListener(l: (View) -> Unit) {
    setOnClickListener(OnSingleClickListener(l))
}
