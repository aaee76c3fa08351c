/*
 * A label and value string pair that can go through a Parcel, where either string may be null. The
 * private constructor reads label then value, the same order writeToParcel writes them, and
 * CREATOR calls that constructor.
 */
package app.contact

import android.os.Parcel
import android.os.Parcelable

class LabeledValue(var label: String?, var value: String?) : Parcelable {

    private constructor(`in`: Parcel) : this(`in`.readString(), `in`.readString())

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(value)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LabeledValue> = object : Parcelable.Creator<LabeledValue> {
            override fun createFromParcel(`in`: Parcel): LabeledValue {
                return LabeledValue(`in`)
            }

            override fun newArray(size: Int): Array<LabeledValue?> {
                return arrayOfNulls(size)
            }
        }
    }
}
