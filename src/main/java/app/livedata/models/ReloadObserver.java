package app.livedata.models;

import com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel;

import p.j.c.j_2;

import t.c.a.k_2;

/**
 * The emitted date is ignored. Any emission only reruns applyFilter.
 */
public final class ReloadObserver implements l.t.g0 {
  public final SharedEventViewModel viewModel;

  public ReloadObserver(SharedEventViewModel sharedEventViewModel) {
    this.viewModel = sharedEventViewModel;
  }

  @Override
  public final void a(Object obj) {
    SharedEventViewModel sharedEventViewModel = this.viewModel;
    k_2 date = (k_2) obj;
    j_2.e(sharedEventViewModel, "this$0");
    sharedEventViewModel.applyFilter();
  }
}
