/*
 * Callback contract for double-tap and long-press gestures on a view, passing the touch point, the
 * duration and a gesture-specific callback object.
 */
package ui.gesture;

import android.graphics.Point;
import android.view.View;

public interface ItemGestureListener {

    void onDoubleTap(final View widget, final Point coordinates, final long duration, final DoubleTapCallback callback);
    void onLongPress(final View widget, final Point coordinates, final long duration, final LongPressCallback callback);

    interface DoubleTapCallback {}

    interface LongPressCallback {}

}
