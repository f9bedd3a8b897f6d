/*
 * Models one true-or-false quiz item built from four representations of the same number, plus a
 * quiz type and a level. Construction flips a coin: the init block uses freakingType to pick which
 * field is the question and which kind of value is the answer, then shows either the real
 * counterpart or a distractor. The distractor comes from randomAnswer, drawn from the level's
 * array for that answer kind. Parceling writes the six constructor values and then the generated
 * state; restoring reruns init and then overwrites that state with the saved values.
 */
package tfe.mobilesoft.number.russian.models

import android.os.Parcel
import android.os.Parcelable
import java.util.Collections
import java.util.LinkedList
import java.util.Random
import tfe.mobilesoft.number.russian.utils.FreakingType
import tfe.mobilesoft.number.russian.utils.NumberLevel
import tfe.mobilesoft.number.russian.utils.arrayNumberJpIPALevel1
import tfe.mobilesoft.number.russian.utils.arrayNumberJpIPALevel2
import tfe.mobilesoft.number.russian.utils.arrayNumberJpIPALevel3
import tfe.mobilesoft.number.russian.utils.arrayNumberJpIPALevel4
import tfe.mobilesoft.number.russian.utils.arrayNumeralEnLevel1
import tfe.mobilesoft.number.russian.utils.arrayNumeralEnLevel2
import tfe.mobilesoft.number.russian.utils.arrayNumeralEnLevel3
import tfe.mobilesoft.number.russian.utils.arrayNumeralEnLevel4
import tfe.mobilesoft.number.russian.utils.arrayWrittenEngLevel1
import tfe.mobilesoft.number.russian.utils.arrayWrittenEngLevel2
import tfe.mobilesoft.number.russian.utils.arrayWrittenEngLevel3
import tfe.mobilesoft.number.russian.utils.arrayWrittenEngLevel4
import tfe.mobilesoft.number.russian.utils.arrayWrittenJpLevel1
import tfe.mobilesoft.number.russian.utils.arrayWrittenJpLevel2
import tfe.mobilesoft.number.russian.utils.arrayWrittenJpLevel3
import tfe.mobilesoft.number.russian.utils.arrayWrittenJpLevel4

/**
 * Equality, hashCode, toString and copy use only these six constructor values, so items with the
 * same numbers compare equal even when question, answer or the flags differ; copy also reruns init
 * and so redraws the outcome.
 */
data class LetterNumberFreaking(
    val numeralEn: Int,
    val writtenJp: Int,
    val numberJpIPA: Int,
    val writtenEn: Int,
    val freakingType: Int,
    private val levelNumber: Int
) : Parcelable {
    /**
     * True when answer is the correct counterpart of question, false when it came from
     * randomAnswer; set by init and replaced on restore from a parcel.
     */
    var freakingIsTrueOrFalse = false
    var question = 0
    var answer = 0
    /**
     * Nothing in this class sets it except restoring from a parcel; it starts false and
     * writeToParcel carries it through unchanged.
     */
    var isAnswerIsTrueOrFalse = false

    /**
     * A coin flip picks the branch, and freakingType then picks the direction; for example,
     * FREAKING_TYPE_LEVEL_6 asks writtenJp and answers with numeralEn. Any freakingType not listed
     * falls to else, which behaves like FREAKING_TYPE_LEVEL_3.
     */
    init {
        if (randomTrueOrFalse()) {
            freakingIsTrueOrFalse = true
            when(freakingType){
                FreakingType.FREAKING_TYPE_LEVEL_3.value -> {
                    question = numeralEn
                    answer = writtenJp
                }
                FreakingType.FREAKING_TYPE_LEVEL_4.value -> {
                    question = numeralEn
                    answer = numberJpIPA
                }
                FreakingType.FREAKING_TYPE_LEVEL_5.value -> {
                    question = numeralEn
                    answer = writtenEn
                }
                FreakingType.FREAKING_TYPE_LEVEL_6.value -> {
                    question = writtenJp
                    answer = numeralEn
                }
                FreakingType.FREAKING_TYPE_LEVEL_7.value -> {
                    question = writtenJp
                    answer = writtenEn
                }
                FreakingType.FREAKING_TYPE_LEVEL_8.value -> {
                    question = writtenJp
                    answer = numberJpIPA
                }

                else -> {
                    question = numeralEn
                    answer = writtenJp
                }
            }
        } else {
            // Each case passes the correct value of the answer kind to randomAnswer, which returns
            // a different value of the same kind, so the pair is wrong but looks plausible.
            freakingIsTrueOrFalse = false
            when(freakingType){
                FreakingType.FREAKING_TYPE_LEVEL_3.value -> {
                    question = numeralEn
                    answer = randomAnswer(writtenJp, freakingType, levelNumber)
                }
                FreakingType.FREAKING_TYPE_LEVEL_4.value -> {
                    question = numeralEn
                    answer = randomAnswer(numberJpIPA, freakingType, levelNumber)
                }
                FreakingType.FREAKING_TYPE_LEVEL_5.value -> {
                    question = numeralEn
                    answer = randomAnswer(writtenEn, freakingType, levelNumber)
                }
                FreakingType.FREAKING_TYPE_LEVEL_6.value -> {
                    question = writtenJp
                    answer = randomAnswer(numeralEn, freakingType, levelNumber)
                }
                FreakingType.FREAKING_TYPE_LEVEL_7.value -> {
                    question = writtenJp
                    answer = randomAnswer(writtenEn, freakingType, levelNumber)
                }
                FreakingType.FREAKING_TYPE_LEVEL_8.value -> {
                    question = writtenJp
                    answer = randomAnswer(numberJpIPA, freakingType, levelNumber)
                }
                else -> {
                    question = numeralEn
                    answer = randomAnswer(writtenJp, freakingType, levelNumber)
                }
            }
        }
    }

    /**
     * The primary constructor runs first, so init flips a new coin and may call randomAnswer; the
     * reads after it then overwrite question, both flags and answer with the saved values. The
     * reads must keep the exact order of writeToParcel: six ints, question, two bytes, then
     * answer.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
        question = parcel.readInt()
        isAnswerIsTrueOrFalse = parcel.readByte() != 0.toByte()
        freakingIsTrueOrFalse = parcel.readByte() != 0.toByte()
        answer = parcel.readInt()
    }

    /**
     * Builds a new list from the array for this answer kind and level, removes the correct value,
     * shuffles the list and returns its first element. For example, if the array held 10, 20 and
     * 30 and numberWasRemoved were 20, the list becomes 10 and 30, and either may be returned. A
     * levelNumber that matches no NumberLevel falls back to the level 1 array.
     */
    private fun randomAnswer(numberWasRemoved: Int, freakingType: Int, levelNumber: Int): Int {
        val arrayList = LinkedList<Int>()
        when(freakingType){
            FreakingType.FREAKING_TYPE_LEVEL_3.value -> {
                if(levelNumber == NumberLevel.NUMBER_LEVEL_1.value){
                    arrayList.addAll(arrayWrittenJpLevel1)
                }else if(levelNumber == NumberLevel.NUMBER_LEVEL_2.value){
                    arrayList.addAll(arrayWrittenJpLevel2)
                }else if(levelNumber == NumberLevel.NUMBER_LEVEL_3.value){
                    arrayList.addAll(arrayWrittenJpLevel3)
                }else if(levelNumber == NumberLevel.NUMBER_LEVEL_4.value){
                    arrayList.addAll(arrayWrittenJpLevel4)
                }else{
                    arrayList.addAll(arrayWrittenJpLevel1)
                }
            }
            FreakingType.FREAKING_TYPE_LEVEL_4.value -> {
                if(levelNumber == NumberLevel.NUMBER_LEVEL_1.value){
                    arrayList.addAll(arrayNumberJpIPALevel1)
                }else if(levelNumber == NumberLevel.NUMBER_LEVEL_2.value){
                    arrayList.addAll(arrayNumberJpIPALevel2)
                }else if(levelNumber == NumberLevel.NUMBER_LEVEL_3.value){
                    arrayList.addAll(arrayNumberJpIPALevel3)
                }else if(levelNumber == NumberLevel.NUMBER_LEVEL_4.value){
                    arrayList.addAll(arrayNumberJpIPALevel4)
                }else{
                    arrayList.addAll(arrayNumberJpIPALevel1)
                }
            }
            FreakingType.FREAKING_TYPE_LEVEL_5.value -> {
                if(levelNumber == NumberLevel.NUMBER_LEVEL_1.value){
                    arrayList.addAll(arrayWrittenEngLevel1)
                }else if(levelNumber == NumberLevel.NUMBER_LEVEL_2.value){
                    arrayList.addAll(arrayWrittenEngLevel2)
                }else if(levelNumber == NumberLevel.NUMBER_LEVEL_3.value){
                    arrayList.addAll(arrayWrittenEngLevel3)
                }else if(levelNumber == NumberLevel.NUMBER_LEVEL_4.value){
                    arrayList.addAll(arrayWrittenEngLevel4)
                }else{
                    arrayList.addAll(arrayWrittenEngLevel1)
                }
            }
            FreakingType.FREAKING_TYPE_LEVEL_6.value -> {
                if(levelNumber == NumberLevel.NUMBER_LEVEL_1.value){
                    arrayList.addAll(arrayNumeralEnLevel1)
                }else if(levelNumber == NumberLevel.NUMBER_LEVEL_2.value){
                    arrayList.addAll(arrayNumeralEnLevel2)
                }else if(levelNumber == NumberLevel.NUMBER_LEVEL_3.value){
                    arrayList.addAll(arrayNumeralEnLevel3)
                }else if(levelNumber == NumberLevel.NUMBER_LEVEL_4.value){
                    arrayList.addAll(arrayNumeralEnLevel4)
                }else{
                    arrayList.addAll(arrayNumeralEnLevel1)
                }
            }
            // The answer kind is writtenEn, so this uses the same English written arrays as
            // FREAKING_TYPE_LEVEL_5.
            FreakingType.FREAKING_TYPE_LEVEL_7.value -> {
                if(levelNumber == NumberLevel.NUMBER_LEVEL_1.value){
                    arrayList.addAll(arrayWrittenEngLevel1)
                }else if(levelNumber == NumberLevel.NUMBER_LEVEL_2.value){
                    arrayList.addAll(arrayWrittenEngLevel2)
                }else if(levelNumber == NumberLevel.NUMBER_LEVEL_3.value){
                    arrayList.addAll(arrayWrittenEngLevel3)
                }else if(levelNumber == NumberLevel.NUMBER_LEVEL_4.value){
                    arrayList.addAll(arrayWrittenEngLevel4)
                }else{
                    arrayList.addAll(arrayWrittenEngLevel1)
                }
            }
            // Uses the same arrays as FREAKING_TYPE_LEVEL_4, since both answer with numberJpIPA.
            FreakingType.FREAKING_TYPE_LEVEL_8.value -> {
                if(levelNumber == NumberLevel.NUMBER_LEVEL_1.value){
                    arrayList.addAll(arrayNumberJpIPALevel1)
                }else if(levelNumber == NumberLevel.NUMBER_LEVEL_2.value){
                    arrayList.addAll(arrayNumberJpIPALevel2)
                }else if(levelNumber == NumberLevel.NUMBER_LEVEL_3.value){
                    arrayList.addAll(arrayNumberJpIPALevel3)
                }else if(levelNumber == NumberLevel.NUMBER_LEVEL_4.value){
                    arrayList.addAll(arrayNumberJpIPALevel4)
                }else{
                    arrayList.addAll(arrayNumberJpIPALevel1)
                }
            }
            else -> {
                // An unlisted freakingType draws from the written Japanese arrays, which matches
                // the else case in init.
                if(levelNumber == NumberLevel.NUMBER_LEVEL_1.value){
                    arrayList.addAll(arrayWrittenJpLevel1)
                }else if(levelNumber == NumberLevel.NUMBER_LEVEL_2.value){
                    arrayList.addAll(arrayWrittenJpLevel2)
                }else if(levelNumber == NumberLevel.NUMBER_LEVEL_3.value){
                    arrayList.addAll(arrayWrittenJpLevel3)
                }else if(levelNumber == NumberLevel.NUMBER_LEVEL_4.value){
                    arrayList.addAll(arrayWrittenJpLevel4)
                }else{
                    arrayList.addAll(arrayWrittenJpLevel1)
                }
            }
        }

        // On a MutableList<Int>, Kotlin resolves remove with an Int to removing that value rather
        // than an index, and only its first occurrence is removed. The array must hold at least
        // one other value, or the list is empty and indexing it below throws.
        arrayList.remove(numberWasRemoved)
        Collections.shuffle(arrayList)
        return arrayList[0]
    }

    /**
     * Makes a new java.util.Random on each call, so each item gets its own coin flip.
     */
    private fun randomTrueOrFalse(): Boolean {
        return Random().nextBoolean()
    }

    /**
     * Writes the six constructor values in declaration order and then the generated state. Each
     * boolean is written as one byte, 1 or 0, and the parcel constructor reads any nonzero byte as
     * true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(numeralEn)
        parcel.writeInt(writtenJp)
        parcel.writeInt(numberJpIPA)
        parcel.writeInt(writtenEn)
        parcel.writeInt(freakingType)
        parcel.writeInt(levelNumber)
        parcel.writeInt(question)
        parcel.writeByte(if (isAnswerIsTrueOrFalse) 1 else 0)
        parcel.writeByte(if (freakingIsTrueOrFalse) 1 else 0)
        parcel.writeInt(answer)
    }

    /**
     * Returns 0 because the item holds only ints and booleans, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit a static CREATOR field, which Android looks
     * up to rebuild items.
     */
    companion object CREATOR : Parcelable.Creator<LetterNumberFreaking> {
        override fun createFromParcel(parcel: Parcel): LetterNumberFreaking {
            return LetterNumberFreaking(parcel)
        }

        /**
         * Every slot starts as null for the caller to fill.
         */
        override fun newArray(size: Int): Array<LetterNumberFreaking?> {
            return arrayOfNulls(size)
        }
    }
}
