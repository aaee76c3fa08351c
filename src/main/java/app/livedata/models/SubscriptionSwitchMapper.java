package app.livedata.models;

import com.dorvarex.atcloud.database.model.ATCUser;
import com.dorvarex.atcloud.livedata.viewmodels.BillingViewModel;

import l.i.b.f_2;

import p.j.c.j_2;

/**
 * Turns a user into the repository's skuDetails narrowed by a VipSkuFilter for that user.
 * VipSkuFilter treats a null user as non-VIP.
 */
public final class SubscriptionSwitchMapper implements l.c.a.c.a {
  public final BillingViewModel viewModel;

  public SubscriptionSwitchMapper(BillingViewModel billingViewModel) {
    this.viewModel = billingViewModel;
  }

  @Override
  public final Object a(Object obj) {
    BillingViewModel billingViewModel = this.viewModel;
    ATCUser user = (ATCUser) obj;
    j_2.e(billingViewModel, "this$0");
    return f_2.J(billingViewModel.repository.skuDetails, new VipSkuFilter(user));
  }
}
