/*
 * Four number levels whose values run 0 to 3.
 */
package tfe.mobilesoft.number.russian.utils

enum class NumberLevel(val value: Int) {
    NUMBER_LEVEL_1(0),
    NUMBER_LEVEL_2(1),
    NUMBER_LEVEL_3(2),
    NUMBER_LEVEL_4(3)
}
