/*
 * Copies each emitted Integer into the selected count of a shared InstanceSelection, then has
 * SharedEventViewModel recompute the number label into the result. EndCountObserver fills the
 * total on the same object, so each label update reflects the newest of both values.
 */
package app.livedata.models;

import com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;


public final class StartCountObserver implements Observer {
  public final InstanceSelection current;
  public final MediatorLiveData result;

  public StartCountObserver(InstanceSelection instanceSelection, MediatorLiveData resultData) {
    this.current = instanceSelection;
    this.result = resultData;
  }

  @Override
  public final void onChanged(Object obj) {
    InstanceSelection instanceSelection = this.current;
    MediatorLiveData resultData = this.result;
    Integer num = (Integer) obj;
    Intrinsics.checkNotNullParameter(instanceSelection, "$current");
    Intrinsics.checkNotNullParameter(resultData, "$result");
    // A null value is rejected here, and selected stays unchanged.
    Intrinsics.checkNotNullExpressionValue(num, "value");
    instanceSelection.selected = num;
    SharedEventViewModel.updateNumberLabel(instanceSelection, resultData);
  }
}
