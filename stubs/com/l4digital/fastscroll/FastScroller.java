// Stand-in for L4Digital FastScroll's FastScroller view (not served): a plain, empty side view; the list scrolls as usual.
package com.l4digital.fastscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FastScroller extends FrameLayout {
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

    /** Nothing is attached to this stand-in, so there is nothing to detach. */
    public void detachRecyclerView() {
    }
}
