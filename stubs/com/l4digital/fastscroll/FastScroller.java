// Stand-in for L4Digital FastScroll's FastScroller view (not served): a plain side strip; once a list is attached,
// touching or dragging along the strip scrolls the list to the same share of its length.
package com.l4digital.fastscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public class FastScroller extends FrameLayout {
    private RecyclerView recyclerView;

    /** The adapter gives the text of the section at a position. */
    public interface SectionIndexer {
        CharSequence getSectionText(int position);
    }

    public FastScroller(Context context) {
        super(context);
    }

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attachRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        setMinimumWidth(Math.round(16 * getResources().getDisplayMetrics().density));
    }

    public void detachRecyclerView() {
        recyclerView = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (recyclerView == null || recyclerView.getAdapter() == null || getHeight() == 0) {
            return super.onTouchEvent(event);
        }
        int count = recyclerView.getAdapter().getItemCount();
        float share = Math.max(0f, Math.min(1f, event.getY() / getHeight()));
        if (count > 0) {
            recyclerView.scrollToPosition(Math.round(share * (count - 1)));
        }
        return true;
    }
}
