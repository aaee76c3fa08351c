/*
 * Feeds each new list into the adapter of SelectOrCreateEventFragment after sorting it with
 * SettingsOrderComparator, then hides the loading state and resumes the postponed enter
 * transition. When the list is empty, it also points the user to the floating action button with
 * the create-event tutorial showcase.
 */
package app.event.ui;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;

import app.tutorial.TutorialShowcase;
import app.ui.util.EventOwnerQuery;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorvarex.atcloud.R;
import com.dorvarex.atcloud.features.event.SelectOrCreateEventFragment;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Submits the sorted list to the adapter on [SelectOrCreateEventFragment] and shows the create-event showcase when the list is empty.
 */
public final class ParticipantListObserver implements Observer {
    public final SelectOrCreateEventFragment fragment;

    public ParticipantListObserver(SelectOrCreateEventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SelectOrCreateEventFragment fragment = this.fragment;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // mAdapter must be set before the first list arrives. If it is still null, the Kotlin
        // runtime's uninitialized-property exception is thrown at the end instead.
        ListAdapter listAdapter = fragment.mAdapter;
        if (listAdapter != null) {
            Intrinsics.checkNotNullExpressionValue(list, "it");
            // sortedWith returns a new sorted list and leaves the delivered list unchanged.
            listAdapter.submitList(CollectionsKt.sortedWith(list, new SettingsOrderComparator<>()));
            fragment.hideLoading();
            fragment.startPostponedEnterTransition();
            EventOwnerQuery eventOwnerQuery = EventOwnerQuery.INSTANCE;
            // Loading is hidden and the transition started for empty lists as well, so an empty
            // result never leaves the screen waiting.
            if (list.isEmpty()) {
                FragmentActivity requireActivity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                FloatingActionButton floatingActionButton = fragment.getBinding().fab;
                Intrinsics.checkNotNullExpressionValue(floatingActionButton, "binding.fab");
                TutorialShowcase.INSTANCE.showTutorialFromResource(requireActivity, floatingActionButton, R.string.showcase_click_to_create_event, 1, true);
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        throw null;
    }
}
