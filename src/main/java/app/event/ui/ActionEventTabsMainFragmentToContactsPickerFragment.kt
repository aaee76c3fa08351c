/*
 * Bundles the contacts picker's settings for the navigation action from the event tabs screen to
 * the picker. The navigation component reads getActionId to choose the destination and
 * getArguments to pass the values under fixed string keys. Each of the three option types is
 * stored as Parcelable when its class implements Parcelable, otherwise as Serializable, otherwise
 * it is not stored.
 */
package app.event.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorvarex.atcloud.R
import com.dorvarex.contactspicker.ChoiceMode
import com.dorvarex.contactspicker.LimitColumn
import com.dorvarex.contactspicker.LoadMode
import java.io.Serializable

/**
 * Because selectedItems is an array, the generated equals compares it by reference, so two
 * instances with equal array contents are not equal.
 */
data class ActionEventTabsMainFragmentToContactsPickerFragment(
    val columnLimit: LimitColumn,
    val hideScrollbar: Boolean,
    val showTrack: Boolean,
    val selectionMode: ChoiceMode,
    val selectedItems: LongArray,
    val loadingMode: LoadMode,
    val title: Int,
    val animationOpenEnter: Int,
    val permissionExplanation: Int,
    val noContactsText: Int,
    val unselectAllText: Int,
    val selectAllText: Int,
    val selectTextEnabled: Int,
    val selectTextDisabled: Int
) : NavDirections {
    /**
     * This id must match an action in the navigation graph resources, or navigating with these
     * directions fails.
     */
    override fun getActionId(): Int = R.id.action_eventTabsMainFragment_to_contactsPickerFragment

    /**
     * A new Bundle is built on every call from the current field values.
     */
    override fun getArguments(): Bundle {
            val result = Bundle()
            // The check runs on the declared class rather than the runtime value, and Parcelable
            // wins when a class implements both interfaces.
            if (Parcelable::class.java.isAssignableFrom(LimitColumn::class.java)) {
                result.putParcelable("columnLimit", this.columnLimit as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LimitColumn::class.java)) {
                result.putSerializable("columnLimit", this.columnLimit as Serializable)
            }
            result.putBoolean("hideScrollbar", this.hideScrollbar)
            result.putBoolean("showTrack", this.showTrack)
            if (Parcelable::class.java.isAssignableFrom(ChoiceMode::class.java)) {
                result.putParcelable("selectionMode", this.selectionMode as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ChoiceMode::class.java)) {
                result.putSerializable("selectionMode", this.selectionMode as Serializable)
            }
            result.putLongArray("selectedItems", this.selectedItems)
            if (Parcelable::class.java.isAssignableFrom(LoadMode::class.java)) {
                result.putParcelable("loadingMode", this.loadingMode as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LoadMode::class.java)) {
                result.putSerializable("loadingMode", this.loadingMode as Serializable)
            }
            // The Int fields are stored as plain ints, so the receiving side must read them with
            // getInt under these exact keys.
            result.putInt("title", this.title)
            result.putInt("animationOpenEnter", this.animationOpenEnter)
            result.putInt("permissionExplanation", this.permissionExplanation)
            result.putInt("noContactsText", this.noContactsText)
            result.putInt("unselectAllText", this.unselectAllText)
            result.putInt("selectAllText", this.selectAllText)
            result.putInt("selectTextEnabled", this.selectTextEnabled)
            result.putInt("selectTextDisabled", this.selectTextDisabled)
            return result
        }

}
