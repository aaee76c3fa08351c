// Stand-in for MaterialShowcaseView (deano2390, not served): a plain dim overlay over the activity showing the text,
// shown once per single-use id and dismissed by a touch.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dorvarex.atcloud.R;
import uk.co.deanwild.materialshowcaseview.shape.Shape;

/**
 * The target, shape, target-touch and navigation-bar settings are only stored; this overlay draws
 * no highlight around the target, unlike the library, which cuts the shape out around it.
 */
public class MaterialShowcaseView extends FrameLayout {
    private final TextView contentView;
    private View target;
    private Shape shape;
    private boolean dismissOnTouch;
    private boolean dismissOnTargetTouch;
    private boolean targetTouchable;
    private boolean renderOverNavigationBar;
    private long delay;
    private String singleUseId;

    public MaterialShowcaseView(Context context) {
        super(context);
        setBackgroundColor(0xB0000000);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        text(texts, R.id.tv_title);
        contentView = text(texts, View.NO_ID);
        text(texts, R.id.tv_skip).setText(android.R.string.cancel);
        addView(texts, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> {
            if (dismissOnTouch) {
                hide();
            }
        });
    }

    private static TextView text(LinearLayout parent, int id) {
        TextView view = new TextView(parent.getContext());
        view.setId(id);
        view.setTextColor(Color.WHITE);
        parent.addView(view);
        return view;
    }

    /** Shows the overlay after the delay, unless its single-use id was shown before. */
    public void show(Activity activity) {
        if (singleUseId != null) {
            android.content.SharedPreferences prefs = activity.getSharedPreferences("material_showcaseview_prefs", Context.MODE_PRIVATE);
            if (prefs.getBoolean(singleUseId, false)) {
                return;
            }
            prefs.edit().putBoolean(singleUseId, true).apply();
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.postDelayed(() -> decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)), delay);
    }

    public void hide() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public static class Builder {
        private final Activity activity;
        private final MaterialShowcaseView showcase;

        public Builder(Activity activity) {
            this.activity = activity;
            showcase = new MaterialShowcaseView(activity);
        }

        public Builder setTarget(View target) {
            showcase.target = target;
            return this;
        }

        public Builder setContentText(CharSequence text) {
            showcase.contentView.setText(text);
            return this;
        }

        public Builder setDismissOnTouch(boolean dismissOnTouch) {
            showcase.dismissOnTouch = dismissOnTouch;
            return this;
        }

        public Builder setDismissOnTargetTouch(boolean dismissOnTargetTouch) {
            showcase.dismissOnTargetTouch = dismissOnTargetTouch;
            return this;
        }

        public Builder setTargetTouchable(boolean targetTouchable) {
            showcase.targetTouchable = targetTouchable;
            return this;
        }

        public Builder renderOverNavigationBar() {
            showcase.renderOverNavigationBar = true;
            return this;
        }

        public Builder setDelay(int delayMillis) {
            showcase.delay = delayMillis;
            return this;
        }

        public Builder setShape(Shape shape) {
            showcase.shape = shape;
            return this;
        }

        public Builder singleUse(String showcaseId) {
            showcase.singleUseId = showcaseId;
            return this;
        }

        public MaterialShowcaseView show() {
            showcase.show(activity);
            return showcase;
        }
    }
}
