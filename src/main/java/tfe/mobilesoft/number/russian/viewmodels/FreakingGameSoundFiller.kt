/*
 * Builds the pool of number entries for the freaking game as a MainViewModel extension that works
 * directly on the view model's mListFreakingGameSound list. Each of the four level flags, when
 * true, appends a fixed block of entries. Each entry pairs a numeral string, a Russian and an
 * English written-form string and a raw sound resource for one number: 0–9 for the first flag,
 * 10–19 for the second, 20–29 for the third and 30–41 for the fourth. The list is emptied before
 * any block is added and shuffled only after all blocks are in, so callers read a fresh, randomly
 * ordered pool once the call returns. Although the function is marked suspend, its body has no
 * suspension points, so the clear, the adds and the shuffle run as one uninterrupted sequence in
 * the calling coroutine.
 */
package tfe.mobilesoft.number.russian.viewmodels

import java.util.Collections
import tfe.mobilesoft.number.russian.R
import tfe.mobilesoft.number.russian.models.SoundNumberFreaking
import tfe.mobilesoft.number.russian.utils.NumberLevel

// Rebuilds the freaking-game sound list from the checked levels, then shuffles it.
suspend fun MainViewModel.fillFreakingGameSound(
    checkBoxLevel1: Boolean,
    freakingType: Int,
    checkBoxLevel2: Boolean,
    checkBoxLevel3: Boolean,
    checkBoxLevel4: Boolean
) {
    // Clearing first makes the result depend only on this call's flags. Without it, entries from
    // an earlier round would stay, and two calls with checkBoxLevel1 true would leave twenty
    // level-1 entries, each number twice. If every flag is false the list ends up empty, and the
    // final shuffle leaves it that way.
    mListFreakingGameSound.clear()
    // The flags are independent and any combination works: with levels 1 and 4 checked the pool
    // holds 10 + 12 = 22 entries, and with all four it holds 42. The four Boolean parameters are
    // positional, with freakingType between the first and second, so swapping two flags at a call
    // site still compiles but fills the wrong levels.
    if (checkBoxLevel1) {
        // Every entry uses the same argument order: numeral string, Russian written form, English
        // written form, the constant -1, the raw sound for the same number, the caller's
        // freakingType and the level tag. The shared index in the three string names and the sound
        // name is what ties a sound to its written forms.
        mListFreakingGameSound.add(
            SoundNumberFreaking(
                R.string.numeral_en_0, R.string.number_written_ru_0, R.string.number_written_en_0, -1, R.raw.number_0,
                freakingType, NumberLevel.NUMBER_LEVEL_1.value
            )
        )
        mListFreakingGameSound.add(
            SoundNumberFreaking(
                R.string.numeral_en_1, R.string.number_written_ru_1, R.string.number_written_en_1, -1, R.raw.number_1,
                freakingType, NumberLevel.NUMBER_LEVEL_1.value
            )
        )
        mListFreakingGameSound.add(
            SoundNumberFreaking(
                R.string.numeral_en_2, R.string.number_written_ru_2, R.string.number_written_en_2, -1, R.raw.number_2,
                freakingType, NumberLevel.NUMBER_LEVEL_1.value
            )
        )
        mListFreakingGameSound.add(
            SoundNumberFreaking(
                R.string.numeral_en_3, R.string.number_written_ru_3, R.string.number_written_en_3, -1, R.raw.number_3,
                freakingType, NumberLevel.NUMBER_LEVEL_1.value
            )
        )
        mListFreakingGameSound.add(
            SoundNumberFreaking(
                R.string.numeral_en_4, R.string.number_written_ru_4, R.string.number_written_en_4, -1, R.raw.number_4,
                freakingType, NumberLevel.NUMBER_LEVEL_1.value
            )
        )
        mListFreakingGameSound.add(
            SoundNumberFreaking(
                R.string.numeral_en_5, R.string.number_written_ru_5, R.string.number_written_en_5, -1, R.raw.number_5,
                freakingType, NumberLevel.NUMBER_LEVEL_1.value
            )
        )
        mListFreakingGameSound.add(
            SoundNumberFreaking(
                R.string.numeral_en_6, R.string.number_written_ru_6, R.string.number_written_en_6, -1, R.raw.number_6,
                freakingType, NumberLevel.NUMBER_LEVEL_1.value
            )
        )
        mListFreakingGameSound.add(
            SoundNumberFreaking(
                R.string.numeral_en_7, R.string.number_written_ru_7, R.string.number_written_en_7, -1, R.raw.number_7,
                freakingType, NumberLevel.NUMBER_LEVEL_1.value
            )
        )
        mListFreakingGameSound.add(
            SoundNumberFreaking(
                R.string.numeral_en_8, R.string.number_written_ru_8, R.string.number_written_en_8, -1, R.raw.number_8,
                freakingType, NumberLevel.NUMBER_LEVEL_1.value
            )
        )
        // This is the last entry of the first block, which stops at 9, so the second flag starts
        // at 10 with no gap or overlap.
        mListFreakingGameSound.add(
            SoundNumberFreaking(
                R.string.numeral_en_9, R.string.number_written_ru_9, R.string.number_written_en_9, -1, R.raw.number_9,
                freakingType, NumberLevel.NUMBER_LEVEL_1.value
            )
        )
    }
    // The second block covers 10 through 19, ten entries, all tagged NUMBER_LEVEL_2.value. That
    // tag lets code reading the level field tell them apart from the first block even after
    // shuffling.
    if (checkBoxLevel2) {
        // From here the sound resource sits on the second line of each call, but the argument
        // order is unchanged from the first block.
        mListFreakingGameSound.add(
            SoundNumberFreaking(
                R.string.numeral_en_10, R.string.number_written_ru_10, R.string.number_written_en_10, -1,
                R.raw.number_10, freakingType, NumberLevel.NUMBER_LEVEL_2.value
            )
        )
        mListFreakingGameSound.add(
            SoundNumberFreaking(
                R.string.numeral_en_11, R.string.number_written_ru_11, R.string.number_written_en_11, -1,
                R.raw.number_11, freakingType, NumberLevel.NUMBER_LEVEL_2.value
            )
        )
        mListFreakingGameSound.add(
            SoundNumberFreaking(
                R.string.numeral_en_12, R.string.number_written_ru_12, R.string.number_written_en_12, -1,
                R.raw.number_12, freakingType, NumberLevel.NUMBER_LEVEL_2.value
            )
        )
        mListFreakingGameSound.add(
            SoundNumberFreaking(
                R.string.numeral_en_13, R.string.number_written_ru_13, R.string.number_written_en_13, -1,
                R.raw.number_13, freakingType, NumberLevel.NUMBER_LEVEL_2.value
            )
        )
        mListFreakingGameSound.add(
            SoundNumberFreaking(
                R.string.numeral_en_14, R.string.number_written_ru_14, R.string.number_written_en_14, -1,
                R.raw.number_14, freakingType, NumberLevel.NUMBER_LEVEL_2.value
            )
        )
        mListFreakingGameSound.add(
            SoundNumberFreaking(
                R.string.numeral_en_15, R.string.number_written_ru_15, R.string.number_written_en_15, -1,
                R.raw.number_15, freakingType, NumberLevel.NUMBER_LEVEL_2.value
            )
        )
        mListFreakingGameSound.add(
            SoundNumberFreaking(
                R.string.numeral_en_16, R.string.number_written_ru_16, R.string.number_written_en_16, -1,
                R.raw.number_16, freakingType, NumberLevel.NUMBER_LEVEL_2.value
            )
        )
        mListFreakingGameSound.add(
            SoundNumberFreaking(
                R.string.numeral_en_17, R.string.number_written_ru_17, R.string.number_written_en_17, -1,
                R.raw.number_17, freakingType, NumberLevel.NUMBER_LEVEL_2.value
            )
        )
        mListFreakingGameSound.add(
            SoundNumberFreaking(
                R.string.numeral_en_18, R.string.number_written_ru_18, R.string.number_written_en_18, -1,
                R.raw.number_18, freakingType, NumberLevel.NUMBER_LEVEL_2.value
            )
        )
        // This is the last level-2 entry; 19 is the upper end of the second flag's range.
        mListFreakingGameSound.add(
            SoundNumberFreaking(
                R.string.numeral_en_19, R.string.number_written_ru_19, R.string.number_written_en_19, -1,
                R.raw.number_19, freakingType, NumberLevel.NUMBER_LEVEL_2.value
            )
        )
    }
    // The third block covers 20 through 29, again ten entries, tagged NUMBER_LEVEL_3.value.
    if (checkBoxLevel3) {
        // Each block adds its entries in ascending order, and that order only matters until the
        // shuffle at the end.
        mListFreakingGameSound.add(
            SoundNumberFreaking(
                R.string.numeral_en_20, R.string.number_written_ru_20, R.string.number_written_en_20, -1,
                R.raw.number_20, freakingType, NumberLevel.NUMBER_LEVEL_3.value
            )
        )
        mListFreakingGameSound.add(
            SoundNumberFreaking(
                R.string.numeral_en_21, R.string.number_written_ru_21, R.string.number_written_en_21, -1,
                R.raw.number_21, freakingType, NumberLevel.NUMBER_LEVEL_3.value
            )
        )
        mListFreakingGameSound.add(
            SoundNumberFreaking(
                R.string.numeral_en_22, R.string.number_written_ru_22, R.string.number_written_en_22, -1,
                R.raw.number_22, freakingType, NumberLevel.NUMBER_LEVEL_3.value
            )
        )
        mListFreakingGameSound.add(
            SoundNumberFreaking(
                R.string.numeral_en_23, R.string.number_written_ru_23, R.string.number_written_en_23, -1,
                R.raw.number_23, freakingType, NumberLevel.NUMBER_LEVEL_3.value
            )
        )
        mListFreakingGameSound.add(
            SoundNumberFreaking(
                R.string.numeral_en_24, R.string.number_written_ru_24, R.string.number_written_en_24, -1,
                R.raw.number_24, freakingType, NumberLevel.NUMBER_LEVEL_3.value
            )
        )
        mListFreakingGameSound.add(
            SoundNumberFreaking(
                R.string.numeral_en_25, R.string.number_written_ru_25, R.string.number_written_en_25, -1,
                R.raw.number_25, freakingType, NumberLevel.NUMBER_LEVEL_3.value
            )
        )
        mListFreakingGameSound.add(
            SoundNumberFreaking(
                R.string.numeral_en_26, R.string.number_written_ru_26, R.string.number_written_en_26, -1,
                R.raw.number_26, freakingType, NumberLevel.NUMBER_LEVEL_3.value
            )
        )
        mListFreakingGameSound.add(
            SoundNumberFreaking(
                R.string.numeral_en_27, R.string.number_written_ru_27, R.string.number_written_en_27, -1,
                R.raw.number_27, freakingType, NumberLevel.NUMBER_LEVEL_3.value
            )
        )
        mListFreakingGameSound.add(
            SoundNumberFreaking(
                R.string.numeral_en_28, R.string.number_written_ru_28, R.string.number_written_en_28, -1,
                R.raw.number_28, freakingType, NumberLevel.NUMBER_LEVEL_3.value
            )
        )
        mListFreakingGameSound.add(
            SoundNumberFreaking(
                R.string.numeral_en_29, R.string.number_written_ru_29, R.string.number_written_en_29, -1,
                R.raw.number_29, freakingType, NumberLevel.NUMBER_LEVEL_3.value
            )
        )
    }
    // The fourth block is the only one with a different size: it runs from 30 through 41, twelve
    // entries tagged NUMBER_LEVEL_4.value. With only this flag set, the pool holds twelve entries
    // rather than ten.
    if (checkBoxLevel4) {
        // freakingType is copied unchanged into every entry, so all entries from one call share
        // the same type whatever their level.
        mListFreakingGameSound.add(
            SoundNumberFreaking(
                R.string.numeral_en_30, R.string.number_written_ru_30, R.string.number_written_en_30, -1,
                R.raw.number_30, freakingType, NumberLevel.NUMBER_LEVEL_4.value
            )
        )
        mListFreakingGameSound.add(
            SoundNumberFreaking(
                R.string.numeral_en_31, R.string.number_written_ru_31, R.string.number_written_en_31, -1,
                R.raw.number_31, freakingType, NumberLevel.NUMBER_LEVEL_4.value
            )
        )
        mListFreakingGameSound.add(
            SoundNumberFreaking(
                R.string.numeral_en_32, R.string.number_written_ru_32, R.string.number_written_en_32, -1,
                R.raw.number_32, freakingType, NumberLevel.NUMBER_LEVEL_4.value
            )
        )
        mListFreakingGameSound.add(
            SoundNumberFreaking(
                R.string.numeral_en_33, R.string.number_written_ru_33, R.string.number_written_en_33, -1,
                R.raw.number_33, freakingType, NumberLevel.NUMBER_LEVEL_4.value
            )
        )
        mListFreakingGameSound.add(
            SoundNumberFreaking(
                R.string.numeral_en_34, R.string.number_written_ru_34, R.string.number_written_en_34, -1,
                R.raw.number_34, freakingType, NumberLevel.NUMBER_LEVEL_4.value
            )
        )
        mListFreakingGameSound.add(
            SoundNumberFreaking(
                R.string.numeral_en_35, R.string.number_written_ru_35, R.string.number_written_en_35, -1,
                R.raw.number_35, freakingType, NumberLevel.NUMBER_LEVEL_4.value
            )
        )
        mListFreakingGameSound.add(
            SoundNumberFreaking(
                R.string.numeral_en_36, R.string.number_written_ru_36, R.string.number_written_en_36, -1,
                R.raw.number_36, freakingType, NumberLevel.NUMBER_LEVEL_4.value
            )
        )
        mListFreakingGameSound.add(
            SoundNumberFreaking(
                R.string.numeral_en_37, R.string.number_written_ru_37, R.string.number_written_en_37, -1,
                R.raw.number_37, freakingType, NumberLevel.NUMBER_LEVEL_4.value
            )
        )
        mListFreakingGameSound.add(
            SoundNumberFreaking(
                R.string.numeral_en_38, R.string.number_written_ru_38, R.string.number_written_en_38, -1,
                R.raw.number_38, freakingType, NumberLevel.NUMBER_LEVEL_4.value
            )
        )
        mListFreakingGameSound.add(
            SoundNumberFreaking(
                R.string.numeral_en_39, R.string.number_written_ru_39, R.string.number_written_en_39, -1,
                R.raw.number_39, freakingType, NumberLevel.NUMBER_LEVEL_4.value
            )
        )
        // The entries for 40 and 41 extend the fourth block past the 30–39 range, so adding or
        // removing numbers here changes the pool size for level 4 only.
        mListFreakingGameSound.add(
            SoundNumberFreaking(
                R.string.numeral_en_40, R.string.number_written_ru_40, R.string.number_written_en_40, -1,
                R.raw.number_40, freakingType, NumberLevel.NUMBER_LEVEL_4.value
            )
        )
        mListFreakingGameSound.add(
            SoundNumberFreaking(
                R.string.numeral_en_41, R.string.number_written_ru_41, R.string.number_written_en_41, -1,
                R.raw.number_41, freakingType, NumberLevel.NUMBER_LEVEL_4.value
            )
        )
    }
    // The shuffle runs in place after all blocks are added, so numbers from different levels get
    // mixed together; before this line the list is in ascending order, starting at 0 when level 1
    // is checked. Collections.shuffle uses its default random source, so the order differs between
    // calls with the same flags, and an empty or one-entry list stays as it is.
    Collections.shuffle(mListFreakingGameSound)
}
