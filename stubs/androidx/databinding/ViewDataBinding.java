// Stands in for androidx.databinding.ViewDataBinding of the data-binding runtime (not served): the base of the
// app's binding classes. It finds a layout's views for a binding (root, android:tag "binding_N", view id, and the
// bindings of <include>d layouts) and runs executeBindings on the main thread after a change, once the lifecycle
// owner, if one is set, is started.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.dorvarex.atcloud.R;

public abstract class ViewDataBinding {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final View mRoot;
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;
    private boolean mPendingRebind;
    private final Runnable mRebind = () -> {
        mPendingRebind = false;
        executePendingBindings();
    };
    private final LifecycleEventObserver mOnStart = (source, event) -> {
        if (event == Lifecycle.Event.ON_START) executePendingBindings();
    };

    /**
     * Both the component and localFieldCount are dropped: unlike the library, this stub keeps no
     * component and no observers for observable fields.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    protected abstract void executeBindings();

    /**
     * This stub has no guard against re-entry and no rebind callbacks, unlike the library, which
     * requests another rebind when called during its own executeBindings.
     */
    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else if (hasPendingBindings()) {
            executeBindings();
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        if (other.hasPendingBindings()) other.executeBindings();
    }

    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        if (mLifecycleOwner != null
                && !mLifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (mPendingRebind) return;
            mPendingRebind = true;
        }
        // This stub always posts to a main-looper Handler, so the rebind runs once the main looper
        // is idled; the library uses a Choreographer frame callback on API 16 and later.
        mHandler.post(mRebind);
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) included.mContainingBinding = this;
    }

    protected void setRootTag(View view) {
        view.setTag(R.id.dataBinding, this);
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /**
     * The library also hands the new owner to each observable-field listener; this stub keeps none
     * to update.
     */
    public void setLifecycleOwner(LifecycleOwner owner) {
        if (mLifecycleOwner != null) mLifecycleOwner.getLifecycle().removeObserver(mOnStart);
        mLifecycleOwner = owner;
        if (owner != null) owner.getLifecycle().addObserver(mOnStart);
    }

    public void unbind() {
        mHandler.removeCallbacks(mRebind);
        mPendingRebind = false;
        setLifecycleOwner(null);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /** Fills slot 0 with the root, then walks the tree: a tag "binding_N" gives slot N, else a mapped id its slot;
     *  a view whose tag names a layout included under the nearest mapped ancestor gets that layout's binding. */
    protected static Object[] mapBindings(DataBindingComponent component, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapView(component, root, 0, 0, bindings, includes, viewsWithIds);
        return bindings;
    }

    private static void mapView(DataBindingComponent component, View view, int index, int parent, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        if (index < 0 && tag instanceof String && ((String) tag).startsWith("binding_")) {
            index = Integer.parseInt(((String) tag).substring("binding_".length()));
        } else if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0) {
            if (bindings[index] == null) bindings[index] = view;
            parent = index;
        }
        if (!(view instanceof ViewGroup)) return;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int slot = includes != null ? includes.slotOf(parent, child.getTag()) : -1;
            if (slot >= 0) {
                bindings[slot] = DataBindingUtil.bind(component, child, includes.layoutIdOf(parent, slot));
            } else {
                mapView(component, child, -1, parent, bindings, includes, viewsWithIds);
            }
        }
    }

    /** The layouts included under a slot: their names, the slots their bindings take, and their ids. */
    public static class IncludedLayouts {
        private final String[][] layouts;
        private final int[][] indexes;
        private final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }

        /** A tag such as "layout-land/partial_period_selector_0" names the included layout. */
        int slotOf(int index, Object tag) {
            if (layouts[index] == null || !(tag instanceof String)) return -1;
            String name = (String) tag;
            if (!name.startsWith("layout") || !name.endsWith("_0") || name.indexOf('/') < 0) return -1;
            name = name.substring(name.indexOf('/') + 1, name.length() - 2);
            for (int i = 0; i < layouts[index].length; i++) {
                if (layouts[index][i].equals(name)) return indexes[index][i];
            }
            return -1;
        }

        int layoutIdOf(int index, int slot) {
            for (int i = 0; i < indexes[index].length; i++) {
                if (indexes[index][i] == slot) return layoutIds[index][i];
            }
            return 0;
        }
    }
}
