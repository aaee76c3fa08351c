/*
 * Decides from an Integer and two default shared preferences whether ads are shown, and logs each
 * outcome through Timber. SHOW_ADS set to true wins outright. Otherwise ads show only when the
 * input is exactly 0 and DISPLAY_ADS is true, which is the same answer ShowAdsMapper gives.
 */
package app.livedata.models;

import com.dorvarex.atcloud.application.ATCApplication;

import app.ui.util.EventOwnerQuery;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;
import androidx.preference.PreferenceManager;
import androidx.arch.core.util.Function;

public final class AdsVisibilityChecker implements Function {
  public static final AdsVisibilityChecker INSTANCE = new AdsVisibilityChecker();

  @Override
  public final Object apply(Object obj) {
    Integer num = (Integer) obj;
    Timber.d(Intrinsics.stringPlus("After retrieving appmode, which is: ", num), new Object[0]);
    EventOwnerQuery eventOwnerQuery = EventOwnerQuery.INSTANCE;
    // Checked before the input, so a null or non-zero input still yields true while SHOW_ADS is
    // set.
    if (PreferenceManager.getDefaultSharedPreferences(ATCApplication.getAppContext()).getBoolean("SHOW_ADS", false)) {
      return Boolean.TRUE;
    }
    if (num != null && num.intValue() == 0 && PreferenceManager.getDefaultSharedPreferences(ATCApplication.getAppContext()).getBoolean("DISPLAY_ADS", false)) {
      Timber.i("Show ADS returning true", new Object[0]);
      return Boolean.TRUE;
    } else if (num == null || num.intValue() != 0) {
      Timber.d("Show ADS returning false, because there is a subscription", new Object[0]);
      return Boolean.FALSE;
    } else {
      Timber.d("Show ADS returning false, because grace period has not yet ended", new Object[0]);
      return Boolean.FALSE;
    }
  }
}
