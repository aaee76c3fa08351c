// Stand-in for aglibs' SkeletonImageView (not served): an ImageView that draws a plain grey block while loading.
package aglibs.loading.skeleton.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Between startLoading and stopLoading, the view paints its whole canvas light grey instead of its
 * image, and each call redraws the view.
 */
public class SkeletonImageView extends AppCompatImageView {
    private boolean loading;

    public SkeletonImageView(Context context) {
        super(context);
    }

    public SkeletonImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startLoading() {
        loading = true;
        invalidate();
    }

    public void stopLoading() {
        loading = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (loading) {
            canvas.drawColor(Color.LTGRAY);
        } else {
            super.onDraw(canvas);
        }
    }
}
