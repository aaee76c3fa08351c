/*
 * Abstract base binding for a manager item that keeps the overflow button, the mail text and the
 * right level text as public final fields. The constructor also takes a manager logo image view
 * that it does not store.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ManagerItemBinding extends ViewDataBinding {

  public final ImageView overflowButton;

  public final TextView textViewMail;

  public final TextView textViewRightLevel;

  public ManagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView managerLogo, ImageView overflowButton, TextView textViewMail,
      TextView textViewRightLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overflowButton = overflowButton;
    this.textViewMail = textViewMail;
    this.textViewRightLevel = textViewRightLevel;
  }
}
