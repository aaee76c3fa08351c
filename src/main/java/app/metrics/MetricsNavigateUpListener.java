/*
 * Click listener that leaves the metrics screen by telling the metrics fragment's NavController to
 * navigate up.
 */
package app.metrics;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dorvarex.atcloud.features.metrics.MetricsFragment;

public final class MetricsNavigateUpListener implements View.OnClickListener {
    public final MetricsFragment fragment;

    @Override
    public final void onClick(View view) {
        MetricsFragment fragment = this.fragment;
        int i = MetricsFragment.DEFAULT_FLAG;
        // The fragment must sit in a NavHostFragment for this lookup to find a controller.
        NavController controller = NavHostFragment.findNavController(fragment);
        // go back from this screen
        controller.navigateUp();
    }

    public MetricsNavigateUpListener(MetricsFragment metricsFragment) {
        this.fragment = metricsFragment;
    }
}
