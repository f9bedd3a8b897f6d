package tfe.mobilesoft.number.russian.utils

// const val variable fontTypeJapanese use save share user e choose font
enum class JapaneseFontType(val value: Int) {
    /**
     * getFontTypeInFontFolder maps values 0..13. Changing a number changes which font a stored
     * choice resolves to.
     */
    JAPANESE_FONT_TYPE_1(0),
    JAPANESE_FONT_TYPE_2(1),
    JAPANESE_FONT_TYPE_3(2),
    JAPANESE_FONT_TYPE_4(3),
    JAPANESE_FONT_TYPE_5(4),
    JAPANESE_FONT_TYPE_6(5),
    JAPANESE_FONT_TYPE_7(6),
    JAPANESE_FONT_TYPE_8(7),
    JAPANESE_FONT_TYPE_9(8),
    JAPANESE_FONT_TYPE_10(9),
    JAPANESE_FONT_TYPE_11(10),
    JAPANESE_FONT_TYPE_12(11),
    JAPANESE_FONT_TYPE_13(12),
    JAPANESE_FONT_TYPE_14(13),
}
