/*
 * Holds the contacts picker screen's arguments and rebuilds them from a Bundle. fromBundle reads
 * one key per field. A present key supplies the value and an absent key falls back to a fixed
 * default. selectedItems alone has no default, so a missing one throws. Before reading the three
 * object-typed arguments, their classes are checked to be Parcelable or Serializable, and the
 * values are then read with Bundle.get and cast. A stored null for any of those or for
 * selectedItems throws IllegalArgumentException.
 */
package app.contacts.picker.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.AnimRes
import androidx.annotation.StringRes
import androidx.navigation.NavArgs
import com.dorvarex.atcloud.R
import com.dorvarex.contactspicker.ChoiceMode
import com.dorvarex.contactspicker.LimitColumn
import com.dorvarex.contactspicker.LoadMode
import java.io.Serializable

/**
 * Parameters with no default here (columnLimit, selectionMode, loadingMode and most string ids)
 * still get fallbacks in fromBundle, so a Bundle needs fewer keys than a direct constructor call;
 * selectedItems is required on both paths.
 */
data class ContactsPickerFragmentArgs(
        val columnLimit: LimitColumn,
        val hideScrollbar: Boolean = false,
        val showTrack: Boolean = true,
        val selectionMode: ChoiceMode,
        val selectedItems: LongArray,
        val loadingMode: LoadMode,
        @StringRes val title: Int,
        @AnimRes val animationOpenEnter: Int = 0,
        @StringRes val permissionExplanation: Int,
        @StringRes val noContactsText: Int,
        @StringRes val unselectAllText: Int,
        @StringRes val selectAllText: Int,
        @StringRes val selectTextEnabled: Int,
        @StringRes val selectTextDisabled: Int
): NavArgs {
    companion object {
        /**
         * Reads keys one by one in constructor order, and any exception aborts the whole read.
         * Example: a bundle holding only selectedItems = [3, 7] yields columnLimit NONE,
         * hideScrollbar false, showTrack true, selectionMode CHOICE_MODE_MULTIPLE, loadingMode
         * LOAD_ASYNC, animationOpenEnter 0 and the default string ids.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContactsPickerFragmentArgs {
            // Set before the first read so that values of types such as LimitColumn can be
            // resolved when the bundle is unparceled.
            bundle.setClassLoader(ContactsPickerFragmentArgs::class.java.classLoader)
            val __columnLimit : LimitColumn
            if (bundle.containsKey("columnLimit")) {
                // The test looks at the declared class, not the stored value, so it gives the same
                // answer on every call; a Kotlin enum class is Serializable and passes.
                if (!Parcelable::class.java.isAssignableFrom(LimitColumn::class.java) &&
                        !Serializable::class.java.isAssignableFrom(LimitColumn::class.java)) {
                    throw UnsupportedOperationException(LimitColumn::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A value of some other type under this key fails the cast with
                // ClassCastException; the IllegalArgumentException below covers only an explicit
                // null.
                __columnLimit = bundle.get("columnLimit") as LimitColumn?
                        ?: throw IllegalArgumentException("Argument \"columnLimit\" is marked as non-null but was passed a null value.")
            } else {
                __columnLimit = LimitColumn.NONE
            }
            val __hideScrollbar : Boolean
            if (bundle.containsKey("hideScrollbar")) {
                // Bundle.getBoolean returns false when the key holds a non-Boolean value, so a
                // mistyped entry reads as false instead of failing.
                __hideScrollbar = bundle.getBoolean("hideScrollbar")
            } else {
                __hideScrollbar = false
            }
            val __showTrack : Boolean
            if (bundle.containsKey("showTrack")) {
                __showTrack = bundle.getBoolean("showTrack")
            } else {
                // An empty bundle thus gives hideScrollbar false and showTrack true.
                __showTrack = true
            }
            val __selectionMode : ChoiceMode
            if (bundle.containsKey("selectionMode")) {
                if (!Parcelable::class.java.isAssignableFrom(ChoiceMode::class.java) &&
                        !Serializable::class.java.isAssignableFrom(ChoiceMode::class.java)) {
                    throw UnsupportedOperationException(ChoiceMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                __selectionMode = bundle.get("selectionMode") as ChoiceMode?
                        ?: throw IllegalArgumentException("Argument \"selectionMode\" is marked as non-null but was passed a null value.")
            } else {
                __selectionMode = ChoiceMode.CHOICE_MODE_MULTIPLE
            }
            val __selectedItems : LongArray
            if (bundle.containsKey("selectedItems")) {
                __selectedItems = bundle.getLongArray("selectedItems")
                        ?: throw IllegalArgumentException("Argument \"selectedItems\" is marked as non-null but was passed a null value.")
            } else {
                // This is the only argument without a fallback; an empty LongArray is accepted and
                // preselects nothing.
                throw IllegalArgumentException("Required argument \"selectedItems\" is missing and does not have an android:defaultValue")
            }
            val __loadingMode : LoadMode
            if (bundle.containsKey("loadingMode")) {
                if (!Parcelable::class.java.isAssignableFrom(LoadMode::class.java) &&
                        !Serializable::class.java.isAssignableFrom(LoadMode::class.java)) {
                    throw UnsupportedOperationException(LoadMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                __loadingMode = bundle.get("loadingMode") as LoadMode?
                        ?: throw IllegalArgumentException("Argument \"loadingMode\" is marked as non-null but was passed a null value.")
            } else {
                __loadingMode = LoadMode.LOAD_ASYNC
            }
            val __title : Int
            if (bundle.containsKey("title")) {
                // getInt returns 0 for a mistyped entry, and a present id is taken as is, with no
                // check that it names a string resource.
                __title = bundle.getInt("title")
            } else {
                __title = R.string.picker_title
            }
            val __animationOpenEnter : Int
            if (bundle.containsKey("animationOpenEnter")) {
                __animationOpenEnter = bundle.getInt("animationOpenEnter")
            } else {
                // Zero is the fallback here rather than a resource id, matching the constructor
                // default.
                __animationOpenEnter = 0
            }
            val __permissionExplanation : Int
            if (bundle.containsKey("permissionExplanation")) {
                __permissionExplanation = bundle.getInt("permissionExplanation")
            } else {
                __permissionExplanation = R.string.permission_explanation
            }
            val __noContactsText : Int
            if (bundle.containsKey("noContactsText")) {
                __noContactsText = bundle.getInt("noContactsText")
            } else {
                __noContactsText = R.string.tv_no_contacts
            }
            val __unselectAllText : Int
            if (bundle.containsKey("unselectAllText")) {
                __unselectAllText = bundle.getInt("unselectAllText")
            } else {
                __unselectAllText = R.string.tv_unselect_all_btn_text
            }
            val __selectAllText : Int
            if (bundle.containsKey("selectAllText")) {
                __selectAllText = bundle.getInt("selectAllText")
            } else {
                __selectAllText = R.string.tv_select_all_btn_text
            }
            val __selectTextEnabled : Int
            if (bundle.containsKey("selectTextEnabled")) {
                __selectTextEnabled = bundle.getInt("selectTextEnabled")
            } else {
                __selectTextEnabled = R.string.tv_select_btn_text_enabled
            }
            val __selectTextDisabled : Int
            if (bundle.containsKey("selectTextDisabled")) {
                __selectTextDisabled = bundle.getInt("selectTextDisabled")
            } else {
                __selectTextDisabled = R.string.tv_select_btn_text_disabled
            }
            // Arguments are passed by position, so their order must match the constructor; swapped
            // Booleans or Int ids would still compile.
            return ContactsPickerFragmentArgs(
                    __columnLimit,
                    __hideScrollbar,
                    __showTrack,
                    __selectionMode,
                    __selectedItems,
                    __loadingMode,
                    __title,
                    __animationOpenEnter,
                    __permissionExplanation,
                    __noContactsText,
                    __unselectAllText,
                    __selectAllText,
                    __selectTextEnabled,
                    __selectTextDisabled
            )
        }
    }
}
