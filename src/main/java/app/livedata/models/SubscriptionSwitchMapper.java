/*
 * For each user value, returns a new LiveData that maps the billing repository's skuDetails
 * through a VipSkuFilter bound to that user. The offered SKUs therefore depend on the user's VIP
 * flag, and a null user gets the non-VIP list.
 */
package app.livedata.models;

import com.dorvarex.atcloud.database.model.ATCUser;
import com.dorvarex.atcloud.livedata.viewmodels.BillingViewModel;
import kotlin.jvm.internal.Intrinsics;
import androidx.arch.core.util.Function;
import androidx.lifecycle.Transformations;



public final class SubscriptionSwitchMapper implements Function {
  public final BillingViewModel viewModel;

  public SubscriptionSwitchMapper(BillingViewModel billingViewModel) {
    this.viewModel = billingViewModel;
  }

  @Override
  public final Object apply(Object obj) {
    BillingViewModel billingViewModel = this.viewModel;
    ATCUser user = (ATCUser) obj;
    Intrinsics.checkNotNullParameter(billingViewModel, "this$0");
    return Transformations.map(billingViewModel.repository.skuDetails, new VipSkuFilter(user));
  }
}
