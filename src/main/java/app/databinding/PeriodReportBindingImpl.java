/*
 * Concrete period report binding with a ConstraintLayout root that includes the
 * partial_period_selector layout as a nested binding. mapBindings fills five slots: 0 for the
 * root, 1 for the included binding described by includedLayouts, and 2 to 4 for the ids in
 * viewIndexes. Each lifecycle method also calls the nested binding, so invalidation, pending
 * checks and execution cover both bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorvarex.atcloud.R;

public class PeriodReportBindingImpl extends PeriodReportBinding {

  /**
   * Static description of the included layouts; sized for five slots to match the bindings array.
   */
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  public static final SparseIntArray viewIndexes;

  // The period selector is an included layout at index 1; the other views are mapped by id.
  static {
        includedLayouts =
                new ViewDataBinding.IncludedLayouts(5);
        // An include entry on the root view at index 0: the view tagged partial_period_selector is
        // bound into slot 1 using the partial_period_selector layout.
        includedLayouts.setIncludes(0,
            new String[] {"partial_period_selector"},
            new int[] {1},
            new int[] { R.layout.partial_period_selector});
        viewIndexes = new SparseIntArray();
            // Ids start at slot 2 because slots 0 and 1 are taken by the root and the included
            // binding.
            viewIndexes.put(R.id.recycler, 2);
            viewIndexes.put(R.id.shadowView, 3);
            viewIndexes.put(R.id.adView, 4);
    }


  /**
   * Starts as -1 until invalidateAll in the constructor sets it to 2; read and written only under
   * synchronized(this).
   */
  public long dirtyFlags = -1;

  public final ConstraintLayout rootLayout;

  public PeriodReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Unlike the other bindings here, includedLayouts is passed, so slot 1 holds a binding and
        // not a view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIndexes));
    }
  private PeriodReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count, where the bindings without includes pass 0.
        super(bindingComponent, root, 1
            , (com.google.android.gms.ads.AdView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.view.View) bindings[3]
            , (InstanceCardBinding2) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the included binding to this one as its container once the superclass has stored
        // it in partialPeriodSelector.
        setContainedBinding(this.partialPeriodSelector);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the single flag set here; any nonzero value means this binding has a
                // rebind pending.
                dirtyFlags = 0x2L;
        }
        // Invalidates the nested binding as well, so both are rebound on the next pass.
        partialPeriodSelector.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding is clean, a pending change in the nested binding still counts as
        // pending.
        if (partialPeriodSelector.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // After clearing its own flag, runs any pending bindings of the nested period selector.
        executeBindingsOn(partialPeriodSelector);
    }
}
