/*
 * On click, clears the admin fragment's log and empties its text input, so both start blank again.
 */
package app.admin.hooks;

import android.view.View;

public final class ClearInputListener implements View.OnClickListener {
  public final com.dorvarex.atcloud.admin.AdminFragment fragment;

  public ClearInputListener(final com.dorvarex.atcloud.admin.AdminFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(final View it) {
    fragment.clearLog();
    fragment.getBinding().editText.getText().clear();
  }
}
