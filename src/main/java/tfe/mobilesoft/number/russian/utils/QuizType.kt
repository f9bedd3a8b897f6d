/*
 * Eight quiz types whose value is their zero-based position, 0 to 7.
 */
package tfe.mobilesoft.number.russian.utils

enum class QuizType(val value: Int) {
    QUIZ_TYPE_LEVEL_1(0),
    QUIZ_TYPE_LEVEL_2(1),
    QUIZ_TYPE_LEVEL_3(2),
    QUIZ_TYPE_LEVEL_4(3),
    QUIZ_TYPE_LEVEL_5(4),
    QUIZ_TYPE_LEVEL_6(5),
    QUIZ_TYPE_LEVEL_7(6),
    QUIZ_TYPE_LEVEL_8(7)
}
