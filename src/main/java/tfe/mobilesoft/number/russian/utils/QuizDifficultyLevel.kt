/*
 * Three difficulty levels holding Long values 12000, 8000 and 4000.
 */
package tfe.mobilesoft.number.russian.utils

enum class QuizDifficultyLevel(val value: Long) {
    LEVEL_EASY(12000L),
    LEVEL_MEDIUM(8000L),
    LEVEL_MAX(4000L)
}
