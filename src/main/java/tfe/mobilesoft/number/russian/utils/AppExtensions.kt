/*
 * Applies font resources to text views and buttons as Context extensions. Each helper loads a
 * Typeface through ResourcesCompat from the application context and gives that one loaded object
 * to every target view. getFontTypeInFontFolder turns a stored JapaneseFontType value into the
 * font resource id that the other helpers take.
 */
package tfe.mobilesoft.number.russian.utils

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView
import androidx.annotation.FontRes
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat
import tfe.mobilesoft.number.russian.R

/**
 * The font is loaded once and shared by all vararg views. With no views passed, the load still
 * happens but nothing is assigned.
 */
fun Context.setFontForTextView(
    @FontRes font: Int = R.font.notosans_medium,
    vararg viewIds: TextView
) {
    val fontTypeFace = ResourcesCompat.getFont(this.applicationContext, font)

    viewIds.forEach {
        it.typeface = fontTypeFace
    }
}

fun Context.setFontForButton(
    @FontRes font: Int = R.font.notosans_medium,
    vararg viewIds: AppCompatButton
) {
    val fontTypeFace = ResourcesCompat.getFont(this.applicationContext, font)

    viewIds.forEach {
        it.typeface = fontTypeFace
    }
}

/**
 * The question and answer fonts are chosen separately. Because the first parameter has a default
 * and the second does not, a caller who wants to keep the default questionFont must use named
 * arguments; otherwise the first positional value binds to questionFont.
 */
fun Context.setFontForAnswerAndQuestionQuiz(
    @FontRes questionFont: Int = R.font.notosans_medium,
    textviewQuestionId: TextView,
    @FontRes answerFont: Int = R.font.notosans_medium,
    vararg buttonIds: AppCompatButton
) {
    val questionFontTypeFace = ResourcesCompat.getFont(this.applicationContext, questionFont)
    val answerFontTypeFace = ResourcesCompat.getFont(this.applicationContext, answerFont)

    textviewQuestionId.typeface = questionFontTypeFace

    buttonIds.forEach { button ->
        button.typeface = answerFontTypeFace
    }
}

/**
 * This follows the quiz variant, but with a single answer TextView in place of a vararg of
 * buttons, so the same named-argument rule applies to the defaults.
 */
fun Context.setFontForAnswerAndQuestionFreaking(
    @FontRes questionFont: Int = R.font.notosans_medium,
    textViewQuestionId: TextView,
    @FontRes answerFont: Int = R.font.notosans_medium,
    textViewAnswerId: TextView
) {
    val questionFontTypeFace = ResourcesCompat.getFont(this.applicationContext, questionFont)
    val answerFontTypeFace = ResourcesCompat.getFont(this.applicationContext, answerFont)

    textViewQuestionId.typeface = questionFontTypeFace
    textViewAnswerId.typeface = answerFontTypeFace
}

@FontRes
fun Context.getFontTypeInFontFolder(
    fontTypeSaveSharePre: Int = JapaneseFontType.JAPANESE_FONT_TYPE_1.value
): Int {
    // For example, a stored 3 matches JAPANESE_FONT_TYPE_4 and yields roboto_medium. Any value
    // outside 0..13, such as -1 or 14, falls to else and gives notosans_medium, the same as the
    // default.
    return when (fontTypeSaveSharePre) {
        JapaneseFontType.JAPANESE_FONT_TYPE_1.value -> R.font.notosans_medium

        JapaneseFontType.JAPANESE_FONT_TYPE_2.value -> R.font.gabriela_regular
        JapaneseFontType.JAPANESE_FONT_TYPE_3.value -> R.font.cormorant_infant_medium

        JapaneseFontType.JAPANESE_FONT_TYPE_4.value -> R.font.roboto_medium
        JapaneseFontType.JAPANESE_FONT_TYPE_5.value -> R.font.roboto_condensed_regular
        JapaneseFontType.JAPANESE_FONT_TYPE_6.value -> R.font.yeseva_one_regular
        JapaneseFontType.JAPANESE_FONT_TYPE_7.value -> R.font.lobster_regular

        JapaneseFontType.JAPANESE_FONT_TYPE_8.value -> R.font.balsamiq_sans_regular
        JapaneseFontType.JAPANESE_FONT_TYPE_9.value -> R.font.bellota_regular
        JapaneseFontType.JAPANESE_FONT_TYPE_10.value -> R.font.pacifico_regular
        JapaneseFontType.JAPANESE_FONT_TYPE_11.value -> R.font.caveat_variable_font_wght

        JapaneseFontType.JAPANESE_FONT_TYPE_12.value -> R.font.neucha_regular
        JapaneseFontType.JAPANESE_FONT_TYPE_13.value -> R.font.pangolin_regular
        JapaneseFontType.JAPANESE_FONT_TYPE_14.value -> R.font.jet_brains_mno_variable_font_wght
        else -> R.font.notosans_medium
    }
}
