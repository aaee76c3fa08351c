/*
 * Stores a summary card's card view, two side frames and four text views as final fields for a
 * subclass that locates them. The constructor assigns them once, after ViewDataBinding's
 * constructor has run.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EventSummaryBaseBinding extends ViewDataBinding {

    public static final int ZERO;
    static {
        ZERO = 0;
    }
    // views
    public final androidx.cardview.widget.CardView cardView;
    public final FrameLayout leftFrame;
    public final FrameLayout rightFrame;
    public final TextView titleText;
    public final TextView valueText;
    public final TextView countText;
    public final TextView dateText;

    /**
     * The four TextView parameters share one type, so a caller that swaps two of them fills the
     * wrong field without any error.
     */
    public EventSummaryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardView, android.widget.FrameLayout frame, android.widget.FrameLayout leftFrame, android.widget.FrameLayout rightFrame, android.widget.ImageView iconImage, TextView titleText, TextView valueText, TextView countText, TextView dateText
     ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.titleText = titleText;
        this.valueText = valueText;
        this.countText = countText;
        this.dateText = dateText;
    }

}
