/*
 * Quiz question that holds a meaning, its answer options and the answer, with Parcelable written
 * out by hand. The parcel constructor reads the fields in the order writeToParcel writes them, and
 * CREATOR rebuilds each instance through it.
 */
package dordato.wordoftheday.spanish.vocab.database

import android.os.Parcel
import android.os.Parcelable

data class Question(
    var meaning: String?,
    var options: List<String>?,
    var answer:String?
): Parcelable {
    /**
     * The read order must stay string, string list, string, as in writeToParcel, because any swap
     * shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(meaning)
        parcel.writeStringList(options)
        parcel.writeString(answer)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Question> {
        override fun createFromParcel(parcel: Parcel): Question {
            return Question(parcel)
        }

        override fun newArray(size: Int): Array<Question?> {
            return arrayOfNulls(size)
        }
    }
}
