// Stands in for androidx.databinding.adapters.TextViewBindingAdapter of the data-binding adapters (not served):
// the android:text setter that bindings call. It leaves the text alone when it is unchanged, so an edit's cursor
// stays where it is.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        if (!TextUtils.equals(view.getText(), text == null ? "" : text)) view.setText(text);
    }
}
