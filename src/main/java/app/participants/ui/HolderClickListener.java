package app.participants.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HolderClickListener implements View.OnClickListener {
    public final p.j.b.q_2 listener;

    public final RecyclerView.b0 holder;

    public HolderClickListener(p.j.b.q_2 listener, RecyclerView.b0 holder) {
        this.listener = listener;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        p.j.b.q_2 listener = this.listener;
        RecyclerView.b0 holder = this.holder;
        // g() and S0 are read when the click happens, not when this listener was created, so a
        // reused holder passes its current values.
        listener.m(view, holder.g(), holder.S0);
    }
}
