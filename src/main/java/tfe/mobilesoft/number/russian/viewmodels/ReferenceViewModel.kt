package tfe.mobilesoft.number.russian.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tfe.mobilesoft.number.russian.R
import tfe.mobilesoft.number.russian.models.NumberChart
import tfe.mobilesoft.number.russian.ui.SingleLiveEvent

/**
 * Top-level and private, so only declarations in this file can use it.
 */
private val TAG = "ReferenceVM"

/**
 * Holds the static reference chart of numbers. Loading starts as soon as the ViewModel is created,
 * and the result lives as long as the ViewModel, so it is kept across configuration changes.
 */
class ReferenceViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Empty until the load started in init completes. Read it only after mInitDataDone reports
     * true.
     */
    var mListsNumber: ArrayList<NumberChart> = ArrayList()
    /**
     * Set once per ViewModel instance and always to true. It is never set to false, so a missing
     * signal means loading has not finished or was cancelled.
     */
    var mInitDataDone = SingleLiveEvent<Boolean>()

    init {
        viewModelScope.launch {
            // mListsNumber is replaced, not filled in place. Any reference to the earlier empty
            // list that was taken before this point stays empty. If the ViewModel is cleared while
            // loading, viewModelScope cancels this coroutine, and mInitDataDone never fires.
            mListsNumber = loadDataNumberForReferenceChart()
            // The list is assigned before the event is set, so an observer reacting to true
            // already sees all 42 entries through mListsNumber. Swapping these two lines would let
            // it read the empty initial list. Setting value directly needs the main thread. That
            // holds here because viewModelScope resumes on the main dispatcher once withContext
            // returns.
            mInitDataDone.value = true
        }
    }

    /**
     * The chart below names an entry's values numberEN, numberRU, numberEnRome, numberRUkatakan,
     * numberJP and number; this hands them on, in that order, to NumberChart's fields.
     */
    private fun NumberChart(numberEN: Int, numberRU: Int, numberEnRome: Int, numberRUkatakan: Int, numberJP: Int, number: Int) =
        tfe.mobilesoft.number.russian.models.NumberChart(numberEN, numberRU, numberEnRome, numberRUkatakan, numberJP, number)

    // Builds the reference chart for the numbers 0 to 41 off the main thread
    private suspend fun loadDataNumberForReferenceChart(): ArrayList<NumberChart> =
        withContext(Dispatchers.IO) {
            // Only resource ids are stored, so no string text or audio is read while building the
            // list. Turning the ids into text or sound is left to whoever displays the chart.
            // Every entry passes -1 for numberJP, and no entry in this chart gives it another
            // value.
            var arrayOfNumber = ArrayList<NumberChart>()

            arrayOfNumber.clear()

            // Insertion order is the index: the entry for number n sits at position n. For
            // example, arrayOfNumber[25] carries R.string.numeral_en_25 and R.raw.number_25.
            // Inserting or removing an entry moves every later number off its index.
            arrayOfNumber.add(
                NumberChart(
                    numberEN = R.string.numeral_en_0,
                    numberRU = R.string.number_written_ru_0,
                    numberEnRome = R.string.number_written_en_0,
                    numberRUkatakan = R.string.number_ru_IPA_0,
                    numberJP = -1,
                    number = R.raw.number_0
                )
            )
            // Each block repeats the same five resource families and differs only in the numeric
            // suffix. A mismatched suffix pairs the wrong text or audio with that position without
            // any error.
            arrayOfNumber.add(
                NumberChart(
                    numberEN = R.string.numeral_en_1,
                    numberRU = R.string.number_written_ru_1,
                    numberEnRome = R.string.number_written_en_1,
                    numberRUkatakan = R.string.number_ru_IPA_1,
                    numberJP = -1,
                    number = R.raw.number_1
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numberEN = R.string.numeral_en_2,
                    numberRU = R.string.number_written_ru_2,
                    numberEnRome = R.string.number_written_en_2,
                    numberRUkatakan = R.string.number_ru_IPA_2,
                    numberJP = -1,
                    number = R.raw.number_2
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numberEN = R.string.numeral_en_3,
                    numberRU = R.string.number_written_ru_3,
                    numberEnRome = R.string.number_written_en_3,
                    numberRUkatakan = R.string.number_ru_IPA_3,
                    numberJP = -1,
                    number = R.raw.number_3
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numberEN = R.string.numeral_en_4,
                    numberRU = R.string.number_written_ru_4,
                    numberEnRome = R.string.number_written_en_4,
                    numberRUkatakan = R.string.number_ru_IPA_4,
                    numberJP = -1,
                    number = R.raw.number_4
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numberEN = R.string.numeral_en_5,
                    numberRU = R.string.number_written_ru_5,
                    numberEnRome = R.string.number_written_en_5,
                    numberRUkatakan = R.string.number_ru_IPA_5,
                    numberJP = -1,
                    number = R.raw.number_5
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numberEN = R.string.numeral_en_6,
                    numberRU = R.string.number_written_ru_6,
                    numberEnRome = R.string.number_written_en_6,
                    numberRUkatakan = R.string.number_ru_IPA_6,
                    numberJP = -1,
                    number = R.raw.number_6
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numberEN = R.string.numeral_en_7,
                    numberRU = R.string.number_written_ru_7,
                    numberEnRome = R.string.number_written_en_7,
                    numberRUkatakan = R.string.number_ru_IPA_7,
                    numberJP = -1,
                    number = R.raw.number_7
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numberEN = R.string.numeral_en_8,
                    numberRU = R.string.number_written_ru_8,
                    numberEnRome = R.string.number_written_en_8,
                    numberRUkatakan = R.string.number_ru_IPA_8,
                    numberJP = -1,
                    number = R.raw.number_8
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numberEN = R.string.numeral_en_9,
                    numberRU = R.string.number_written_ru_9,
                    numberEnRome = R.string.number_written_en_9,
                    numberRUkatakan = R.string.number_ru_IPA_9,
                    numberJP = -1,
                    number = R.raw.number_9
                )
            )
            // From here the numbers have two digits. The naming stays the same, with each resource
            // name ending in the number itself, for example number_ru_IPA_10 for 10.
            arrayOfNumber.add(
                NumberChart(
                    numberEN = R.string.numeral_en_10,
                    numberRU = R.string.number_written_ru_10,
                    numberEnRome = R.string.number_written_en_10,
                    numberRUkatakan = R.string.number_ru_IPA_10,
                    numberJP = -1,
                    number = R.raw.number_10
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numberEN = R.string.numeral_en_11,
                    numberRU = R.string.number_written_ru_11,
                    numberEnRome = R.string.number_written_en_11,
                    numberRUkatakan = R.string.number_ru_IPA_11,
                    numberJP = -1,
                    number = R.raw.number_11
                )
            )

            arrayOfNumber.add(
                NumberChart(
                    numberEN = R.string.numeral_en_12,
                    numberRU = R.string.number_written_ru_12,
                    numberEnRome = R.string.number_written_en_12,
                    numberRUkatakan = R.string.number_ru_IPA_12,
                    numberJP = -1,
                    number = R.raw.number_12
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numberEN = R.string.numeral_en_13,
                    numberRU = R.string.number_written_ru_13,
                    numberEnRome = R.string.number_written_en_13,
                    numberRUkatakan = R.string.number_ru_IPA_13,
                    numberJP = -1,
                    number = R.raw.number_13
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numberEN = R.string.numeral_en_14,
                    numberRU = R.string.number_written_ru_14,
                    numberEnRome = R.string.number_written_en_14,
                    numberRUkatakan = R.string.number_ru_IPA_14,
                    numberJP = -1,
                    number = R.raw.number_14
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numberEN = R.string.numeral_en_15,
                    numberRU = R.string.number_written_ru_15,
                    numberEnRome = R.string.number_written_en_15,
                    numberRUkatakan = R.string.number_ru_IPA_15,
                    numberJP = -1,
                    number = R.raw.number_15
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numberEN = R.string.numeral_en_16,
                    numberRU = R.string.number_written_ru_16,
                    numberEnRome = R.string.number_written_en_16,
                    numberRUkatakan = R.string.number_ru_IPA_16,
                    numberJP = -1,
                    number = R.raw.number_16
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numberEN = R.string.numeral_en_17,
                    numberRU = R.string.number_written_ru_17,
                    numberEnRome = R.string.number_written_en_17,
                    numberRUkatakan = R.string.number_ru_IPA_17,
                    numberJP = -1,
                    number = R.raw.number_17
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numberEN = R.string.numeral_en_18,
                    numberRU = R.string.number_written_ru_18,
                    numberEnRome = R.string.number_written_en_18,
                    numberRUkatakan = R.string.number_ru_IPA_18,
                    numberJP = -1,
                    number = R.raw.number_18
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numberEN = R.string.numeral_en_19,
                    numberRU = R.string.number_written_ru_19,
                    numberEnRome = R.string.number_written_en_19,
                    numberRUkatakan = R.string.number_ru_IPA_19,
                    numberJP = -1,
                    number = R.raw.number_19
                )
            )


            arrayOfNumber.add(
                NumberChart(
                    numberEN = R.string.numeral_en_20,
                    numberRU = R.string.number_written_ru_20,
                    numberEnRome = R.string.number_written_en_20,
                    numberRUkatakan = R.string.number_ru_IPA_20,
                    numberJP = -1,
                    number = R.raw.number_20
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numberEN = R.string.numeral_en_21,
                    numberRU = R.string.number_written_ru_21,
                    numberEnRome = R.string.number_written_en_21,
                    numberRUkatakan = R.string.number_ru_IPA_21,
                    numberJP = -1,
                    number = R.raw.number_21
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numberEN = R.string.numeral_en_22,
                    numberRU = R.string.number_written_ru_22,
                    numberEnRome = R.string.number_written_en_22,
                    numberRUkatakan = R.string.number_ru_IPA_22,
                    numberJP = -1,
                    number = R.raw.number_22
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numberEN = R.string.numeral_en_23,
                    numberRU = R.string.number_written_ru_23,
                    numberEnRome = R.string.number_written_en_23,
                    numberRUkatakan = R.string.number_ru_IPA_23,
                    numberJP = -1,
                    number = R.raw.number_23
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numberEN = R.string.numeral_en_24,
                    numberRU = R.string.number_written_ru_24,
                    numberEnRome = R.string.number_written_en_24,
                    numberRUkatakan = R.string.number_ru_IPA_24,
                    numberJP = -1,
                    number = R.raw.number_24
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numberEN = R.string.numeral_en_25,
                    numberRU = R.string.number_written_ru_25,
                    numberEnRome = R.string.number_written_en_25,
                    numberRUkatakan = R.string.number_ru_IPA_25,
                    numberJP = -1,
                    number = R.raw.number_25
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numberEN = R.string.numeral_en_26,
                    numberRU = R.string.number_written_ru_26,
                    numberEnRome = R.string.number_written_en_26,
                    numberRUkatakan = R.string.number_ru_IPA_26,
                    numberJP = -1,
                    number = R.raw.number_26
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numberEN = R.string.numeral_en_27,
                    numberRU = R.string.number_written_ru_27,
                    numberEnRome = R.string.number_written_en_27,
                    numberRUkatakan = R.string.number_ru_IPA_27,
                    numberJP = -1,
                    number = R.raw.number_27
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numberEN = R.string.numeral_en_28,
                    numberRU = R.string.number_written_ru_28,
                    numberEnRome = R.string.number_written_en_28,
                    numberRUkatakan = R.string.number_ru_IPA_28,
                    numberJP = -1,
                    number = R.raw.number_28
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numberEN = R.string.numeral_en_29,
                    numberRU = R.string.number_written_ru_29,
                    numberEnRome = R.string.number_written_en_29,
                    numberRUkatakan = R.string.number_ru_IPA_29,
                    numberJP = -1,
                    number = R.raw.number_29
                )
            )


            arrayOfNumber.add(
                NumberChart(
                    numberEN = R.string.numeral_en_30,
                    numberRU = R.string.number_written_ru_30,
                    numberEnRome = R.string.number_written_en_30,
                    numberRUkatakan = R.string.number_ru_IPA_30,
                    numberJP = -1,
                    number = R.raw.number_30
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numberEN = R.string.numeral_en_31,
                    numberRU = R.string.number_written_ru_31,
                    numberEnRome = R.string.number_written_en_31,
                    numberRUkatakan = R.string.number_ru_IPA_31,
                    numberJP = -1,
                    number = R.raw.number_31
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numberEN = R.string.numeral_en_32,
                    numberRU = R.string.number_written_ru_32,
                    numberEnRome = R.string.number_written_en_32,
                    numberRUkatakan = R.string.number_ru_IPA_32,
                    numberJP = -1,
                    number = R.raw.number_32
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numberEN = R.string.numeral_en_33,
                    numberRU = R.string.number_written_ru_33,
                    numberEnRome = R.string.number_written_en_33,
                    numberRUkatakan = R.string.number_ru_IPA_33,
                    numberJP = -1,
                    number = R.raw.number_33
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numberEN = R.string.numeral_en_34,
                    numberRU = R.string.number_written_ru_34,
                    numberEnRome = R.string.number_written_en_34,
                    numberRUkatakan = R.string.number_ru_IPA_34,
                    numberJP = -1,
                    number = R.raw.number_34
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numberEN = R.string.numeral_en_35,
                    numberRU = R.string.number_written_ru_35,
                    numberEnRome = R.string.number_written_en_35,
                    numberRUkatakan = R.string.number_ru_IPA_35,
                    numberJP = -1,
                    number = R.raw.number_35
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numberEN = R.string.numeral_en_36,
                    numberRU = R.string.number_written_ru_36,
                    numberEnRome = R.string.number_written_en_36,
                    numberRUkatakan = R.string.number_ru_IPA_36,
                    numberJP = -1,
                    number = R.raw.number_36
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numberEN = R.string.numeral_en_37,
                    numberRU = R.string.number_written_ru_37,
                    numberEnRome = R.string.number_written_en_37,
                    numberRUkatakan = R.string.number_ru_IPA_37,
                    numberJP = -1,
                    number = R.raw.number_37
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numberEN = R.string.numeral_en_38,
                    numberRU = R.string.number_written_ru_38,
                    numberEnRome = R.string.number_written_en_38,
                    numberRUkatakan = R.string.number_ru_IPA_38,
                    numberJP = -1,
                    number = R.raw.number_38
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numberEN = R.string.numeral_en_39,
                    numberRU = R.string.number_written_ru_39,
                    numberEnRome = R.string.number_written_en_39,
                    numberRUkatakan = R.string.number_ru_IPA_39,
                    numberJP = -1,
                    number = R.raw.number_39
                )
            )

            arrayOfNumber.add(
                NumberChart(
                    numberEN = R.string.numeral_en_40,
                    numberRU = R.string.number_written_ru_40,
                    numberEnRome = R.string.number_written_en_40,
                    numberRUkatakan = R.string.number_ru_IPA_40,
                    numberJP = -1,
                    number = R.raw.number_40
                )
            )
            // This is the last entry. Extending the chart to 42 needs the strings numeral_en_42,
            // number_written_ru_42, number_written_en_42 and number_ru_IPA_42, plus the raw
            // resource number_42. A missing one fails the build, because the R fields are
            // generated from the resources.
            arrayOfNumber.add(
                NumberChart(
                    numberEN = R.string.numeral_en_41,
                    numberRU = R.string.number_written_ru_41,
                    numberEnRome = R.string.number_written_en_41,
                    numberRUkatakan = R.string.number_ru_IPA_41,
                    numberJP = -1,
                    number = R.raw.number_41
                )
            )

            // This becomes the result of withContext. It always holds 42 entries, for 0 through
            // 41, and is never empty, because every add above runs unconditionally.
            arrayOfNumber
        }

}
