/*
 * WorkManager assisted factory that builds a ReScheduleNotificationsWorker from the runtime
 * context and parameters, plus the account repository taken from the shared ApplicationComponent.
 */
package app.base;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.dorvarex.atcloud.features.notifications.ReScheduleNotificationsWorker;

public class ReScheduleNotificationsWorkerFactory implements WorkerAssistedFactory<ListenableWorker> {

    public final ApplicationComponent component;
    public ReScheduleNotificationsWorkerFactory(ApplicationComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public ListenableWorker create(Context appContext, WorkerParameters params) {
        // The repository is fetched from the component on each create call, not cached at
        // construction.
        return new ReScheduleNotificationsWorker(
                appContext,
                params,
                component.getAccountRepository()
        );
    }

}
