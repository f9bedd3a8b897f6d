/*
 * Two in-app product identifiers, each held as the string skusValue.
 */
package tfe.mobilesoft.number.russian.utils

enum class InAppSKUS(val skusValue: String) {
    PRO_VERSION("pro"),
    PREMIUM_VERSION("premium")
}
