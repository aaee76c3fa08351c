package app.livedata.models;

import com.dorvarex.atcloud.application.ATCApplication;

import app.ui.util.EventOwnerQuery;

import p.j.c.j_2;

/**
 * SHOW_ADS overrides everything.
 */
public final class AdsVisibilityChecker implements l.c.a.c.a {
  public static final AdsVisibilityChecker INSTANCE = new AdsVisibilityChecker();

  @Override
  public final Object a(Object obj) {
    Integer num = (Integer) obj;
    u.a.a.d.a(j_2.j("After retrieving appmode, which is: ", num), new Object[0]);
    EventOwnerQuery eventOwnerQuery = EventOwnerQuery.INSTANCE;
    if (l.x.j_2.a(ATCApplication.getAppContext()).getBoolean("SHOW_ADS", false)) {
      return Boolean.TRUE;
    }
    // Ads show only for num exactly 0 with DISPLAY_ADS set. A null or non-zero num is logged as a
    // subscription, and 0 without DISPLAY_ADS as a grace period.
    if (num != null && num.intValue() == 0 && l.x.j_2.a(ATCApplication.getAppContext()).getBoolean("DISPLAY_ADS", false)) {
      u.a.a.d.f("Show ADS returning true", new Object[0]);
      return Boolean.TRUE;
    } else if (num == null || num.intValue() != 0) {
      u.a.a.d.a("Show ADS returning false, because there is a subscription", new Object[0]);
      return Boolean.FALSE;
    } else {
      u.a.a.d.a("Show ADS returning false, because grace period has not yet ended", new Object[0]);
      return Boolean.FALSE;
    }
  }
}
