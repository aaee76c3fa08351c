/*
 * Runs member injection for the navigation activity the first time its context becomes available.
 * The injected flag on HiltActivityBase makes any repeated callback do nothing.
 */
package app.navigation.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dorvarex.atcloud.app.NavigationMainActivity;

public class ActivityInjector implements OnContextAvailableListener {
	public final HiltActivityBase activity;
	public ActivityInjector(HiltActivityBase activity) { this.activity=activity; }
	@Override
	public void onContextAvailable(Context context) {
		// Fails with ClassCastException unless the component implements NavigationActivityInjector
		// and the activity is a NavigationMainActivity.
		if (!activity.injected){
			activity.injected = true;
			((NavigationActivityInjector) activity.generatedComponent()).injectNavigationMainActivity((NavigationMainActivity) activity);
		}
	}
}
