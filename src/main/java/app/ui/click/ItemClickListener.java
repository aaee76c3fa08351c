/*
 * Click listener for RecyclerView rows that turns a click into a call on the owning
 * ItemClickSupport's callback. The callback is read at click time, so setting or clearing it later
 * takes effect without rebinding rows.
 */
package app.ui.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps a clicked row view to its holder and reports holder.getAdapterPosition() as an Integer.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final ItemClickSupport this$0;

    public ItemClickListener(ItemClickSupport itemClickSupport) {
        this.this$0 = itemClickSupport;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.this$0, "this$0");
        // The clicked view must be a direct child of the RecyclerView, otherwise
        // getChildViewHolder throws.
        RecyclerView.ViewHolder holder = this.this$0.getRecyclerView().getChildViewHolder(view);
        Function1 itemClickListener = this.this$0.getItemClickListener();
        if (itemClickListener != null) {
            // getAdapterPosition can be NO_POSITION (-1) while a layout is pending, and that value
            // is passed on without filtering.
            itemClickListener.invoke(Integer.valueOf(holder.getAdapterPosition()));
        }
    }
}
