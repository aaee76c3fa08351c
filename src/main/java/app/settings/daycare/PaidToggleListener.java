/*
 * Persists the paid switch: each check change saves its boolean state under the paid preference
 * key from string resources. apply commits the change to disk asynchronously rather than blocking
 * the UI thread.
 */
package app.settings.daycare;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.dorvarex.atcloud.R;

public final class PaidToggleListener implements CompoundButton.OnCheckedChangeListener {
  public final SharedPreferences preferences;

  public final InitialConfigurationFragment fragment;

  public PaidToggleListener(final SharedPreferences preferences, final InitialConfigurationFragment fragment) {
    this.preferences = preferences;
    this.fragment = fragment;
  }

  @Override
  public final void onCheckedChanged(final CompoundButton btn, final boolean it) {
    preferences.edit().putBoolean(fragment.getString(R.string.prefkey_enable_paid), it).apply();
  }
}
