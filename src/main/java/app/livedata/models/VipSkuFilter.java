/*
 * Narrows a list of Play Billing SkuDetails to the SKUs meant for this user. VIP users keep only
 * ids in SubscriptionSkus' VIP list. Everyone else, including a null user, keeps only ids in its
 * non-VIP list. Order is preserved, and a new list is returned on each call.
 */
package app.livedata.models;

import com.android.billingclient.api.SkuDetails;
import com.dorvarex.atcloud.database.model.ATCUser;

import app.billing.SubscriptionSkus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import androidx.arch.core.util.Function;


public final class VipSkuFilter implements Function {
  public final ATCUser user;

  public VipSkuFilter(ATCUser atcUser) {
    this.user = atcUser;
  }

  @Override
  public final Object apply(Object obj) {
    ATCUser atcUser = this.user;
    Iterable<SkuDetails> iterable = (List) obj;
    // The user is checked once per call, and the two loops differ only in which id set they
    // consult.
    if (atcUser != null && atcUser.isVip()) {
      Intrinsics.checkNotNullExpressionValue(iterable, "it");
      Collection collection = new ArrayList();
      for (SkuDetails next : iterable) {
        String sku = next.getSku();
        SubscriptionSkus billingSkus = SubscriptionSkus.INSTANCE;
        // Matching is by exact SKU string, so an id that is in neither set is dropped for both
        // kinds of user.
        boolean contains = billingSkus.getVipSkus().contains(sku);
        if (contains) {
          collection.add(next);
        }
      }
      return (List) collection;
    }
    Intrinsics.checkNotNullExpressionValue(iterable, "it");
    Collection collection2 = new ArrayList();
    for (SkuDetails next2 : iterable) {
      String sku = next2.getSku();
      SubscriptionSkus billingSkus = SubscriptionSkus.INSTANCE;
      boolean contains2 = billingSkus.getNonVipSkus().contains(sku);
      if (contains2) {
        collection2.add(next2);
      }
    }
    return (List) collection2;
  }
}
