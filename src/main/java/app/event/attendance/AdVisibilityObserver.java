package app.event.attendance;

import android.view.View;

import androidx.lifecycle.Observer;

import com.l4digital.fastscroll.R$dimen;

public final class AdVisibilityObserver implements Observer {
    public final GenericPeriodSelectionFragment fragment;

    public AdVisibilityObserver(GenericPeriodSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        GenericPeriodSelectionFragment fragment = this.fragment;
        Boolean adShow = (Boolean) o;
        // True calls a on adView with R$dimen.j(). False uses GONE, so the view takes no layout
        // space. Null throws on unboxing.
        if (adShow) {
            fragment.getBinding().adView.a(R$dimen.j());
        } else {
            fragment.getBinding().adView.setVisibility(View.GONE);
        }
    }
}
