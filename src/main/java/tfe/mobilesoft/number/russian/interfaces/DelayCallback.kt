/*
 * One-method interface whose afterDelay implementers supply as a callback.
 */
package tfe.mobilesoft.number.russian.interfaces

interface DelayCallback {
    fun afterDelay()
}
