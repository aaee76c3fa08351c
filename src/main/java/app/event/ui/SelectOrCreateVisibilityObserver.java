/*
 * Shows or hides the banner ad on the select-or-create screen based on a Boolean LiveData value.
 * True makes the ad visible and loads a new request. False collapses it. A null value changes
 * nothing.
 */
package app.event.ui;

import android.view.View;
import androidx.lifecycle.Observer;

import app.core.common.utils.Ads;
import com.dorvarex.atcloud.features.event.SelectOrCreateEventFragment;

public final class SelectOrCreateVisibilityObserver implements Observer<Boolean> {
        public final SelectOrCreateEventFragment fragment;

        public SelectOrCreateVisibilityObserver(SelectOrCreateEventFragment selectOrCreateEventFragment) {
            this.fragment = selectOrCreateEventFragment;
        }

        @Override // androidx.lifecycle.Observer
        public final void onChanged(Boolean bool) {
            SelectOrCreateEventFragment selectOrCreateEventFragment = this.fragment;
            // The TRUE.equals and FALSE.equals checks skip unboxing, so null falls through both
            // branches.
            if (Boolean.TRUE.equals(bool)) {
                selectOrCreateEventFragment.getBinding().adView.setVisibility(View.VISIBLE);
                // Each true emission builds a new request and loads again, even if the view is
                // already visible.
                selectOrCreateEventFragment.getBinding().adView.loadAd(Ads.newAdRequest());
            } else if (Boolean.FALSE.equals(bool)) {
                // GONE collapses the view, so it takes no layout space.
                selectOrCreateEventFragment.getBinding().adView.setVisibility(View.GONE);
            }
        }
    }
