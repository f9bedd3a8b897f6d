/*
 * Holds fixed lookup tables and tuning numbers: arrays of Android string resource ids split into
 * four number ranges, plus process-wide counters and delay limits. Each range has one array per
 * form: English words, English numerals, IPA and written forms under the Jp names. Arrays of the
 * same level list the same numbers in the same order, so one index picks the same number in each
 * of them. Levels 1 to 3 hold ten entries each, and level 4 holds twelve.
 */
package tfe.mobilesoft.number.russian.utils

import tfe.mobilesoft.number.russian.R

/**
 * Has eight entries, the same count as the QuizType values 0 to 7, so any QuizType value is a
 * valid index into it.
 */
val arrayTitleQuizType = arrayOf(
    R.string.quiz_type1,
    R.string.quiz_type2,
    R.string.quiz_type3,
    R.string.quiz_type4,
    R.string.quiz_type5,
    R.string.quiz_type6,
    R.string.quiz_type7,
    R.string.quiz_type8
)
/**
 * Holds exactly the same eight ids as arrayTitleQuizType, in the same order, so both title lists
 * read identically.
 */
val arrayTitleFreakingType = arrayOf(
    R.string.quiz_type1,
    R.string.quiz_type2,
    R.string.quiz_type3,
    R.string.quiz_type4,
    R.string.quiz_type5,
    R.string.quiz_type6,
    R.string.quiz_type7,
    R.string.quiz_type8
)
// Numbers written in English
val arrayWrittenEngLevel1 = arrayOf(
    R.string.number_written_en_0,
    R.string.number_written_en_1,
    R.string.number_written_en_2,
    R.string.number_written_en_3,
    R.string.number_written_en_4,
    R.string.number_written_en_5,
    R.string.number_written_en_6,
    R.string.number_written_en_7,
    R.string.number_written_en_8,
    R.string.number_written_en_9
)

/**
 * Level 2 covers ten to nineteen; index i here is the number 10 + i, e.g. index 4 gives
 * number_written_en_14.
 */
val arrayWrittenEngLevel2 = arrayOf(
    R.string.number_written_en_10,
    R.string.number_written_en_11,
    R.string.number_written_en_12,
    R.string.number_written_en_13,
    R.string. number_written_en_14,
    R.string.number_written_en_15,
    R.string.number_written_en_16,
    R.string.number_written_en_17,
    R.string. number_written_en_18,
    R.string. number_written_en_19
)

/**
 * Level 3 follows the same rule with an offset of 20, so index 9 gives number_written_en_29.
 */
val arrayWrittenEngLevel3 = arrayOf(
    R.string.number_written_en_20,
    R.string. number_written_en_21,
    R.string. number_written_en_22,
    R.string. number_written_en_23,
    R.string. number_written_en_24,
    R.string. number_written_en_25,
    R.string. number_written_en_26,
    R.string. number_written_en_27,
    R.string. number_written_en_28,
    R.string.number_written_en_29
)

/**
 * Level 4 has twelve entries, 30 through 41, so its valid indexes run 0 to 11 instead of 0 to 9;
 * index 11 gives number_written_en_41.
 */
val arrayWrittenEngLevel4 = arrayOf(
    R.string.number_written_en_30,
    R.string. number_written_en_31,
    R.string.number_written_en_32,
    R.string. number_written_en_33,
    R.string.number_written_en_34,
    R.string.number_written_en_35,
    R.string. number_written_en_36,
    R.string.number_written_en_37,
    R.string.number_written_en_38,
    R.string. number_written_en_39,
    R.string. number_written_en_40,
    R.string. number_written_en_41
)
/**
 * IPA ids for 0 to 9, parallel by index to arrayWrittenJpLevel1 and arrayWrittenEngLevel1.
 */
val arrayNumberJpIPALevel1 = arrayOf(
    R.string.number_ru_IPA_0,
    R.string.number_ru_IPA_1,
    R.string.number_ru_IPA_2,
    R.string.number_ru_IPA_3,
    R.string.number_ru_IPA_4,
    R.string.number_ru_IPA_5,
    R.string.number_ru_IPA_6,
    R.string.number_ru_IPA_7,
    R.string.number_ru_IPA_8,
    R.string.number_ru_IPA_9
)
val arrayWrittenJpLevel1 = arrayOf(
    R.string.number_written_ru_0,
    R.string.number_written_ru_1,
    R.string.number_written_ru_2,
    R.string.number_written_ru_3,
    R.string.number_written_ru_4,
    R.string.number_written_ru_5,
    R.string.number_written_ru_6,
    R.string.number_written_ru_7,
    R.string.number_written_ru_8,
    R.string.number_written_ru_9
)
/**
 * Same index as arrayWrittenJpLevel2 below gives the same number, e.g. index 3 is 13 in both.
 */
val arrayNumberJpIPALevel2 = arrayOf(
    R.string.number_ru_IPA_10,
    R.string.number_ru_IPA_11,
    R.string.number_ru_IPA_12,
    R.string.number_ru_IPA_13,
    R.string.number_ru_IPA_14,
    R.string.number_ru_IPA_15,
    R.string.number_ru_IPA_16,
    R.string.number_ru_IPA_17,
    R.string.number_ru_IPA_18,
    R.string.number_ru_IPA_19
)
// Numbers written in Russian
val arrayWrittenJpLevel2 = arrayOf(
    R.string.number_written_ru_10,
    R.string.number_written_ru_11,
    R.string.number_written_ru_12,
    R.string.number_written_ru_13,
    R.string.number_written_ru_14,
    R.string.number_written_ru_15,
    R.string.number_written_ru_16,
    R.string.number_written_ru_17,
    R.string.number_written_ru_18,
    R.string.number_written_ru_19
)
val arrayNumberJpIPALevel3 = arrayOf(
    R.string.number_ru_IPA_20,
    R.string.number_ru_IPA_21,
    R.string.number_ru_IPA_22,
    R.string.number_ru_IPA_23,
    R.string.number_ru_IPA_24,
    R.string.number_ru_IPA_25,
    R.string.number_ru_IPA_26,
    R.string.number_ru_IPA_27,
    R.string.number_ru_IPA_28,
    R.string.number_ru_IPA_29
)
val arrayWrittenJpLevel3 = arrayOf(
    R.string.number_written_ru_20,
    R.string.number_written_ru_21,
    R.string.number_written_ru_22,
    R.string.number_written_ru_23,
    R.string.number_written_ru_24,
    R.string.number_written_ru_25,
    R.string.number_written_ru_26,
    R.string.number_written_ru_27,
    R.string.number_written_ru_28,
    R.string.number_written_ru_29
)
/**
 * Twelve entries like the other level 4 arrays; keeping every level 4 array at this length keeps a
 * shared index valid across them.
 */
val arrayNumberJpIPALevel4 = arrayOf(
    R.string.number_ru_IPA_30,
    R.string.number_ru_IPA_31,
    R.string.number_ru_IPA_32,
    R.string.number_ru_IPA_33,
    R.string.number_ru_IPA_34,
    R.string.number_ru_IPA_35,
    R.string.number_ru_IPA_36,
    R.string.number_ru_IPA_37,
    R.string.number_ru_IPA_38,
    R.string.number_ru_IPA_39,
    R.string.number_ru_IPA_40,
    R.string.number_ru_IPA_41
)
val arrayWrittenJpLevel4 = arrayOf(
    R.string.number_written_ru_30,
    R.string.number_written_ru_31,
    R.string.number_written_ru_32,
    R.string.number_written_ru_33,
    R.string.number_written_ru_34,
    R.string.number_written_ru_35,
    R.string.number_written_ru_36,
    R.string.number_written_ru_37,
    R.string.number_written_ru_38,
    R.string.number_written_ru_39,
    R.string.number_written_ru_40,
    R.string.number_written_ru_41
)
/**
 * Numeral ids for 0 to 9, a separate resource set from the written English words but indexed the
 * same way.
 */
val arrayNumeralEnLevel1 = arrayOf(
    R.string.numeral_en_0,
    R.string.numeral_en_1,
    R.string.numeral_en_2,
    R.string.numeral_en_3,
    R.string.numeral_en_4,
    R.string.numeral_en_5,
    R.string.numeral_en_6,
    R.string.numeral_en_7,
    R.string.numeral_en_8,
    R.string.numeral_en_9
)
val arrayNumeralEnLevel2 = arrayOf(
    R.string.numeral_en_10,
    R.string.numeral_en_11,
    R.string.numeral_en_12,
    R.string.numeral_en_13,
    R.string.numeral_en_14,
    R.string.numeral_en_15,
    R.string.numeral_en_16,
    R.string.numeral_en_17,
    R.string.numeral_en_18,
    R.string.numeral_en_19
)
val arrayNumeralEnLevel3 = arrayOf(
    R.string.numeral_en_20,
    R.string.numeral_en_21,
    R.string.numeral_en_22,
    R.string.numeral_en_23,
    R.string.numeral_en_24,
    R.string.numeral_en_25,
    R.string.numeral_en_26,
    R.string.numeral_en_27,
    R.string.numeral_en_28,
    R.string.numeral_en_29
)
val arrayNumeralEnLevel4 = arrayOf(
    R.string.numeral_en_30,
    R.string.numeral_en_31,
    R.string.numeral_en_32,
    R.string.numeral_en_33,
    R.string.numeral_en_34,
    R.string.numeral_en_35,
    R.string.numeral_en_36,
    R.string.numeral_en_37,
    R.string.numeral_en_38,
    R.string.numeral_en_39,
    R.string.numeral_en_40,
    R.string.numeral_en_41
)
/**
 * Top-level var shared by the whole process and never saved, so it starts again at 0 whenever the
 * app process starts.
 */
var countClickToShowInterstitialAds = 0
const val LIMIT_CLICK_SHOW_INTERSTITIAL = 10
/**
 * A Long, so it can hold a clock reading; like the counter above it is not saved and resets to 0
 * on each process start.
 */
var lastTimeShowInterstitial: Long = 0
/**
 * Evaluates to 180000, which is three minutes when counted in milliseconds.
 */
const val INTERSTITIAL_INTERVAL = 3 * 60 * 1000 // 3minutes
/**
 * These delays are Int, the same type Utils.delay takes for millis, so they can be passed to it
 * without conversion.
 */
const val DELAY_CLICK_CHART = 400
const val DELAY_CLICK_BUTTON_NORMAL = 200
const val DELAY_CLICK_BUTTON_PURCHASE = 700
const val DELAY_CLICK_QUIZ = 700
const val DELAY_CLICK_NAVIGATE_NAVIGATION = 200
const val DELAY_WHEN_WRONG_ANSWER = 350
const val LIMIT_SHOW_RATE_DIALOG = 14
