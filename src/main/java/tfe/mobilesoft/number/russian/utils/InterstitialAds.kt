/*
 * Three named moments as plain constants, with no extra value attached.
 */
package tfe.mobilesoft.number.russian.utils

enum class InterstitialAds {
    AFTER_EXIT_FLASHCARD,
    AFTER_EXIT_QUIZ,
    CLICK_REFERENCE_CHART,
}
