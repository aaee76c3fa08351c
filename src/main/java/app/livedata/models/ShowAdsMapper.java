/*
 * Maps an Integer to a Boolean ad flag. It gives true when the SHOW_ADS preference is set, or when
 * the input is exactly 0 and DISPLAY_ADS is set; null or any other value gives false. This is
 * AdsVisibilityChecker's decision without the logging.
 */
package app.livedata.models;

import com.dorvarex.atcloud.application.ATCApplication;

import app.ui.util.EventOwnerQuery;
import androidx.preference.PreferenceManager;
import androidx.arch.core.util.Function;


public final class ShowAdsMapper implements Function {
  public static final ShowAdsMapper INSTANCE = new ShowAdsMapper();

  @Override
  public final Object apply(Object obj) {
    Integer num = (Integer) obj;
    EventOwnerQuery eventOwnerQuery = EventOwnerQuery.INSTANCE;
    boolean showAds = true;
    if (!PreferenceManager.getDefaultSharedPreferences(ATCApplication.getAppContext()).getBoolean("SHOW_ADS", false)) {
      if (num == null || num.intValue() != 0 || !PreferenceManager.getDefaultSharedPreferences(ATCApplication.getAppContext()).getBoolean("DISPLAY_ADS", false)) {
        showAds = false;
      }
    }
    return Boolean.valueOf(showAds);
  }
}
