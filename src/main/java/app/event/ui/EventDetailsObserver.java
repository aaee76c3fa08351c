/*
 * Fills the event settings screen from each SharedEventViewModel.EventSettingsResult emission, but
 * only after both the instance check and the event load have finished. It paints the content
 * background with the event's color, loads the logo, copies the name and both dates into their
 * views, and reinstalls the click listeners so they capture the latest result.
 * EventColorPickerClickListener, EventDatePickerClickListener and EventDateRangeClickListener all
 * work from this fragment, and the two date listeners also work from this snapshot.
 */
package app.event.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.dorvarex.atcloud.features.event.EventSettingsFragment;
import com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel;

import app.intent.DateUtilsKt;
import app.attendance.query.ImageLoader;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class EventDetailsObserver implements Observer {
    public final EventSettingsFragment fragment;

    public EventDetailsObserver(EventSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        EventSettingsFragment this_ = this.fragment;
        SharedEventViewModel.EventSettingsResult it = (SharedEventViewModel.EventSettingsResult) o;

        Intrinsics.checkNotNullParameter(this_, "this$0");
        // Partial results are ignored, so the form is never filled from an event that is still
        // loading.
        if (it.instancesChecked && it.eventLoaded) {
            this_.getBinding().contentFrame.setBackgroundColor(EventColorsKt.getEventColor(it.event.getColor()));
            View view = this_.getBinding().iconImageView;
            Intrinsics.checkNotNullExpressionValue(view, "binding.imageViewEventLogo");
            // 0 is View.VISIBLE. A hidden or gone logo view skips loading, and so does an event
            // with no logo reference.
            if (view.getVisibility() == 0) {
                String ref = it.event.getLogoRef();
                if (ref != null) {
                    ImageLoader imageLoader = this_.imageRepo;
                    if (imageLoader != null) {
                        ImageView imageView = this_.getBinding().iconImageView;
                        Intrinsics.checkNotNullExpressionValue(imageView, "binding.imageViewEventLogo");
                        imageLoader.loadImage(ref, imageView);
                    } else {
                        // imageRepo is set by late injection. Reaching this point before injection
                        // throws UninitializedPropertyAccessException rather than skipping the
                        // logo.
                        Intrinsics.throwUninitializedPropertyAccessException("imageRepo");
                        throw null;
                    }
                }
            }
            this_.getBinding().tertiaryButton.setOnClickListener(new EventColorPickerClickListener(this_));
            // The "DB" tag marks text set from the database rather than typed by the user.
            if (!Intrinsics.areEqual(String.valueOf(this_.getBinding().inputEditText.getText()), it.event.getName())) {
                this_.getBinding().inputEditText.setTag("DB");
                this_.getBinding().inputEditText.setText(it.event.getName());
            }
            this_.getBinding().secondaryButton.setText(DateUtilsKt.formatMediumDate(it.event.getStartDate()));
            this_.getBinding().primaryButton.setText(DateUtilsKt.formatMediumDate(it.event.getEndDate()));
            // Each button gets a new listener that holds this emission, so the latest emission
            // decides which dates the pickers start from.
            this_.getBinding().secondaryButton.setOnClickListener(new EventDatePickerClickListener(this_, it));
            this_.getBinding().primaryButton.setOnClickListener(new EventDateRangeClickListener(this_, it));
            this_.getBinding().inputLayout.setHintAnimationEnabled(false);
        }
    }
}
