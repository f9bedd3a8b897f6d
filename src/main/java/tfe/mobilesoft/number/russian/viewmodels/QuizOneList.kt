/*
 * Rebuilds the list of quiz-one entries held by a MainViewModel from up to four fixed groups of
 * numbers, then puts it in random order. fillQuizOneList empties model.mListQuizOneSound, appends
 * one SoundNumberQuiz per number for each group whose flag is true, in ascending number order, and
 * then shuffles the list in place, so that list is the only state it touches. Each entry pairs
 * three string resources and one raw sound resource that share the number's suffix with the
 * caller's typeQuiz and with the NumberLevel value of its group. The parameter list puts typeQuiz
 * between the first and second level flags, so positional calls must follow that order. The list
 * is empty or partly filled while the call runs, so it should be read only after the call returns.
 */
package tfe.mobilesoft.number.russian.viewmodels

import tfe.mobilesoft.number.russian.R
import tfe.mobilesoft.number.russian.models.SoundNumberQuiz
import tfe.mobilesoft.number.russian.utils.NumberLevel

/**
 * Функция заполнения и перемешивания списка чисел для викторины номер 1
 * @param model Модель, список которой заполняется
 * @param checkBoxLevel_1 Флаг: добавлять ли числа от 0 до 9
 * @param typeQuiz Тип вопроса викторины
 * @param checkBoxLevel_2 Флаг: добавлять ли числа от 10 до 19
 * @param checkBoxLevel_3 Флаг: добавлять ли числа от 20 до 29
 * @param checkBoxLevel_4 Флаг: добавлять ли числа от 30 до 41
 */
internal fun fillQuizOneList(
    model: MainViewModel,
    checkBoxLevel_1: Boolean,
    typeQuiz: Int,
    checkBoxLevel_2: Boolean,
    checkBoxLevel_3: Boolean,
    checkBoxLevel_4: Boolean,
) {
    // apply runs every step below on the model's own list object. The function returns Unit, and
    // its result is visible only through model.mListQuizOneSound; nothing here builds a second
    // list or replaces the reference held by the model.
    model.mListQuizOneSound.apply {
        // Clearing first makes each call a full rebuild rather than an append: calling twice with
        // only checkBoxLevel_1 set still leaves 10 entries, not 20. If every flag is false, the
        // list ends empty, and the shuffle at the end leaves it empty.
        clear()
        // The four flags are tested independently, so any combination works, including groups that
        // are not adjacent. For example, flags true, false, false, true give 10 entries for 0 to 9
        // plus 12 for 30 to 41, 22 in total, with nothing from 10 to 29.
        if(checkBoxLevel_1) {
            // Each entry is built from resources that carry its number as a suffix: here suffix 0
            // for the three string resources and R.raw.number_0 for soundFemale. When adding or
            // editing an entry, keep all four suffixes in agreement, because nothing in this
            // function checks that they match.
            add(
                SoundNumberQuiz(
                    R.string.numeral_en_0,
                    R.string.number_written_ru_0,
                    R.string.number_written_en_0,
                    soundMale = -1,
                    soundFemale = R.raw.number_0,
                    quizType = typeQuiz,
                    levelNumber = NumberLevel.NUMBER_LEVEL_1.value
                )
            )
            // Entries are appended in ascending order, but the final shuffle discards that order.
            // A caller cannot rely on index 0 holding the number 0 or on level 1 entries coming
            // first.
            add(
                SoundNumberQuiz(
                    R.string.numeral_en_1,
                    R.string.number_written_ru_1,
                    R.string.number_written_en_1,
                    soundMale = -1,
                    soundFemale = R.raw.number_1,
                    quizType = typeQuiz,
                    levelNumber = NumberLevel.NUMBER_LEVEL_1.value
                )
            )
            // Every entry in this function passes -1 as soundMale, so no entry built here
            // carries a value of its own in that field.
            add(
                SoundNumberQuiz(
                    R.string.numeral_en_2,
                    R.string.number_written_ru_2,
                    R.string.number_written_en_2,
                    soundMale = -1,
                    soundFemale = R.raw.number_2,
                    quizType = typeQuiz,
                    levelNumber = NumberLevel.NUMBER_LEVEL_1.value
                )
            )
            // quizType receives the same typeQuiz value for every entry of one call, so a single
            // list never mixes question types, even when several levels are enabled.
            add(
                SoundNumberQuiz(
                    R.string.numeral_en_3,
                    R.string.number_written_ru_3,
                    R.string.number_written_en_3,
                    soundMale = -1,
                    soundFemale = R.raw.number_3,
                    quizType = typeQuiz,
                    levelNumber = NumberLevel.NUMBER_LEVEL_1.value
                )
            )
            // levelNumber is fixed per block, not per number: 0 to 9 all take
            // NumberLevel.NUMBER_LEVEL_1.value. This field therefore records which flag caused an
            // entry to be added.
            add(
                SoundNumberQuiz(
                    R.string.numeral_en_4,
                    R.string.number_written_ru_4,
                    R.string.number_written_en_4,
                    soundMale = -1,
                    soundFemale = R.raw.number_4,
                    quizType = typeQuiz,
                    levelNumber = NumberLevel.NUMBER_LEVEL_1.value
                )
            )
            add(
                SoundNumberQuiz(
                    R.string.numeral_en_5,
                    R.string.number_written_ru_5,
                    R.string.number_written_en_5,
                    soundMale = -1,
                    soundFemale = R.raw.number_5,
                    quizType = typeQuiz,
                    levelNumber = NumberLevel.NUMBER_LEVEL_1.value
                )
            )
            add(
                SoundNumberQuiz(
                    R.string.numeral_en_6,
                    R.string.number_written_ru_6,
                    R.string.number_written_en_6,
                    soundMale = -1,
                    soundFemale = R.raw.number_6,
                    quizType = typeQuiz,
                    levelNumber = NumberLevel.NUMBER_LEVEL_1.value
                )
            )
            add(
                SoundNumberQuiz(
                    R.string.numeral_en_7,
                    R.string.number_written_ru_7,
                    R.string.number_written_en_7,
                    soundMale = -1,
                    soundFemale = R.raw.number_7,
                    quizType = typeQuiz,
                    levelNumber = NumberLevel.NUMBER_LEVEL_1.value
                )
            )
            add(
                SoundNumberQuiz(
                    R.string.numeral_en_8,
                    R.string.number_written_ru_8,
                    R.string.number_written_en_8,
                    soundMale = -1,
                    soundFemale = R.raw.number_8,
                    quizType = typeQuiz,
                    levelNumber = NumberLevel.NUMBER_LEVEL_1.value
                )
            )
            // Number 9 closes the first group; with only checkBoxLevel_1 set, the list holds
            // exactly these ten entries before the shuffle.
            add(
                SoundNumberQuiz(
                    R.string.numeral_en_9,
                    R.string.number_written_ru_9,
                    R.string.number_written_en_9,
                    soundMale = -1,
                    soundFemale = R.raw.number_9,
                    quizType = typeQuiz,
                    levelNumber = NumberLevel.NUMBER_LEVEL_1.value
                )
            )
        }

        // The second group adds ten entries, 10 through 19, each tagged NUMBER_LEVEL_2. It does
        // not depend on the first flag, so checkBoxLevel_2 alone yields a ten-entry list with
        // nothing below 10.
        if(checkBoxLevel_2) {
            // The first three constructor arguments are positional, so the order numeral_en,
            // number_written_ru, number_written_en must match SoundNumberQuiz's parameter order.
            // Only the last four arguments are passed by name.
            add(
                SoundNumberQuiz(
                    R.string.numeral_en_10,
                    R.string.number_written_ru_10,
                    R.string.number_written_en_10,
                    soundMale = -1,
                    soundFemale = R.raw.number_10,
                    quizType = typeQuiz,
                    levelNumber = NumberLevel.NUMBER_LEVEL_2.value
                )
            )
            add(
                SoundNumberQuiz(
                    R.string.numeral_en_11,
                    R.string.number_written_ru_11,
                    R.string.number_written_en_11,
                    soundMale = -1,
                    soundFemale = R.raw.number_11,
                    quizType = typeQuiz,
                    levelNumber = NumberLevel.NUMBER_LEVEL_2.value
                )
            )
            add(
                SoundNumberQuiz(
                    R.string.numeral_en_12,
                    R.string.number_written_ru_12,
                    R.string.number_written_en_12,
                    soundMale = -1,
                    soundFemale = R.raw.number_12,
                    quizType = typeQuiz,
                    levelNumber = NumberLevel.NUMBER_LEVEL_2.value
                )
            )
            add(
                SoundNumberQuiz(
                    R.string.numeral_en_13,
                    R.string.number_written_ru_13,
                    R.string.number_written_en_13,
                    soundMale = -1,
                    soundFemale = R.raw.number_13,
                    quizType = typeQuiz,
                    levelNumber = NumberLevel.NUMBER_LEVEL_2.value
                )
            )
            add(
                SoundNumberQuiz(
                    R.string.numeral_en_14,
                    R.string.number_written_ru_14,
                    R.string.number_written_en_14,
                    soundMale = -1,
                    soundFemale = R.raw.number_14,
                    quizType = typeQuiz,
                    levelNumber = NumberLevel.NUMBER_LEVEL_2.value
                )
            )
            add(
                SoundNumberQuiz(
                    R.string.numeral_en_15,
                    R.string.number_written_ru_15,
                    R.string.number_written_en_15,
                    soundMale = -1,
                    soundFemale = R.raw.number_15,
                    quizType = typeQuiz,
                    levelNumber = NumberLevel.NUMBER_LEVEL_2.value
                )
            )
            add(
                SoundNumberQuiz(
                    R.string.numeral_en_16,
                    R.string.number_written_ru_16,
                    R.string.number_written_en_16,
                    soundMale = -1,
                    soundFemale = R.raw.number_16,
                    quizType = typeQuiz,
                    levelNumber = NumberLevel.NUMBER_LEVEL_2.value
                )
            )
            add(
                SoundNumberQuiz(
                    R.string.numeral_en_17,
                    R.string.number_written_ru_17,
                    R.string.number_written_en_17,
                    soundMale = -1,
                    soundFemale = R.raw.number_17,
                    quizType = typeQuiz,
                    levelNumber = NumberLevel.NUMBER_LEVEL_2.value
                )
            )
            add(
                SoundNumberQuiz(
                    R.string.numeral_en_18,
                    R.string.number_written_ru_18,
                    R.string.number_written_en_18,
                    soundMale = -1,
                    soundFemale = R.raw.number_18,
                    quizType = typeQuiz,
                    levelNumber = NumberLevel.NUMBER_LEVEL_2.value
                )
            )
            // Number 19 ends the second group. With the first two flags set, the list holds 20
            // entries here, covering 0 to 19, before the shuffle.
            add(
                SoundNumberQuiz(
                    R.string.numeral_en_19,
                    R.string.number_written_ru_19,
                    R.string.number_written_en_19,
                    soundMale = -1,
                    soundFemale = R.raw.number_19,
                    quizType = typeQuiz,
                    levelNumber = NumberLevel.NUMBER_LEVEL_2.value
                )
            )
        }

        // The third group covers 20 through 29, ten entries tagged NUMBER_LEVEL_3. Because the
        // four groups cover disjoint ranges, no number can be added twice in one call, whatever
        // flags are set.
        if(checkBoxLevel_3) {
            add(
                SoundNumberQuiz(
                    R.string.numeral_en_20,
                    R.string.number_written_ru_20,
                    R.string.number_written_en_20,
                    soundMale = -1,
                    soundFemale = R.raw.number_20,
                    quizType = typeQuiz,
                    levelNumber = NumberLevel.NUMBER_LEVEL_3.value
                )
            )
            add(
                SoundNumberQuiz(
                    R.string.numeral_en_21,
                    R.string.number_written_ru_21,
                    R.string.number_written_en_21,
                    soundMale = -1,
                    soundFemale = R.raw.number_21,
                    quizType = typeQuiz,
                    levelNumber = NumberLevel.NUMBER_LEVEL_3.value
                )
            )
            add(
                SoundNumberQuiz(
                    R.string.numeral_en_22,
                    R.string.number_written_ru_22,
                    R.string.number_written_en_22,
                    soundMale = -1,
                    soundFemale = R.raw.number_22,
                    quizType = typeQuiz,
                    levelNumber = NumberLevel.NUMBER_LEVEL_3.value
                )
            )
            add(
                SoundNumberQuiz(
                    R.string.numeral_en_23,
                    R.string.number_written_ru_23,
                    R.string.number_written_en_23,
                    soundMale = -1,
                    soundFemale = R.raw.number_23,
                    quizType = typeQuiz,
                    levelNumber = NumberLevel.NUMBER_LEVEL_3.value
                )
            )
            add(
                SoundNumberQuiz(
                    R.string.numeral_en_24,
                    R.string.number_written_ru_24,
                    R.string.number_written_en_24,
                    soundMale = -1,
                    soundFemale = R.raw.number_24,
                    quizType = typeQuiz,
                    levelNumber = NumberLevel.NUMBER_LEVEL_3.value
                )
            )
            add(
                SoundNumberQuiz(
                    R.string.numeral_en_25,
                    R.string.number_written_ru_25,
                    R.string.number_written_en_25,
                    soundMale = -1,
                    soundFemale = R.raw.number_25,
                    quizType = typeQuiz,
                    levelNumber = NumberLevel.NUMBER_LEVEL_3.value
                )
            )
            add(
                SoundNumberQuiz(
                    R.string.numeral_en_26,
                    R.string.number_written_ru_26,
                    R.string.number_written_en_26,
                    soundMale = -1,
                    soundFemale = R.raw.number_26,
                    quizType = typeQuiz,
                    levelNumber = NumberLevel.NUMBER_LEVEL_3.value
                )
            )
            add(
                SoundNumberQuiz(
                    R.string.numeral_en_27,
                    R.string.number_written_ru_27,
                    R.string.number_written_en_27,
                    soundMale = -1,
                    soundFemale = R.raw.number_27,
                    quizType = typeQuiz,
                    levelNumber = NumberLevel.NUMBER_LEVEL_3.value
                )
            )
            add(
                SoundNumberQuiz(
                    R.string.numeral_en_28,
                    R.string.number_written_ru_28,
                    R.string.number_written_en_28,
                    soundMale = -1,
                    soundFemale = R.raw.number_28,
                    quizType = typeQuiz,
                    levelNumber = NumberLevel.NUMBER_LEVEL_3.value
                )
            )
            // After 29 the list holds 30 entries if the first three flags are all set, or 10 if
            // only checkBoxLevel_3 is set.
            add(
                SoundNumberQuiz(
                    R.string.numeral_en_29,
                    R.string.number_written_ru_29,
                    R.string.number_written_en_29,
                    soundMale = -1,
                    soundFemale = R.raw.number_29,
                    quizType = typeQuiz,
                    levelNumber = NumberLevel.NUMBER_LEVEL_3.value
                )
            )
        }

        // The fourth group is the only one with twelve entries, 30 through 41. With all four flags
        // set, the list therefore holds 10 + 10 + 10 + 12 = 42 entries.
        if(checkBoxLevel_4) {
            add(
                SoundNumberQuiz(
                    R.string.numeral_en_30,
                    R.string.number_written_ru_30,
                    R.string.number_written_en_30,
                    soundMale = -1,
                    soundFemale = R.raw.number_30,
                    quizType = typeQuiz,
                    levelNumber = NumberLevel.NUMBER_LEVEL_4.value
                )
            )
            add(
                SoundNumberQuiz(
                    R.string.numeral_en_31,
                    R.string.number_written_ru_31,
                    R.string.number_written_en_31,
                    soundMale = -1,
                    soundFemale = R.raw.number_31,
                    quizType = typeQuiz,
                    levelNumber = NumberLevel.NUMBER_LEVEL_4.value
                )
            )
            add(
                SoundNumberQuiz(
                    R.string.numeral_en_32,
                    R.string.number_written_ru_32,
                    R.string.number_written_en_32,
                    soundMale = -1,
                    soundFemale = R.raw.number_32,
                    quizType = typeQuiz,
                    levelNumber = NumberLevel.NUMBER_LEVEL_4.value
                )
            )
            add(
                SoundNumberQuiz(
                    R.string.numeral_en_33,
                    R.string.number_written_ru_33,
                    R.string.number_written_en_33,
                    soundMale = -1,
                    soundFemale = R.raw.number_33,
                    quizType = typeQuiz,
                    levelNumber = NumberLevel.NUMBER_LEVEL_4.value
                )
            )
            add(
                SoundNumberQuiz(
                    R.string.numeral_en_34,
                    R.string.number_written_ru_34,
                    R.string.number_written_en_34,
                    soundMale = -1,
                    soundFemale = R.raw.number_34,
                    quizType = typeQuiz,
                    levelNumber = NumberLevel.NUMBER_LEVEL_4.value
                )
            )
            add(
                SoundNumberQuiz(
                    R.string.numeral_en_35,
                    R.string.number_written_ru_35,
                    R.string.number_written_en_35,
                    soundMale = -1,
                    soundFemale = R.raw.number_35,
                    quizType = typeQuiz,
                    levelNumber = NumberLevel.NUMBER_LEVEL_4.value
                )
            )
            add(
                SoundNumberQuiz(
                    R.string.numeral_en_36,
                    R.string.number_written_ru_36,
                    R.string.number_written_en_36,
                    soundMale = -1,
                    soundFemale = R.raw.number_36,
                    quizType = typeQuiz,
                    levelNumber = NumberLevel.NUMBER_LEVEL_4.value
                )
            )
            add(
                SoundNumberQuiz(
                    R.string.numeral_en_37,
                    R.string.number_written_ru_37,
                    R.string.number_written_en_37,
                    soundMale = -1,
                    soundFemale = R.raw.number_37,
                    quizType = typeQuiz,
                    levelNumber = NumberLevel.NUMBER_LEVEL_4.value
                )
            )
            add(
                SoundNumberQuiz(
                    R.string.numeral_en_38,
                    R.string.number_written_ru_38,
                    R.string.number_written_en_38,
                    soundMale = -1,
                    soundFemale = R.raw.number_38,
                    quizType = typeQuiz,
                    levelNumber = NumberLevel.NUMBER_LEVEL_4.value
                )
            )
            add(
                SoundNumberQuiz(
                    R.string.numeral_en_39,
                    R.string.number_written_ru_39,
                    R.string.number_written_en_39,
                    soundMale = -1,
                    soundFemale = R.raw.number_39,
                    quizType = typeQuiz,
                    levelNumber = NumberLevel.NUMBER_LEVEL_4.value
                )
            )
            // Numbers 40 and 41 belong to this fourth group and take NUMBER_LEVEL_4 like 30 to 39,
            // so anything that counts entries per level sees 12 here, not 10.
            add(
                SoundNumberQuiz(
                    R.string.numeral_en_40,
                    R.string.number_written_ru_40,
                    R.string.number_written_en_40,
                    soundMale = -1,
                    soundFemale = R.raw.number_40,
                    quizType = typeQuiz,
                    levelNumber = NumberLevel.NUMBER_LEVEL_4.value
                )
            )
            // 41 is the last number any flag can add; no group reaches 42 or higher, so a list
            // built here never holds a number above 41.
            add(
                SoundNumberQuiz(
                    R.string.numeral_en_41,
                    R.string.number_written_ru_41,
                    R.string.number_written_en_41,
                    soundMale = -1,
                    soundFemale = R.raw.number_41,
                    quizType = typeQuiz,
                    levelNumber = NumberLevel.NUMBER_LEVEL_4.value
                )
            )
        }

        // shuffle() reorders the list in place using a random source, so two calls with the same
        // flags and typeQuiz give the same set of entries, usually in a different order. It runs
        // after the last add, which means all enabled groups are mixed together rather than
        // shuffled group by group. On an empty list it has nothing to reorder.
        shuffle()
    }
}
