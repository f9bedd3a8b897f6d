/*
 * Three difficulty levels, each carrying a Long that halves from easy to max.
 */
package tfe.mobilesoft.number.russian.utils

enum class FreakingDifficultyLevel(val value: Long) {
    LEVEL_EASY(8000L),
    LEVEL_MEDIUM(4000L),
    LEVEL_MAX(2000L),
}
