/*
 * Carries one chart row of six integer values and makes it Parcelable so Android can pass it
 * between components; writeToParcel and the Parcel constructor move the six ints in one shared
 * order.
 */
package tfe.mobilesoft.number.russian.models

import android.os.Parcel
import android.os.Parcelable

data class NumberChart(
    val numeralEn: Int,
    val writtenJp: Int,
    val writtenEn: Int,
    val numberJpIPA: Int,
    val soundMale: Int,
    val soundFemale: Int,
) : Parcelable {

    /**
     * Reads fill the parameters in declaration order, so writeToParcel must write in that same
     * order; swapping any pair silently restores wrong values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(numeralEn)
        parcel.writeInt(writtenJp)
        parcel.writeInt(writtenEn)
        parcel.writeInt(numberJpIPA)
        parcel.writeInt(soundMale)
        parcel.writeInt(soundFemale)
    }

    /**
     * Zero means the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NumberChart> {
        override fun createFromParcel(parcel: Parcel): NumberChart {
            return NumberChart(parcel)
        }

        override fun newArray(size: Int): Array<NumberChart?> {
            return arrayOfNulls(size)
        }
    }
}
