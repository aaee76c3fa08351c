package app.livedata.models;

import com.android.billingclient.api.SkuDetails;
import com.dorvarex.atcloud.database.model.ATCUser;

import app.core.main.billing.BillingSkus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import p.j.c.j_2;

/**
 * VIP users get only SKUs listed in vipSkus. Null or non-VIP users get only those in standardSkus.
 */
public final class VipSkuFilter implements l.c.a.c.a {
  public final ATCUser user;

  public VipSkuFilter(ATCUser atcUser) {
    this.user = atcUser;
  }

  @Override
  public final Object a(Object obj) {
    ATCUser atcUser = this.user;
    Iterable<SkuDetails> iterable = (List) obj;
    // A SKU in neither set is dropped for every user, and an empty input gives an empty list.
    // Input order is kept.
    if (atcUser != null && atcUser.isVip()) {
      j_2.d(iterable, "it");
      Collection collection = new ArrayList();
      for (SkuDetails next : iterable) {
        String sku = next.a();
        BillingSkus billingSkus = BillingSkus.INSTANCE;
        boolean contains = BillingSkus.vipSkus.contains(sku);
        if (contains) {
          collection.add(next);
        }
      }
      return (List) collection;
    }
    j_2.d(iterable, "it");
    Collection collection2 = new ArrayList();
    for (SkuDetails next2 : iterable) {
      String sku = next2.a();
      BillingSkus billingSkus = BillingSkus.INSTANCE;
      boolean contains2 = BillingSkus.standardSkus.contains(sku);
      if (contains2) {
        collection2.add(next2);
      }
    }
    return (List) collection2;
  }
}
