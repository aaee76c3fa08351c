/*
 * Handles the list of candidate events for the pick-event screen. A list of exactly one event
 * leads back out of the screen, because no other event exists. Any other size, including zero, is
 * shown through the adapter.
 */
package app.event.ui;

import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.attendance.query.EventQueryItem;

import com.dorvarex.atcloud.features.event.PickEventFragment;
import app.export.ui.EventPickerAdapter;

import java.util.List;

public final class PickEventObserver implements Observer<List<EventQueryItem>> {
        public final PickEventFragment fragment;
        /**
         * Receives the list only when the size check passes.
         */
        public final EventPickerAdapter adapter;

        public PickEventObserver(PickEventFragment pickEventFragment, EventPickerAdapter eventAdapter) {
            this.fragment = pickEventFragment;
            this.adapter = eventAdapter;
        }

        @Override // androidx.lifecycle.Observer
        public final void onChanged(List<EventQueryItem> list) {
            PickEventFragment pickEventFragment = this.fragment;
            EventPickerAdapter eventAdapter = this.adapter;
            // With exactly one event there is nothing else to pick. The user is told,
            // navController.navigateUp() is called, and the adapter is left unchanged.
            if (list.size() == 1) {
                // The literal 0 is Toast.LENGTH_SHORT. The fragment's contextWrapper field serves
                // as the context.
                Toast.makeText(pickEventFragment.contextWrapper, "Not possible, only 1 event found.", 0).show();
                NavController navController = NavHostFragment.findNavController(pickEventFragment);
                navController.navigateUp();
                return;
            }
            // Example: 3 events are all submitted and the screen stays. An empty list is submitted
            // too and shows nothing.
            eventAdapter.submitList(list);
        }
    }
