/*
 * Click handler that only shows a short "No longer active" toast; nothing is sent to any adapter
 * callback.
 */
package app.export.ui;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.attendance.ui2.SingleClickViewHolder;

public final class NoLongerActiveClickListener implements View.OnClickListener {
    public final SingleClickViewHolder viewHolder;

    public NoLongerActiveClickListener(SingleClickViewHolder model) {
        viewHolder = model;
    }

    @Override
    public final void onClick(View view) {
        // The holder is widened to RecyclerView.ViewHolder only to reach itemView; the message
        // text is a literal, not a string resource.
        RecyclerView.ViewHolder holder = viewHolder;
        // The toast's context comes from the holder's itemView, not from the clicked view.
        Toast.makeText(holder.itemView.getContext(), "No longer active", Toast.LENGTH_SHORT).show();
    }
}
