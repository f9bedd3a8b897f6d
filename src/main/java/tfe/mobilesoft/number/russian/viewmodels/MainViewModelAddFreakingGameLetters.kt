/*
 * Builds the question pool for a number game inside MainViewModel by refilling its shared list
 * mListFreakingGameLetter from up to four fixed blocks of numbers, then randomizing their order.
 * Each block is added only when its Boolean flag is true, and every item in a block carries that
 * block's NumberLevel value plus the caller's freakingType. Because the list is reset on every
 * call, its contents reflect only the latest flags: at most the numbers 0 to 41, in random order.
 * The parameter order puts freakingType second, between the level 1 and level 2 flags, so callers
 * passing positional arguments must follow that order.
 */
package tfe.mobilesoft.number.russian.viewmodels

import java.util.Collections

import tfe.mobilesoft.number.russian.R
import tfe.mobilesoft.number.russian.models.LetterNumberFreaking
import tfe.mobilesoft.number.russian.utils.NumberLevel

/**
 * On vide puis remplit la liste mListFreakingGameLetter avec les items [LetterNumberFreaking]
 * des niveaux cochés, puis on mélange tous les items
 * @param freakingType type de jeu transmis à chaque item
 *
 * */
fun MainViewModel.addFreakingGameLetters(
    checkBoxLevel1: Boolean,
    freakingType: Int,
    checkBoxLevel2: Boolean,
    checkBoxLevel3: Boolean,
    checkBoxLevel4: Boolean
) {
    // Emptying the list first means a second call does not stack items: calling twice with only
    // level 1 checked leaves 10 items, not 20. If all four flags are false, the list stays empty
    // and the shuffle at the end leaves it empty.
    mListFreakingGameLetter.clear()
    // Level 1 adds the ten numbers 0 through 9, each tagged with NUMBER_LEVEL_1.
    if (checkBoxLevel1) {
        // Each item takes four string resource IDs that share one numeric suffix, here 0, in the
        // order numeral_en, number_written_ru, number_ru_IPA, number_written_en, followed by
        // freakingType and the level value; a new entry must keep the same suffix on all four IDs
        // and the same argument positions.
        mListFreakingGameLetter.add( LetterNumberFreaking( R.string.numeral_en_0,R.string.number_written_ru_0,R.string.number_ru_IPA_0,R.string.number_written_en_0,freakingType, NumberLevel.NUMBER_LEVEL_1.value))
        mListFreakingGameLetter.add( LetterNumberFreaking( R.string.numeral_en_1,R.string.number_written_ru_1,R.string.number_ru_IPA_1,R.string.number_written_en_1,freakingType, NumberLevel.NUMBER_LEVEL_1.value))
        mListFreakingGameLetter.add( LetterNumberFreaking( R.string.numeral_en_2,R.string.number_written_ru_2,R.string.number_ru_IPA_2,R.string.number_written_en_2,freakingType, NumberLevel.NUMBER_LEVEL_1.value))
        mListFreakingGameLetter.add( LetterNumberFreaking( R.string.numeral_en_3,R.string.number_written_ru_3,R.string.number_ru_IPA_3,R.string.number_written_en_3,freakingType, NumberLevel.NUMBER_LEVEL_1.value))
        mListFreakingGameLetter.add( LetterNumberFreaking( R.string.numeral_en_4,R.string.number_written_ru_4,R.string.number_ru_IPA_4,R.string.number_written_en_4,freakingType, NumberLevel.NUMBER_LEVEL_1.value))
        mListFreakingGameLetter.add( LetterNumberFreaking( R.string.numeral_en_5,R.string.number_written_ru_5,R.string.number_ru_IPA_5,R.string.number_written_en_5,freakingType, NumberLevel.NUMBER_LEVEL_1.value))
        mListFreakingGameLetter.add( LetterNumberFreaking( R.string.numeral_en_6,R.string.number_written_ru_6,R.string.number_ru_IPA_6,R.string.number_written_en_6,freakingType, NumberLevel.NUMBER_LEVEL_1.value))
        mListFreakingGameLetter.add( LetterNumberFreaking( R.string.numeral_en_7,R.string.number_written_ru_7,R.string.number_ru_IPA_7,R.string.number_written_en_7,freakingType, NumberLevel.NUMBER_LEVEL_1.value))
        mListFreakingGameLetter.add( LetterNumberFreaking( R.string.numeral_en_8,R.string.number_written_ru_8,R.string.number_ru_IPA_8,R.string.number_written_en_8,freakingType, NumberLevel.NUMBER_LEVEL_1.value))
        // This is the last entry of level 1. Entries are added in ascending order, but the shuffle
        // at the end does not keep that order.
        mListFreakingGameLetter.add( LetterNumberFreaking( R.string.numeral_en_9,R.string.number_written_ru_9,R.string.number_ru_IPA_9,R.string.number_written_en_9,freakingType, NumberLevel.NUMBER_LEVEL_1.value))
    }
    // Level 2 adds the numbers 10 through 19 as ten items tagged with NUMBER_LEVEL_2. The four
    // checks are independent, so any combination of levels can be chosen, including non-adjacent
    // ones such as levels 1 and 3.
    if(checkBoxLevel2){
        // This uses the same pattern as level 1 with suffix 10; only the resource suffix and the
        // level constant change from block to block, while freakingType stays in the fifth
        // argument.
        mListFreakingGameLetter.add( LetterNumberFreaking( R.string.numeral_en_10,R.string.number_written_ru_10,R.string.number_ru_IPA_10,R.string.number_written_en_10,freakingType, NumberLevel.NUMBER_LEVEL_2.value))
        mListFreakingGameLetter.add( LetterNumberFreaking( R.string.numeral_en_11,R.string.number_written_ru_11,R.string.number_ru_IPA_11,R.string.number_written_en_11,freakingType, NumberLevel.NUMBER_LEVEL_2.value))
        mListFreakingGameLetter.add( LetterNumberFreaking( R.string.numeral_en_12,R.string.number_written_ru_12,R.string.number_ru_IPA_12,R.string.number_written_en_12,freakingType, NumberLevel.NUMBER_LEVEL_2.value))
        mListFreakingGameLetter.add( LetterNumberFreaking( R.string.numeral_en_13,R.string.number_written_ru_13,R.string.number_ru_IPA_13,R.string.number_written_en_13,freakingType, NumberLevel.NUMBER_LEVEL_2.value))
        mListFreakingGameLetter.add( LetterNumberFreaking( R.string.numeral_en_14,R.string.number_written_ru_14,R.string.number_ru_IPA_14,R.string.number_written_en_14,freakingType, NumberLevel.NUMBER_LEVEL_2.value))
        mListFreakingGameLetter.add( LetterNumberFreaking( R.string.numeral_en_15,R.string.number_written_ru_15,R.string.number_ru_IPA_15,R.string.number_written_en_15,freakingType, NumberLevel.NUMBER_LEVEL_2.value))
        mListFreakingGameLetter.add( LetterNumberFreaking( R.string.numeral_en_16,R.string.number_written_ru_16,R.string.number_ru_IPA_16,R.string.number_written_en_16,freakingType, NumberLevel.NUMBER_LEVEL_2.value))
        mListFreakingGameLetter.add( LetterNumberFreaking( R.string.numeral_en_17,R.string.number_written_ru_17,R.string.number_ru_IPA_17,R.string.number_written_en_17,freakingType, NumberLevel.NUMBER_LEVEL_2.value))
        mListFreakingGameLetter.add( LetterNumberFreaking( R.string.numeral_en_18,R.string.number_written_ru_18,R.string.number_ru_IPA_18,R.string.number_written_en_18,freakingType, NumberLevel.NUMBER_LEVEL_2.value))
        mListFreakingGameLetter.add( LetterNumberFreaking( R.string.numeral_en_19,R.string.number_written_ru_19,R.string.number_ru_IPA_19,R.string.number_written_en_19,freakingType, NumberLevel.NUMBER_LEVEL_2.value))

    }
    // Level 3 adds the numbers 20 through 29, again ten items, tagged with NUMBER_LEVEL_3.
    if(checkBoxLevel3){
        // With levels 1 and 3 checked and the others unchecked, the list now holds 0 to 9 followed
        // by 20 to 29, 20 items in all, before the shuffle.
        mListFreakingGameLetter.add( LetterNumberFreaking( R.string.numeral_en_20,R.string.number_written_ru_20,R.string.number_ru_IPA_20,R.string.number_written_en_20,freakingType, NumberLevel.NUMBER_LEVEL_3.value))
        mListFreakingGameLetter.add( LetterNumberFreaking( R.string.numeral_en_21,R.string.number_written_ru_21,R.string.number_ru_IPA_21,R.string.number_written_en_21,freakingType, NumberLevel.NUMBER_LEVEL_3.value))
        mListFreakingGameLetter.add( LetterNumberFreaking( R.string.numeral_en_22,R.string.number_written_ru_22,R.string.number_ru_IPA_22,R.string.number_written_en_22,freakingType, NumberLevel.NUMBER_LEVEL_3.value))
        mListFreakingGameLetter.add( LetterNumberFreaking( R.string.numeral_en_23,R.string.number_written_ru_23,R.string.number_ru_IPA_23,R.string.number_written_en_23,freakingType, NumberLevel.NUMBER_LEVEL_3.value))
        mListFreakingGameLetter.add( LetterNumberFreaking( R.string.numeral_en_24,R.string.number_written_ru_24,R.string.number_ru_IPA_24,R.string.number_written_en_24,freakingType, NumberLevel.NUMBER_LEVEL_3.value))
        mListFreakingGameLetter.add( LetterNumberFreaking( R.string.numeral_en_25,R.string.number_written_ru_25,R.string.number_ru_IPA_25,R.string.number_written_en_25,freakingType, NumberLevel.NUMBER_LEVEL_3.value))
        mListFreakingGameLetter.add( LetterNumberFreaking( R.string.numeral_en_26,R.string.number_written_ru_26,R.string.number_ru_IPA_26,R.string.number_written_en_26,freakingType, NumberLevel.NUMBER_LEVEL_3.value))
        mListFreakingGameLetter.add( LetterNumberFreaking( R.string.numeral_en_27,R.string.number_written_ru_27,R.string.number_ru_IPA_27,R.string.number_written_en_27,freakingType, NumberLevel.NUMBER_LEVEL_3.value))
        mListFreakingGameLetter.add( LetterNumberFreaking( R.string.numeral_en_28,R.string.number_written_ru_28,R.string.number_ru_IPA_28,R.string.number_written_en_28,freakingType, NumberLevel.NUMBER_LEVEL_3.value))
        mListFreakingGameLetter.add( LetterNumberFreaking( R.string.numeral_en_29,R.string.number_written_ru_29,R.string.number_ru_IPA_29,R.string.number_written_en_29,freakingType, NumberLevel.NUMBER_LEVEL_3.value))
    }
    // Level 4 is larger than the others: it adds twelve items, for 30 through 41. With all four
    // levels checked, the list holds 10 + 10 + 10 + 12 = 42 items; with only levels 1 and 4
    // checked, it holds 10 + 12 = 22.
    if(checkBoxLevel4){
        // Every item in this block gets NUMBER_LEVEL_4.value, so code reading the level field sees
        // the same value for 30 and for 41.
        mListFreakingGameLetter.add( LetterNumberFreaking( R.string.numeral_en_30,R.string.number_written_ru_30,R.string.number_ru_IPA_30,R.string.number_written_en_30,freakingType, NumberLevel.NUMBER_LEVEL_4.value))
        mListFreakingGameLetter.add( LetterNumberFreaking( R.string.numeral_en_31,R.string.number_written_ru_31,R.string.number_ru_IPA_31,R.string.number_written_en_31,freakingType, NumberLevel.NUMBER_LEVEL_4.value))
        mListFreakingGameLetter.add( LetterNumberFreaking( R.string.numeral_en_32,R.string.number_written_ru_32,R.string.number_ru_IPA_32,R.string.number_written_en_32,freakingType, NumberLevel.NUMBER_LEVEL_4.value))
        mListFreakingGameLetter.add( LetterNumberFreaking( R.string.numeral_en_33,R.string.number_written_ru_33,R.string.number_ru_IPA_33,R.string.number_written_en_33,freakingType, NumberLevel.NUMBER_LEVEL_4.value))
        mListFreakingGameLetter.add( LetterNumberFreaking( R.string.numeral_en_34,R.string.number_written_ru_34,R.string.number_ru_IPA_34,R.string.number_written_en_34,freakingType, NumberLevel.NUMBER_LEVEL_4.value))
        mListFreakingGameLetter.add( LetterNumberFreaking( R.string.numeral_en_35,R.string.number_written_ru_35,R.string.number_ru_IPA_35,R.string.number_written_en_35,freakingType, NumberLevel.NUMBER_LEVEL_4.value))
        mListFreakingGameLetter.add( LetterNumberFreaking( R.string.numeral_en_36,R.string.number_written_ru_36,R.string.number_ru_IPA_36,R.string.number_written_en_36,freakingType, NumberLevel.NUMBER_LEVEL_4.value))
        mListFreakingGameLetter.add( LetterNumberFreaking( R.string.numeral_en_37,R.string.number_written_ru_37,R.string.number_ru_IPA_37,R.string.number_written_en_37,freakingType, NumberLevel.NUMBER_LEVEL_4.value))
        mListFreakingGameLetter.add( LetterNumberFreaking( R.string.numeral_en_38,R.string.number_written_ru_38,R.string.number_ru_IPA_38,R.string.number_written_en_38,freakingType, NumberLevel.NUMBER_LEVEL_4.value))
        mListFreakingGameLetter.add( LetterNumberFreaking( R.string.numeral_en_39,R.string.number_written_ru_39,R.string.number_ru_IPA_39,R.string.number_written_en_39,freakingType, NumberLevel.NUMBER_LEVEL_4.value))
        mListFreakingGameLetter.add( LetterNumberFreaking( R.string.numeral_en_40,R.string.number_written_ru_40,R.string.number_ru_IPA_40,R.string.number_written_en_40,freakingType, NumberLevel.NUMBER_LEVEL_4.value))
        // 41 is the highest suffix added anywhere, so this function reaches no string resources
        // past _41. After this line the shuffle below mixes items from all selected levels
        // together using the default random source of Collections, so the order can differ on
        // every call, and readers of the list cannot rely on grouping by level or on numeric
        // order.
        mListFreakingGameLetter.add( LetterNumberFreaking( R.string.numeral_en_41,R.string.number_written_ru_41,R.string.number_ru_IPA_41,R.string.number_written_en_41,freakingType, NumberLevel.NUMBER_LEVEL_4.value))
    }
    // on mélange la liste
    Collections.shuffle(mListFreakingGameLetter)
}
