/*
 * Builds one four-choice question about a number: init takes three random wrong values from the
 * level array plus the correct value, then shuffles them into allAnswers. quizType decides whether
 * the correct value is numeralEn with the numeral arrays or writtenJp with the written arrays, and
 * levelNumber picks the array. isAnswerIsTrueOrFalse starts false and is carried through the
 * parcel with the constructor values and allAnswers.
 */
package tfe.mobilesoft.number.russian.models

import android.os.Parcel
import android.os.Parcelable

import java.util.LinkedList

import tfe.mobilesoft.number.russian.utils.NumberLevel
import tfe.mobilesoft.number.russian.utils.QuizType
import tfe.mobilesoft.number.russian.utils.arrayNumeralEnLevel1
import tfe.mobilesoft.number.russian.utils.arrayNumeralEnLevel2
import tfe.mobilesoft.number.russian.utils.arrayNumeralEnLevel3
import tfe.mobilesoft.number.russian.utils.arrayNumeralEnLevel4
import tfe.mobilesoft.number.russian.utils.arrayWrittenJpLevel1
import tfe.mobilesoft.number.russian.utils.arrayWrittenJpLevel2
import tfe.mobilesoft.number.russian.utils.arrayWrittenJpLevel3
import tfe.mobilesoft.number.russian.utils.arrayWrittenJpLevel4

data class SoundNumberQuiz (
    val numeralEn: Int,
    val writtenJp: Int,
    private val writtenEn: Int,
    val soundMale: Int,
    val soundFemale: Int,
    val quizType: Int,
    private val levelNumber: Int): Parcelable {
    var isAnswerIsTrueOrFalse: Boolean = false
    /**
     * Replaced in init with four values: three from random3ButtonRemain plus the correct one.
     */
    var allAnswers = mutableListOf<Int>()

    init{
        // Any quizType other than level 1 or 2 is treated like level 1.
        if(quizType == QuizType.QUIZ_TYPE_LEVEL_1.value){
            allAnswers = random3ButtonRemain(numeralEn, quizType, levelNumber)
            // At this point allAnswers is a subList view of the shuffled pool, so this add inserts
            // the correct value as its fourth element.
            allAnswers.add(numeralEn)
        }
        else if(quizType == QuizType.QUIZ_TYPE_LEVEL_2.value){
            allAnswers = random3ButtonRemain(writtenJp, quizType, levelNumber)
            allAnswers.add(writtenJp)
        }
        else{
            allAnswers = random3ButtonRemain(numeralEn, quizType, levelNumber)
            allAnswers.add(numeralEn)
        }
        // Without this shuffle the correct value would always be the last choice.
        allAnswers.shuffle()
    }

    /**
     * levelNumber must be one of the four NumberLevel values; any other value leaves the pool
     * empty and subList(0, 3) throws IndexOutOfBoundsException. The pool also needs at least three
     * entries besides the correct value.
     */
    private fun random3ButtonRemain(rowWasRemoved: Int, typeQuiz: Int, levelNumber: Int): MutableList<Int> {
        val listOfNumber = LinkedList<Int>()
        if(typeQuiz == QuizType.QUIZ_TYPE_LEVEL_1.value){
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
        }
        else if(typeQuiz == QuizType.QUIZ_TYPE_LEVEL_2.value){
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
        }
        else{
            // Other quiz types use the numeral arrays, as level 1 does.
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
        }

        // drop the correct value, then keep three random wrong ones
        listOfNumber.remove(rowWasRemoved)
        // Shuffling first makes the three kept entries a random pick rather than the first three
        // of the array.
        listOfNumber.shuffle()

        // Returns a view backed by the pool, not a copy; for example, a pool of 10 minus the
        // correct value leaves 9, and the first 3 after shuffling are kept.
        return listOfNumber.subList(0, 3)
    }

    /**
     * Write order must match the reads in the Parcel constructor. Reading reruns init, which draws
     * new answers; the written allAnswers then replaces them, so the restored question is the same.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(numeralEn)
        parcel.writeInt(writtenJp)
        parcel.writeInt(writtenEn)
        parcel.writeInt(soundMale)
        parcel.writeInt(soundFemale)
        parcel.writeInt(quizType)
        parcel.writeInt(levelNumber)
        parcel.writeByte(if (isAnswerIsTrueOrFalse) 1 else 0)
        parcel.writeIntArray(allAnswers.toIntArray())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SoundNumberQuiz> {
        override fun createFromParcel(parcel: Parcel): SoundNumberQuiz {
            return SoundNumberQuiz(parcel)
        }

        override fun newArray(size: Int): Array<SoundNumberQuiz?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ){
        isAnswerIsTrueOrFalse = parcel.readByte() != 0.toByte()
        // toMutableList builds a new list, so allAnswers no longer views a pool; createIntArray
        // returns null only for an array written as null, which writeToParcel never writes.
        allAnswers = parcel.createIntArray()!!.toMutableList()
    }
}
