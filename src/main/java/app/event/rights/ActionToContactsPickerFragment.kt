/*
 * Describes the navigation step from the event management edit screen to the contacts picker.
 * Every picker setting is packed into a Bundle under a key named after its property, so the
 * receiving side must read the same keys and types.
 */
package app.event.rights

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorvarex.atcloud.R
import com.dorvarex.contactspicker.ChoiceMode
import com.dorvarex.contactspicker.LimitColumn
import com.dorvarex.contactspicker.LoadMode
import java.io.Serializable

/**
 * Data class equality compares the LongArray selectedItems by reference, so two instances with
 * equal item lists are not equal.
 */
data class ActionEventManagementEditCreateFragmentToContactsPickerFragment(
        val columnLimit : LimitColumn,
        val hideScrollbar : Boolean,
        val showTrack : Boolean,
        val selectionMode : ChoiceMode,
        val selectedItems : LongArray,
        val loadingMode : LoadMode,
        val title : Int,
        val animationOpenEnter : Int,
        val permissionExplanation : Int,
        val noContactsText : Int,
        val unselectAllText : Int,
        val selectAllText : Int,
        val selectTextEnabled : Int,
        val selectTextDisabled : Int
) : NavDirections {
    /**
     * Navigation looks this action up by this id from the current destination.
     */
    override fun getActionId(): Int = R.id.action_eventManagementEditCreateFragment_to_contactsPickerFragment

    override fun getArguments(): Bundle {
        // A new Bundle is built on each call, so each navigation gets its own argument set.
        var __result = Bundle()
        // The type check tries Parcelable before Serializable. If LimitColumn is neither, no
        // columnLimit entry is written and the reader finds the key absent. The same pattern
        // repeats for ChoiceMode and LoadMode.
        if (Parcelable::class.java.isAssignableFrom(LimitColumn::class.java)) {
            __result.putParcelable("columnLimit", this.columnLimit as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LimitColumn::class.java)) {
            __result.putSerializable("columnLimit", this.columnLimit as Serializable)
        }
        __result.putBoolean("hideScrollbar", this.hideScrollbar)
        __result.putBoolean("showTrack", this.showTrack)
        if (Parcelable::class.java.isAssignableFrom(ChoiceMode::class.java)) {
            __result.putParcelable("selectionMode", this.selectionMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChoiceMode::class.java)) {
            __result.putSerializable("selectionMode", this.selectionMode as Serializable)
        }
        __result.putLongArray("selectedItems", this.selectedItems)
        if (Parcelable::class.java.isAssignableFrom(LoadMode::class.java)) {
            __result.putParcelable("loadingMode", this.loadingMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LoadMode::class.java)) {
            __result.putSerializable("loadingMode", this.loadingMode as Serializable)
        }
        // The remaining settings are plain ints stored unchanged. Together with the two booleans
        // and selectedItems, these eleven keys are written on every call, unlike the three
        // type-checked ones.
        __result.putInt("title", this.title)
        __result.putInt("animationOpenEnter", this.animationOpenEnter)
        __result.putInt("permissionExplanation", this.permissionExplanation)
        __result.putInt("noContactsText", this.noContactsText)
        __result.putInt("unselectAllText", this.unselectAllText)
        __result.putInt("selectAllText", this.selectAllText)
        __result.putInt("selectTextEnabled", this.selectTextEnabled)
        __result.putInt("selectTextDisabled", this.selectTextDisabled)
        return __result
    }
}
