/*
 * Reapplies the SharedEventViewModel filter each time a LocalDate is emitted. The date is only
 * cast and never used, so any change triggers the same full applyFilter call.
 */
package app.livedata.models;

import com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel;


import org.joda.time.LocalDate;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class RefreshObserver implements Observer {
  public final SharedEventViewModel viewModel;

  public RefreshObserver(SharedEventViewModel sharedEventViewModel) {
    this.viewModel = sharedEventViewModel;
  }

  @Override
  public final void onChanged(Object obj) {
    SharedEventViewModel sharedEventViewModel = this.viewModel;
    LocalDate date = (LocalDate) obj;
    Intrinsics.checkNotNullParameter(sharedEventViewModel, "this$0");
    sharedEventViewModel.applyFilter();
  }
}
