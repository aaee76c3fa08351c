package app.ui.click;

import android.view.View;

import p.j.c.j_2;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final ItemClickSupport this$0;

    public ItemLongClickListener(ItemClickSupport itemClickSupport) {
        this.this$0 = itemClickSupport;
    }

    @Override
    public final boolean onLongClick(View view) {
        j_2.e(this.this$0, "this$0");
        this.this$0.recyclerView.J(view);
        // Returning false leaves the long press unconsumed by this listener.
        return false;
    }
}
