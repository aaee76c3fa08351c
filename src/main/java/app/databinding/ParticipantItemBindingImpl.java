/*
 * Binds a participant row. mapBindings collects eleven id-mapped views plus the root into a
 * twelve-slot array. The private constructor reorders them into the base class's parameter order,
 * clears the root's tag and registers itself on the root. invalidateAll then requests the first
 * rebind. Pending work is tracked in mDirtyFlags under the instance lock.
 */
package app.databinding;

import aglibs.loading.skeleton.view.SkeletonImageView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dorvarex.atcloud.R;

public class ParticipantItemBindingImpl extends ParticipantItemBindingBase {
  /**
   * These slot numbers are array indexes, not the base class's argument order. For example,
   * imageViewNote sits in slot 11 yet is the second view argument.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.imageViewParticipant, 1);
    sViewsWithIds.put(R.id.textViewParticipantName, 2);
    sViewsWithIds.put(R.id.radioGroupInOut, 3);
    sViewsWithIds.put(R.id.radioButtonIn, 4);
    sViewsWithIds.put(R.id.radioButtonOut, 5);
    sViewsWithIds.put(R.id.radioGroupOutStatus, 6);
    sViewsWithIds.put(R.id.radioButtonExcused, 7);
    sViewsWithIds.put(R.id.radioButtonSick, 8);
    sViewsWithIds.put(R.id.radioButtonUnknown, 9);
    sViewsWithIds.put(R.id.overflowButton, 10);
    sViewsWithIds.put(R.id.imageViewNote, 11);
  }

  /**
   * -1 sets every bit, so the row counts as pending until executeBindings runs.
   */
  public long mDirtyFlags = -1L;

  public ParticipantItemBindingImpl(final DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }

  private ParticipantItemBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // Slot 0 is the root and is passed as rootLayout. The base class stores it, so no separate
    // root field is needed here.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[11], (SkeletonImageView) bindings[1], (ImageView) bindings[10], (RadioButton) bindings[7], (RadioButton) bindings[4], (RadioButton) bindings[5], (RadioButton) bindings[8], (RadioButton) bindings[9], (RadioGroup) bindings[3], (RadioGroup) bindings[6], (TextView) bindings[2]);
    // Reads the field the base class just assigned, which is why this line must follow super.
    rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // With nothing bound, a rebind only zeroes the flag.
      mDirtyFlags = 0;
    }
  }
}
