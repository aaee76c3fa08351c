// Stand-in for L4Digital FastScroll's FastScrollRecyclerView (not served): a RecyclerView that keeps the scrollbar settings.
package com.l4digital.fastscroll;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.RecyclerView;

public class FastScrollRecyclerView extends RecyclerView {
    private boolean hideScrollbar;
    private boolean trackVisible;

    public FastScrollRecyclerView(Context context) {
        super(context);
    }

    public FastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHideScrollbar(boolean hideScrollbar) {
        this.hideScrollbar = hideScrollbar;
        setVerticalScrollBarEnabled(!hideScrollbar);
    }

    public void setTrackVisible(boolean trackVisible) {
        // Stored only; this stub draws no track, unlike the library's view.
        this.trackVisible = trackVisible;
    }
}
