/*
 * Long-click listener for RecyclerView rows that looks up the row's holder through
 * ItemClickSupport and returns false.
 */
package app.ui.click;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final ItemClickSupport this$0;

    public ItemLongClickListener(ItemClickSupport itemClickSupport) {
        this.this$0 = itemClickSupport;
    }

    @Override
    public final boolean onLongClick(View view) {
        Intrinsics.checkNotNullParameter(this.this$0, "this$0");
        this.this$0.getRecyclerView().getChildViewHolder(view);
        // Returning false reports the long click as not consumed, so Android may also deliver a
        // normal click when the touch ends.
        return false;
    }
}
