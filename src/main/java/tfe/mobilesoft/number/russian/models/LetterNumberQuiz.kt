package tfe.mobilesoft.number.russian.models

import android.os.Parcel
import android.os.Parcelable
import java.util.Collections
import java.util.LinkedList
import tfe.mobilesoft.number.russian.utils.NumberLevel
import tfe.mobilesoft.number.russian.utils.QuizType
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
 * Class: LetterNumberQuiz, inherit Parcelable, provide data variable for generate quiz and answers by quiz type and level
 */
data class LetterNumberQuiz(
        val numeralEn: Int,
        val writtenJp: Int,
        val numberJpIPA: Int,
        val writtenEn: Int,
        val quizType: Int,
        private val levelNumber: Int,
) : Parcelable {

    /**
     * questionByLetter: value shown as the question, chosen by quiz type inside the constructor
     */
    var questionByLetter =
        if (quizType.equals(QuizType.QUIZ_TYPE_LEVEL_3.value) || quizType.equals(QuizType.QUIZ_TYPE_LEVEL_4.value) || quizType.equals(QuizType.QUIZ_TYPE_LEVEL_5.value)) numeralEn
        else if (quizType.equals(QuizType.QUIZ_TYPE_LEVEL_6.value) || quizType.equals(QuizType.QUIZ_TYPE_LEVEL_7.value) || quizType.equals(QuizType.QUIZ_TYPE_LEVEL_8.value)) writtenJp else numeralEn

    /**
     * allAnswers: Recent 4 selected values (includes correct answer) for quiz by questionByLetter above, will generate inside constructor, and SHUFFLE list all answer
     */
    var allAnswers: MutableList<Int> = mutableListOf()

    /**
     * isAnswerIsTrueOrFalse: to check where user tap answer is correct or not
     */
    var isAnswerIsTrueOrFalse = false

    /**
     * Runs on every primary-constructor call, including the Parcel constructor and copy(), so each
     * draws fresh distractors and a new button order; the Parcel constructor then restores the
     * parceled allAnswers. Body properties stay out of the data-class equals and hashCode.
     */
    init {
        // generate list of all answer with 3 button incorrect and the correct value
        if (quizType.equals(QuizType.QUIZ_TYPE_LEVEL_3.value)) allAnswers = random3ButtonRemain(writtenJp, quizType, levelNumber).apply { add(writtenJp) }
        else if (quizType.equals(QuizType.QUIZ_TYPE_LEVEL_4.value)) allAnswers = random3ButtonRemain(numberJpIPA, quizType, levelNumber).apply { add(numberJpIPA) }
        else if (quizType.equals(QuizType.QUIZ_TYPE_LEVEL_5.value)) allAnswers = random3ButtonRemain(writtenEn, quizType, levelNumber).apply { add(writtenEn) }
        else if (quizType.equals(QuizType.QUIZ_TYPE_LEVEL_6.value)) allAnswers = random3ButtonRemain(numeralEn, quizType, levelNumber).apply { add(numeralEn) }
        else if (quizType.equals(QuizType.QUIZ_TYPE_LEVEL_7.value)) allAnswers = random3ButtonRemain(writtenEn, quizType, levelNumber).apply { add(writtenEn) }
        else if (quizType.equals(QuizType.QUIZ_TYPE_LEVEL_8.value)) allAnswers = random3ButtonRemain(numberJpIPA, quizType, levelNumber).apply { add(numberJpIPA) }
        else allAnswers = random3ButtonRemain(writtenJp, quizType, levelNumber).apply { add(writtenJp) }
        // shuffle MutableList
        Collections.shuffle(allAnswers)
    }

    /**
     * Reads must mirror writeToParcel exactly: the six constructor values, then questionByLetter,
     * then the answered flag as one byte, then allAnswers.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
        // Assigned after init runs, so the parceled value replaces the one derived from quizType.
        questionByLetter = parcel.readInt()
        isAnswerIsTrueOrFalse = parcel.readByte() != 0.toByte()
        allAnswers = parcel.createIntArray()!!.toMutableList()
    }

    /**
     * random3ButtonRemain: take the values of the quiz type and level, remove the correct answer, then pick 3 random wrong answers
     */
    private fun random3ButtonRemain(rowWasRemoved: Int, typeQuiz: Int, levelNumber: Int): MutableList<Int> {
        // If levelNumber matches no NumberLevel, this stays empty and subList below throws
        // IndexOutOfBoundsException.
        val list = LinkedList<Int>()
        // fill the list with the values matching the quiz type and level
        if (typeQuiz.equals(QuizType.QUIZ_TYPE_LEVEL_3.value)) {
            // The type 3 pool matches the writtenJp answer chosen in init. Every branch must pair
            // with its answer kind there, or removing the correct value finds nothing and it can
            // appear twice among the buttons.
            if (levelNumber.equals(NumberLevel.NUMBER_LEVEL_1.value)) list.addAll(arrayWrittenJpLevel1)
            else if (levelNumber.equals(NumberLevel.NUMBER_LEVEL_2.value)) list.addAll(arrayWrittenJpLevel2)
            else if (levelNumber.equals(NumberLevel.NUMBER_LEVEL_3.value)) list.addAll(arrayWrittenJpLevel3)
            else if (levelNumber.equals(NumberLevel.NUMBER_LEVEL_4.value)) list.addAll(arrayWrittenJpLevel4)
        } else if (typeQuiz.equals(QuizType.QUIZ_TYPE_LEVEL_4.value)) {
            if (levelNumber.equals(NumberLevel.NUMBER_LEVEL_1.value)) list.addAll(arrayNumberJpIPALevel1)
            else if (levelNumber.equals(NumberLevel.NUMBER_LEVEL_2.value)) list.addAll(arrayNumberJpIPALevel2)
            else if (levelNumber.equals(NumberLevel.NUMBER_LEVEL_3.value)) list.addAll(arrayNumberJpIPALevel3)
            else if (levelNumber.equals(NumberLevel.NUMBER_LEVEL_4.value)) list.addAll(arrayNumberJpIPALevel4)
        } else if (typeQuiz.equals(QuizType.QUIZ_TYPE_LEVEL_5.value)) {
            if (levelNumber.equals(NumberLevel.NUMBER_LEVEL_1.value)) list.addAll(arrayWrittenEngLevel1)
            else if (levelNumber.equals(NumberLevel.NUMBER_LEVEL_2.value)) list.addAll(arrayWrittenEngLevel2)
            else if (levelNumber.equals(NumberLevel.NUMBER_LEVEL_3.value)) list.addAll(arrayWrittenEngLevel3)
            else if (levelNumber.equals(NumberLevel.NUMBER_LEVEL_4.value)) list.addAll(arrayWrittenEngLevel4)
        } else if (typeQuiz.equals(QuizType.QUIZ_TYPE_LEVEL_6.value)) {
            // Type 6 asks by writtenJp and answers with numeralEn, so distractors come from the
            // numeral pools.
            if (levelNumber.equals(NumberLevel.NUMBER_LEVEL_1.value)) list.addAll(arrayNumeralEnLevel1)
            else if (levelNumber.equals(NumberLevel.NUMBER_LEVEL_2.value)) list.addAll(arrayNumeralEnLevel2)
            else if (levelNumber.equals(NumberLevel.NUMBER_LEVEL_3.value)) list.addAll(arrayNumeralEnLevel3)
            else if (levelNumber.equals(NumberLevel.NUMBER_LEVEL_4.value)) list.addAll(arrayNumeralEnLevel4)
        } else if (typeQuiz.equals(QuizType.QUIZ_TYPE_LEVEL_7.value)) {
            // Types 5 and 7 share the writtenEn pools; types 4 and 8 share the numberJpIPA pools.
            if (levelNumber.equals(NumberLevel.NUMBER_LEVEL_1.value)) list.addAll(arrayWrittenEngLevel1)
            else if (levelNumber.equals(NumberLevel.NUMBER_LEVEL_2.value)) list.addAll(arrayWrittenEngLevel2)
            else if (levelNumber.equals(NumberLevel.NUMBER_LEVEL_3.value)) list.addAll(arrayWrittenEngLevel3)
            else if (levelNumber.equals(NumberLevel.NUMBER_LEVEL_4.value)) list.addAll(arrayWrittenEngLevel4)
        } else if (typeQuiz.equals(QuizType.QUIZ_TYPE_LEVEL_8.value)) {
            if (levelNumber.equals(NumberLevel.NUMBER_LEVEL_1.value)) list.addAll(arrayNumberJpIPALevel1)
            else if (levelNumber.equals(NumberLevel.NUMBER_LEVEL_2.value)) list.addAll(arrayNumberJpIPALevel2)
            else if (levelNumber.equals(NumberLevel.NUMBER_LEVEL_3.value)) list.addAll(arrayNumberJpIPALevel3)
            else if (levelNumber.equals(NumberLevel.NUMBER_LEVEL_4.value)) list.addAll(arrayNumberJpIPALevel4)
        } else {
            if (levelNumber.equals(NumberLevel.NUMBER_LEVEL_1.value)) list.addAll(arrayWrittenJpLevel1)
            else if (levelNumber.equals(NumberLevel.NUMBER_LEVEL_2.value)) list.addAll(arrayWrittenJpLevel2)
            else if (levelNumber.equals(NumberLevel.NUMBER_LEVEL_3.value)) list.addAll(arrayWrittenJpLevel3)
            else if (levelNumber.equals(NumberLevel.NUMBER_LEVEL_4.value)) list.addAll(arrayWrittenJpLevel4)
        }

        // remove the current correct answer
        list.remove(rowWasRemoved)

        // random the selected MutableList
        list.shuffle()
        // output subList from 0 to 2 index
        list.subList(0, 3).apply {
            // Returns a view backed by the LinkedList, so init's add inserts at index 3 and gives
            // 4 buttons. Example: a 10-value pool minus the answer leaves 9; these are shuffled
            // and the first 3 kept, plus the answer. If fewer than 3 values remain, this throws.
            return this@apply
        }
    }

    /**
     * Write order is the Parcel constructor's read order; a new field goes at the same position in
     * both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(numeralEn)
        parcel.writeInt(writtenJp)
        parcel.writeInt(numberJpIPA)
        parcel.writeInt(writtenEn)
        parcel.writeInt(quizType)
        parcel.writeInt(levelNumber)
        parcel.writeInt(questionByLetter)
        parcel.writeByte(if (isAnswerIsTrueOrFalse) 1 else 0)
        parcel.writeIntArray(allAnswers.toIntArray())
    }

    override fun describeContents(): Int {
        // 0 means the contents hold no file descriptors.
        return 0
    }

    /**
     * The companion must be named CREATOR; Android looks up that static field to rebuild parceled
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<LetterNumberQuiz> {
        override fun createFromParcel(parcel: Parcel): LetterNumberQuiz {
            return LetterNumberQuiz(parcel)
        }

        override fun newArray(size: Int): Array<LetterNumberQuiz?> {
            return arrayOfNulls(size)
        }
    }
}
