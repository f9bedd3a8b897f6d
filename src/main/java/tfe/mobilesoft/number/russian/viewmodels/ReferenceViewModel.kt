/*
 * Prepares the data for a reference chart of the numbers 0 to 41. As soon as the view model is
 * created, it starts a coroutine that builds a list of NumberChart entries on the IO dispatcher,
 * keeps that list and then raises a ready signal. The results reach the screen through two public
 * fields: the list and the signal. The order is fixed: the list is assigned first and the signal
 * is set second, so anything that reacts to the signal finds the list already filled. Until then
 * the list is the empty one created along with the view model.
 */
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
 * Log tag for this view model. Because it is a private top-level value, it is visible only inside
 * this file and does not clash with other files that declare their own TAG.
 */
private val TAG = "ReferenceVM"

/**
 * Extends AndroidViewModel rather than ViewModel, so it can be created with an Application
 * argument. The chart itself holds only resource ids and needs no Context to be built.
 */
class ReferenceViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Starts as an empty list and is replaced by a new list once loading finishes, rather than
     * being filled in place. Code that keeps the old reference therefore keeps seeing an empty
     * list; it should read this field again after the ready signal. Once loaded, the position in
     * the list equals the number shown: index 0 is zero and index 41 is forty-one, 42 entries in
     * all.
     */
    var mListsNumber: ArrayList<NumberChart> = ArrayList()
    /**
     * Set to true once, after the list has been assigned, and set to false nowhere in this class.
     * An observer should use this signal, not the size of the list, to decide when the chart can
     * be drawn.
     */
    var mInitDataDone = SingleLiveEvent<Boolean>()

    /**
     * Loading starts inside the constructor, so nothing has to call a load method. Every new
     * instance of this view model builds the list again.
     */
    init {
        // viewModelScope is cancelled when the view model is cleared. If that happens before the
        // IO work returns, neither the list assignment nor the signal below runs. The scope's
        // default dispatcher is the main thread, so the code after the suspending call resumes
        // there.
        viewModelScope.launch {
            // Suspends until the IO block returns its list, then swaps the field over to that list
            // on the main thread.
            mListsNumber = loadDataNumberForReferenceChart()
            // This runs after the assignment above, so the list is already filled when observers
            // are told. Setting value directly, rather than posting it, relies on this coroutine
            // running on the main thread.
            mInitDataDone.value = true
        }
    }

    // Builds the reference chart for the numbers 0 to 41 off the main thread
    private suspend fun loadDataNumberForReferenceChart(): ArrayList<NumberChart> =
        withContext(Dispatchers.IO) {
            // Only resource ids are stored, so no string text or audio is read while building the
            // list. Turning the ids into text or sound is left to whoever displays the chart.
            // Every entry passes -1 for soundMale, and no entry in this chart gives it another
            // value.
            var arrayOfNumber = ArrayList<NumberChart>()

            // The list was created on the line above, so clearing it finds nothing to remove. It
            // still starts the build from an empty list, which keeps the index of each entry equal
            // to its number.
            arrayOfNumber.clear()

            // First entry, the number 0, at index 0. The writtenJp argument receives the
            // number_written_ru resource and numberJpIPA receives the number_ru_IPA resource;
            // every entry below follows the same pattern.
            arrayOfNumber.add(
                NumberChart(
                    numeralEn = R.string.numeral_en_0,
                    writtenJp = R.string.number_written_ru_0,
                    writtenEn = R.string.number_written_en_0,
                    numberJpIPA = R.string.number_ru_IPA_0,
                    soundMale = -1,
                    soundFemale = R.raw.number_0
                )
            )
            // Index 1, number 1. Each add appends at the end, so every entry's position comes only
            // from the order of these calls. Moving or removing one shifts every later number to
            // the wrong index.
            arrayOfNumber.add(
                NumberChart(
                    numeralEn = R.string.numeral_en_1,
                    writtenJp = R.string.number_written_ru_1,
                    writtenEn = R.string.number_written_en_1,
                    numberJpIPA = R.string.number_ru_IPA_1,
                    soundMale = -1,
                    soundFemale = R.raw.number_1
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numeralEn = R.string.numeral_en_2,
                    writtenJp = R.string.number_written_ru_2,
                    writtenEn = R.string.number_written_en_2,
                    numberJpIPA = R.string.number_ru_IPA_2,
                    soundMale = -1,
                    soundFemale = R.raw.number_2
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numeralEn = R.string.numeral_en_3,
                    writtenJp = R.string.number_written_ru_3,
                    writtenEn = R.string.number_written_en_3,
                    numberJpIPA = R.string.number_ru_IPA_3,
                    soundMale = -1,
                    soundFemale = R.raw.number_3
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numeralEn = R.string.numeral_en_4,
                    writtenJp = R.string.number_written_ru_4,
                    writtenEn = R.string.number_written_en_4,
                    numberJpIPA = R.string.number_ru_IPA_4,
                    soundMale = -1,
                    soundFemale = R.raw.number_4
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numeralEn = R.string.numeral_en_5,
                    writtenJp = R.string.number_written_ru_5,
                    writtenEn = R.string.number_written_en_5,
                    numberJpIPA = R.string.number_ru_IPA_5,
                    soundMale = -1,
                    soundFemale = R.raw.number_5
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numeralEn = R.string.numeral_en_6,
                    writtenJp = R.string.number_written_ru_6,
                    writtenEn = R.string.number_written_en_6,
                    numberJpIPA = R.string.number_ru_IPA_6,
                    soundMale = -1,
                    soundFemale = R.raw.number_6
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numeralEn = R.string.numeral_en_7,
                    writtenJp = R.string.number_written_ru_7,
                    writtenEn = R.string.number_written_en_7,
                    numberJpIPA = R.string.number_ru_IPA_7,
                    soundMale = -1,
                    soundFemale = R.raw.number_7
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numeralEn = R.string.numeral_en_8,
                    writtenJp = R.string.number_written_ru_8,
                    writtenEn = R.string.number_written_en_8,
                    numberJpIPA = R.string.number_ru_IPA_8,
                    soundMale = -1,
                    soundFemale = R.raw.number_8
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numeralEn = R.string.numeral_en_9,
                    writtenJp = R.string.number_written_ru_9,
                    writtenEn = R.string.number_written_en_9,
                    numberJpIPA = R.string.number_ru_IPA_9,
                    soundMale = -1,
                    soundFemale = R.raw.number_9
                )
            )
            // Index 10, number 10. At this point the list holds ten entries, for 0 through 9, so
            // this add puts number 10 at position 10.
            arrayOfNumber.add(
                NumberChart(
                    numeralEn = R.string.numeral_en_10,
                    writtenJp = R.string.number_written_ru_10,
                    writtenEn = R.string.number_written_en_10,
                    numberJpIPA = R.string.number_ru_IPA_10,
                    soundMale = -1,
                    soundFemale = R.raw.number_10
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numeralEn = R.string.numeral_en_11,
                    writtenJp = R.string.number_written_ru_11,
                    writtenEn = R.string.number_written_en_11,
                    numberJpIPA = R.string.number_ru_IPA_11,
                    soundMale = -1,
                    soundFemale = R.raw.number_11
                )
            )

            // Index 12, number 12. Every entry points at a sound id named after its own number,
            // here number_12, so the index, the text ids and the sound all refer to the same
            // value.
            arrayOfNumber.add(
                NumberChart(
                    numeralEn = R.string.numeral_en_12,
                    writtenJp = R.string.number_written_ru_12,
                    writtenEn = R.string.number_written_en_12,
                    numberJpIPA = R.string.number_ru_IPA_12,
                    soundMale = -1,
                    soundFemale = R.raw.number_12
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numeralEn = R.string.numeral_en_13,
                    writtenJp = R.string.number_written_ru_13,
                    writtenEn = R.string.number_written_en_13,
                    numberJpIPA = R.string.number_ru_IPA_13,
                    soundMale = -1,
                    soundFemale = R.raw.number_13
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numeralEn = R.string.numeral_en_14,
                    writtenJp = R.string.number_written_ru_14,
                    writtenEn = R.string.number_written_en_14,
                    numberJpIPA = R.string.number_ru_IPA_14,
                    soundMale = -1,
                    soundFemale = R.raw.number_14
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numeralEn = R.string.numeral_en_15,
                    writtenJp = R.string.number_written_ru_15,
                    writtenEn = R.string.number_written_en_15,
                    numberJpIPA = R.string.number_ru_IPA_15,
                    soundMale = -1,
                    soundFemale = R.raw.number_15
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numeralEn = R.string.numeral_en_16,
                    writtenJp = R.string.number_written_ru_16,
                    writtenEn = R.string.number_written_en_16,
                    numberJpIPA = R.string.number_ru_IPA_16,
                    soundMale = -1,
                    soundFemale = R.raw.number_16
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numeralEn = R.string.numeral_en_17,
                    writtenJp = R.string.number_written_ru_17,
                    writtenEn = R.string.number_written_en_17,
                    numberJpIPA = R.string.number_ru_IPA_17,
                    soundMale = -1,
                    soundFemale = R.raw.number_17
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numeralEn = R.string.numeral_en_18,
                    writtenJp = R.string.number_written_ru_18,
                    writtenEn = R.string.number_written_en_18,
                    numberJpIPA = R.string.number_ru_IPA_18,
                    soundMale = -1,
                    soundFemale = R.raw.number_18
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numeralEn = R.string.numeral_en_19,
                    writtenJp = R.string.number_written_ru_19,
                    writtenEn = R.string.number_written_en_19,
                    numberJpIPA = R.string.number_ru_IPA_19,
                    soundMale = -1,
                    soundFemale = R.raw.number_19
                )
            )


            // Index 20, number 20, the first entry of the twenties. After this call the list holds
            // 21 entries, numbers 0 through 20.
            arrayOfNumber.add(
                NumberChart(
                    numeralEn = R.string.numeral_en_20,
                    writtenJp = R.string.number_written_ru_20,
                    writtenEn = R.string.number_written_en_20,
                    numberJpIPA = R.string.number_ru_IPA_20,
                    soundMale = -1,
                    soundFemale = R.raw.number_20
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numeralEn = R.string.numeral_en_21,
                    writtenJp = R.string.number_written_ru_21,
                    writtenEn = R.string.number_written_en_21,
                    numberJpIPA = R.string.number_ru_IPA_21,
                    soundMale = -1,
                    soundFemale = R.raw.number_21
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numeralEn = R.string.numeral_en_22,
                    writtenJp = R.string.number_written_ru_22,
                    writtenEn = R.string.number_written_en_22,
                    numberJpIPA = R.string.number_ru_IPA_22,
                    soundMale = -1,
                    soundFemale = R.raw.number_22
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numeralEn = R.string.numeral_en_23,
                    writtenJp = R.string.number_written_ru_23,
                    writtenEn = R.string.number_written_en_23,
                    numberJpIPA = R.string.number_ru_IPA_23,
                    soundMale = -1,
                    soundFemale = R.raw.number_23
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numeralEn = R.string.numeral_en_24,
                    writtenJp = R.string.number_written_ru_24,
                    writtenEn = R.string.number_written_en_24,
                    numberJpIPA = R.string.number_ru_IPA_24,
                    soundMale = -1,
                    soundFemale = R.raw.number_24
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numeralEn = R.string.numeral_en_25,
                    writtenJp = R.string.number_written_ru_25,
                    writtenEn = R.string.number_written_en_25,
                    numberJpIPA = R.string.number_ru_IPA_25,
                    soundMale = -1,
                    soundFemale = R.raw.number_25
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numeralEn = R.string.numeral_en_26,
                    writtenJp = R.string.number_written_ru_26,
                    writtenEn = R.string.number_written_en_26,
                    numberJpIPA = R.string.number_ru_IPA_26,
                    soundMale = -1,
                    soundFemale = R.raw.number_26
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numeralEn = R.string.numeral_en_27,
                    writtenJp = R.string.number_written_ru_27,
                    writtenEn = R.string.number_written_en_27,
                    numberJpIPA = R.string.number_ru_IPA_27,
                    soundMale = -1,
                    soundFemale = R.raw.number_27
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numeralEn = R.string.numeral_en_28,
                    writtenJp = R.string.number_written_ru_28,
                    writtenEn = R.string.number_written_en_28,
                    numberJpIPA = R.string.number_ru_IPA_28,
                    soundMale = -1,
                    soundFemale = R.raw.number_28
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numeralEn = R.string.numeral_en_29,
                    writtenJp = R.string.number_written_ru_29,
                    writtenEn = R.string.number_written_en_29,
                    numberJpIPA = R.string.number_ru_IPA_29,
                    soundMale = -1,
                    soundFemale = R.raw.number_29
                )
            )


            // Index 30, number 30. As in every entry, soundFemale is the only sound resource this
            // chart supplies.
            arrayOfNumber.add(
                NumberChart(
                    numeralEn = R.string.numeral_en_30,
                    writtenJp = R.string.number_written_ru_30,
                    writtenEn = R.string.number_written_en_30,
                    numberJpIPA = R.string.number_ru_IPA_30,
                    soundMale = -1,
                    soundFemale = R.raw.number_30
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numeralEn = R.string.numeral_en_31,
                    writtenJp = R.string.number_written_ru_31,
                    writtenEn = R.string.number_written_en_31,
                    numberJpIPA = R.string.number_ru_IPA_31,
                    soundMale = -1,
                    soundFemale = R.raw.number_31
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numeralEn = R.string.numeral_en_32,
                    writtenJp = R.string.number_written_ru_32,
                    writtenEn = R.string.number_written_en_32,
                    numberJpIPA = R.string.number_ru_IPA_32,
                    soundMale = -1,
                    soundFemale = R.raw.number_32
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numeralEn = R.string.numeral_en_33,
                    writtenJp = R.string.number_written_ru_33,
                    writtenEn = R.string.number_written_en_33,
                    numberJpIPA = R.string.number_ru_IPA_33,
                    soundMale = -1,
                    soundFemale = R.raw.number_33
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numeralEn = R.string.numeral_en_34,
                    writtenJp = R.string.number_written_ru_34,
                    writtenEn = R.string.number_written_en_34,
                    numberJpIPA = R.string.number_ru_IPA_34,
                    soundMale = -1,
                    soundFemale = R.raw.number_34
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numeralEn = R.string.numeral_en_35,
                    writtenJp = R.string.number_written_ru_35,
                    writtenEn = R.string.number_written_en_35,
                    numberJpIPA = R.string.number_ru_IPA_35,
                    soundMale = -1,
                    soundFemale = R.raw.number_35
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numeralEn = R.string.numeral_en_36,
                    writtenJp = R.string.number_written_ru_36,
                    writtenEn = R.string.number_written_en_36,
                    numberJpIPA = R.string.number_ru_IPA_36,
                    soundMale = -1,
                    soundFemale = R.raw.number_36
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numeralEn = R.string.numeral_en_37,
                    writtenJp = R.string.number_written_ru_37,
                    writtenEn = R.string.number_written_en_37,
                    numberJpIPA = R.string.number_ru_IPA_37,
                    soundMale = -1,
                    soundFemale = R.raw.number_37
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numeralEn = R.string.numeral_en_38,
                    writtenJp = R.string.number_written_ru_38,
                    writtenEn = R.string.number_written_en_38,
                    numberJpIPA = R.string.number_ru_IPA_38,
                    soundMale = -1,
                    soundFemale = R.raw.number_38
                )
            )
            arrayOfNumber.add(
                NumberChart(
                    numeralEn = R.string.numeral_en_39,
                    writtenJp = R.string.number_written_ru_39,
                    writtenEn = R.string.number_written_en_39,
                    numberJpIPA = R.string.number_ru_IPA_39,
                    soundMale = -1,
                    soundFemale = R.raw.number_39
                )
            )

            // Index 40, number 40. Adding a number past 41 means adding its string and raw
            // resources under the same naming pattern and appending its entry after number 41, so
            // the list stays in numeric order.
            arrayOfNumber.add(
                NumberChart(
                    numeralEn = R.string.numeral_en_40,
                    writtenJp = R.string.number_written_ru_40,
                    writtenEn = R.string.number_written_en_40,
                    numberJpIPA = R.string.number_ru_IPA_40,
                    soundMale = -1,
                    soundFemale = R.raw.number_40
                )
            )
            // Last entry, index 41, number 41. After this call the list size is 42, so the valid
            // indices run from 0 to 41.
            arrayOfNumber.add(
                NumberChart(
                    numeralEn = R.string.numeral_en_41,
                    writtenJp = R.string.number_written_ru_41,
                    writtenEn = R.string.number_written_en_41,
                    numberJpIPA = R.string.number_ru_IPA_41,
                    soundMale = -1,
                    soundFemale = R.raw.number_41
                )
            )

            // This list is the value of the withContext block and so becomes the function's
            // result. It is built in a local variable and is not shared with the main thread until
            // the function returns.
            arrayOfNumber
        }

}
