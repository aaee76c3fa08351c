package app.livedata.models;

import com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel;

import p.j.c.j_2;

/**
 * Writes the emitted count into selected. EndCountObserver writes all on the same
 * InstanceSelection. Both call updateNumberLabel only after their write.
 */
public final class StartCountObserver implements l.t.g0 {
  public final InstanceSelection current;
  public final l.t.d0 result;

  public StartCountObserver(InstanceSelection instanceSelection, l.t.d0 resultData) {
    this.current = instanceSelection;
    this.result = resultData;
  }

  @Override
  public final void a(Object obj) {
    InstanceSelection instanceSelection = this.current;
    l.t.d0 resultData = this.result;
    Integer num = (Integer) obj;
    j_2.e(instanceSelection, "$current");
    j_2.e(resultData, "$result");
    j_2.d(num, "value");
    instanceSelection.selected = num;
    SharedEventViewModel.updateNumberLabel(instanceSelection, resultData);
  }
}
