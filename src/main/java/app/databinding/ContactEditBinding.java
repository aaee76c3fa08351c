/*
 * Abstract base binding that keeps a button, an image button, an edit text and a text view of a
 * layout as public final fields. The constructor also receives a title view but does not keep it,
 * and bind attaches to an inflated view using the admin_console layout id.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorvarex.atcloud.R;

public abstract class ContactEditBinding extends ViewDataBinding {
  /**
   * Set to 0 in the static block below and never read in this class.
   */
  public static final int DEFAULT_VALUE;

  public final Button button;

  public final ImageButton imageButton;

  public final EditText editText;

  public final TextView textView;

  static {
    DEFAULT_VALUE = 0;
  }

  public ContactEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ImageButton imageButton, EditText editText, TextView title,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.imageButton = imageButton;
    this.editText = editText;
    this.textView = textView;
  }

  public static ContactEditBinding bind(final View view) {
    // The cast throws ClassCastException if the binding found for the view is some other type.
    return (ContactEditBinding)bind(null, view, R.layout.admin_console);
  }
}
