/*
 * Builds one true-or-false question about a number: init flips a coin and stores in answer either
 * the correct value or a different value drawn from the matching level array.
 * freakingIsTrueOrFalse records which case was drawn, so it is the expected reply. freakingType
 * picks whether numeralEn or writtenJp is compared, and levelNumber picks the array of candidates.
 * Restoring from a parcel reruns init, then overwrites answer and both flags with the saved
 * values.
 */
package tfe.mobilesoft.number.russian.models

import android.os.Parcel
import android.os.Parcelable

import java.util.LinkedList
import java.util.Random

import tfe.mobilesoft.number.russian.utils.FreakingType
import tfe.mobilesoft.number.russian.utils.NumberLevel
import tfe.mobilesoft.number.russian.utils.arrayNumeralEnLevel1
import tfe.mobilesoft.number.russian.utils.arrayNumeralEnLevel2
import tfe.mobilesoft.number.russian.utils.arrayNumeralEnLevel3
import tfe.mobilesoft.number.russian.utils.arrayNumeralEnLevel4
import tfe.mobilesoft.number.russian.utils.arrayWrittenJpLevel1
import tfe.mobilesoft.number.russian.utils.arrayWrittenJpLevel2
import tfe.mobilesoft.number.russian.utils.arrayWrittenJpLevel3
import tfe.mobilesoft.number.russian.utils.arrayWrittenJpLevel4

data class SoundNumberFreaking (
    val numeralEn: Int,
    val writtenJp: Int,
    private val writtenEn: Int,
    val soundMale: Int,
    val soundFemale: Int,
    val freakingType: Int,
    private val levelNumber: Int): Parcelable {
    var isAnswerIsTrueOrFalse: Boolean = false
    var freakingIsTrueOrFalse: Boolean = false
    /**
     * Has no initializer, so every branch of init must assign it; it holds the correct value when
     * freakingIsTrueOrFalse is true, otherwise another entry of the level array.
     */
    var answer: Int

    init{
        if(randomTrueOrFalse()){
            freakingIsTrueOrFalse = true
            // Type level 1 uses numeralEn, level 2 uses writtenJp, and any other type falls back
            // to numeralEn.
            if(freakingType == FreakingType.FREAKING_TYPE_LEVEL_1.value)
                answer = numeralEn
            else if(freakingType == FreakingType.FREAKING_TYPE_LEVEL_2.value)
                answer = writtenJp
            else
                answer = numeralEn
        }
        else{
            freakingIsTrueOrFalse = false
            if(freakingType == FreakingType.FREAKING_TYPE_LEVEL_1.value)
                // For example, if the level pool is [1, 2, 3] and numeralEn is 2, answer becomes 1
                // or 3, each with equal chance.
                answer = randomAnswer(numeralEn, freakingType, levelNumber)
            else if(freakingType == FreakingType.FREAKING_TYPE_LEVEL_2.value)
                answer = randomAnswer(writtenJp, freakingType, levelNumber)
            else
                answer = randomAnswer(numeralEn, freakingType, levelNumber)
        }
    }

    /**
     * Copies the array for the type and level into a new list, so removing and shuffling leave the
     * source arrays unchanged.
     */
    private fun randomAnswer(rowWasRemoved: Int, freakingType: Int, levelNumber: Int): Int{
        val listOfNumber = LinkedList<Int>()
        if(freakingType == FreakingType.FREAKING_TYPE_LEVEL_1.value){
            if(levelNumber == NumberLevel.NUMBER_LEVEL_1.value){
                listOfNumber.addAll(arrayNumeralEnLevel1)
            }
            else if(levelNumber == NumberLevel.NUMBER_LEVEL_2.value){
                listOfNumber.addAll(arrayNumeralEnLevel2)
            }
            else if(levelNumber == NumberLevel.NUMBER_LEVEL_3.value){
                listOfNumber.addAll(arrayNumeralEnLevel3)
            }
            else if(levelNumber == NumberLevel.NUMBER_LEVEL_4.value){
                listOfNumber.addAll(arrayNumeralEnLevel4)
            }
            else{
                // An unknown levelNumber falls back to the level 1 array, so the pool is not left
                // empty.
                listOfNumber.addAll(arrayNumeralEnLevel1)
            }
        }
        else if(freakingType == FreakingType.FREAKING_TYPE_LEVEL_2.value){
            if(levelNumber == NumberLevel.NUMBER_LEVEL_1.value){
                listOfNumber.addAll(arrayWrittenJpLevel1)
            }
            else if(levelNumber == NumberLevel.NUMBER_LEVEL_2.value){
                listOfNumber.addAll(arrayWrittenJpLevel2)
            }
            else if(levelNumber == NumberLevel.NUMBER_LEVEL_3.value){
                listOfNumber.addAll(arrayWrittenJpLevel3)
            }
            else if(levelNumber == NumberLevel.NUMBER_LEVEL_4.value){
                listOfNumber.addAll(arrayWrittenJpLevel4)
            }
            else{
                listOfNumber.addAll(arrayWrittenJpLevel1)
            }
        }
        else{
            if(levelNumber == NumberLevel.NUMBER_LEVEL_1.value){
                listOfNumber.addAll(arrayNumeralEnLevel1)
            }
            else if(levelNumber == NumberLevel.NUMBER_LEVEL_2.value){
                listOfNumber.addAll(arrayNumeralEnLevel2)
            }
            else if(levelNumber == NumberLevel.NUMBER_LEVEL_3.value){
                listOfNumber.addAll(arrayNumeralEnLevel3)
            }
            else if(levelNumber == NumberLevel.NUMBER_LEVEL_4.value){
                listOfNumber.addAll(arrayNumeralEnLevel4)
            }
            else{
                listOfNumber.addAll(arrayNumeralEnLevel1)
            }
        }

        // drop the correct value so the wrong answer never equals it
        listOfNumber.remove(rowWasRemoved)
        listOfNumber.shuffle()

        // Needs at least one entry left after the removal, else indexing 0 throws
        // IndexOutOfBoundsException.
        return listOfNumber[0]
    }

    private fun randomTrueOrFalse(): Boolean{
        // A new Random is made on each call; nextBoolean gives true and false with equal chance.
        return Random().nextBoolean()
    }

    /**
     * Writes the seven constructor values, then answer, then the two flags as bytes 1 or 0; the
     * Parcel constructor reads them in this exact order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(numeralEn)
        parcel.writeInt(writtenJp)
        parcel.writeInt(writtenEn)
        parcel.writeInt(soundMale)
        parcel.writeInt(soundFemale)
        parcel.writeInt(freakingType)
        parcel.writeInt(levelNumber)
        parcel.writeInt(answer)
        parcel.writeByte(if (isAnswerIsTrueOrFalse) 1 else 0)
        parcel.writeByte(if (freakingIsTrueOrFalse) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SoundNumberFreaking> {
        override fun createFromParcel(parcel: Parcel): SoundNumberFreaking {
            return SoundNumberFreaking(parcel)
        }

        override fun newArray(size: Int): Array<SoundNumberFreaking?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Delegating to the primary constructor runs init, which flips a new coin and may draw a new
     * answer; the body then replaces those with the saved values, so the restored question matches
     * the saved one.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()) {
        answer = parcel.readInt()
        // Any nonzero byte reads back as true.
        isAnswerIsTrueOrFalse = parcel.readByte() != 0.toByte()
        freakingIsTrueOrFalse = parcel.readByte() != 0.toByte()
    }
}
