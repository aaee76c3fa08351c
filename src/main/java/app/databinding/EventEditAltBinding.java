/*
 * Binds an edit form with a ConstraintLayout root to ActionBarFormBinding. mapBindings fills a
 * 16-slot array from the root and the id table. The private constructor casts fifteen of those
 * slots into the base class's view arguments and keeps slot 0 as rootLayout. Construction marks
 * the binding dirty through invalidateAll. executeBindings has no expressions to evaluate and only
 * clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvarex.atcloud.R;

public class EventEditAltBinding extends ActionBarFormBinding {

    /**
     * Pairs each view id with its slot; slot 0 is reserved for the root, so fifteen ids need 16
     * slots. Changing a slot number here requires changing the matching index in the private
     * constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.contextToolbar, 2);
        sViewsWithIds.put(R.id.imageViewEditLogo, 3);
        sViewsWithIds.put(R.id.nameTIL, 4);
        sViewsWithIds.put(R.id.editTextEventTitle, 5);
        sViewsWithIds.put(R.id.imageViewStartDateLogo, 6);
        sViewsWithIds.put(R.id.buttonStartDate, 7);
        sViewsWithIds.put(R.id.imageViewEndDateLogo, 8);
        sViewsWithIds.put(R.id.buttonEndDate, 9);
        sViewsWithIds.put(R.id.changeEventColorButton, 10);
        sViewsWithIds.put(R.id.shadowView, 11);
        sViewsWithIds.put(R.id.colorBoxLight, 12);
        sViewsWithIds.put(R.id.textViewNoLogoSet, 13);
        sViewsWithIds.put(R.id.imageViewEventLogo, 14);
        sViewsWithIds.put(R.id.imageViewPickColorLogo, 15);
    }
    public final ConstraintLayout rootLayout;

    public EventEditAltBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private EventEditAltBinding(DataBindingComponent bindingComponent, View root, Object[] bindingObjectsAction) {
        // Arguments follow the base constructor's parameter order. For example, R.id.buttonEndDate
        // maps to 9, so slot 9 becomes the second view argument, cast to MaterialButton. A
        // mismatched index gives a ClassCastException when the types differ, or silently wires the
        // wrong view when they match.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindingObjectsAction[1]
            , (com.google.android.material.button.MaterialButton) bindingObjectsAction[9]
            , (com.google.android.material.button.MaterialButton) bindingObjectsAction[7]
            , (com.google.android.material.button.MaterialButton) bindingObjectsAction[10]
            , (android.widget.FrameLayout) bindingObjectsAction[12]
            , (com.google.android.material.appbar.MaterialToolbar) bindingObjectsAction[2]
            , (com.google.android.material.textfield.TextInputEditText) bindingObjectsAction[5]
            , (android.widget.ImageView) bindingObjectsAction[3]
            , (android.widget.ImageView) bindingObjectsAction[8]
            , (android.widget.ImageView) bindingObjectsAction[14]
            , (android.widget.ImageView) bindingObjectsAction[15]
            , (android.widget.ImageView) bindingObjectsAction[6]
            , (com.google.android.material.textfield.TextInputLayout) bindingObjectsAction[4]
            , (android.view.View) bindingObjectsAction[11]
            , (android.widget.TextView) bindingObjectsAction[13]
        );
        // The root is found at slot 0 and held in this class's own field.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindingObjectsAction[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so the library can return it for
        // that view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Marks a single dirty bit under the lock. requestRebind then schedules executeBindings,
        // which resets the flags to 0, so hasPendingBindings is true only in between.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
