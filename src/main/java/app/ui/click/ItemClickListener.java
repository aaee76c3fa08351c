package app.ui.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import p.j.b.l_2;
import p.j.c.j_2;

/**
 * Maps a clicked row view to its holder and reports holder.g() as an Integer.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final ItemClickSupport this$0;

    public ItemClickListener(ItemClickSupport itemClickSupport) {
        this.this$0 = itemClickSupport;
    }

    @Override
    public final void onClick(View view) {
        j_2.e(this.this$0, "this$0");
        RecyclerView.b0 holder = this.this$0.recyclerView.J(view);
        l_2 itemClickListener = this.this$0.itemClickListener;
        // With no listener set, the click is dropped after the holder lookup.
        if (itemClickListener != null) {
            itemClickListener.g(Integer.valueOf(holder.g()));
        }
    }
}
