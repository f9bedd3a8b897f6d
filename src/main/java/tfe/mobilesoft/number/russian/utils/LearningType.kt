/*
 * Three learning modes, each mapped to an Int value from 0 to 2.
 */
package tfe.mobilesoft.number.russian.utils

enum class LearningType(val value: Int) {
    LEARNING_QUIZ(0),
    LEARNING_FLASHCARD(1),
    LEARNING_FREAKING(2),
}
