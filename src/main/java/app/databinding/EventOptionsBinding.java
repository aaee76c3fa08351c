/*
 * Binds a layout with a title, an image, a description and four switches into
 * SwitchSettingsBinding's fields, and keeps a dirty flag for rebinds. One tree walk fills an
 * eight-slot array, and the slots are cast into the base constructor. The constructor then clears
 * the root container's tag and tags the root with this binding.
 */
package app.databinding;

import android.view.View;

import com.dorvarex.atcloud.R;

public class EventOptionsBinding extends SwitchSettingsBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.switchLate, 3);
        sViewsWithIds.put(R.id.switchPayments, 4);
        sViewsWithIds.put(R.id.switchChildPickup, 5);
        sViewsWithIds.put(R.id.switchParticipantBreak, 6);
        sViewsWithIds.put(R.id.description, 7);
    }

    public EventOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private EventOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base order differs from slot order. The description in slot 7 comes first and the title
        // in slot 1 comes last, and the child pickup switch (slot 5) goes before the late switch
        // (slot 3). All four switches share one type, so a swapped slot would compile and run but
        // wire the wrong switch.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[5]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[3]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[6]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
