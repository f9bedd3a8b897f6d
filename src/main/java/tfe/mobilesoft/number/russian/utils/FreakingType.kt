/*
 * Eight levels mapped to the consecutive Int values 0 through 7, so each value equals its ordinal.
 */
package tfe.mobilesoft.number.russian.utils

// type freaking return show answer
enum class FreakingType(val value: Int) {
    FREAKING_TYPE_LEVEL_1(0),
    FREAKING_TYPE_LEVEL_2(1),
    FREAKING_TYPE_LEVEL_3(2),
    FREAKING_TYPE_LEVEL_4(3),
    FREAKING_TYPE_LEVEL_5(4),
    FREAKING_TYPE_LEVEL_6(5),
    FREAKING_TYPE_LEVEL_7(6),
    FREAKING_TYPE_LEVEL_8(7),
}
