/*
 * Forwards a click to a three-argument function with the clicked view, the holder's adapter
 * position and its item view type.
 */
package app.participants.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function3;

public final class HolderClickListener implements View.OnClickListener {
    public final Function3 listener;

    public final RecyclerView.ViewHolder holder;

    public HolderClickListener(Function3 listener, RecyclerView.ViewHolder holder) {
        this.listener = listener;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        Function3 listener = this.listener;
        RecyclerView.ViewHolder holder = this.holder;
        // Position and type are read at click time, so they follow later moves; during pending
        // layout changes the position can be RecyclerView.NO_POSITION.
        listener.invoke(view, holder.getAdapterPosition(), holder.getItemViewType());
    }
}
