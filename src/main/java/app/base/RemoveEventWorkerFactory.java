/*
 * WorkManager assisted factory that builds a RemoveEventWorker from the runtime context and
 * parameters, plus five data sources pulled from the shared ApplicationComponent.
 */
package app.base;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.dorvarex.atcloud.livedata.repos.workers.RemoveEventWorker;

public class RemoveEventWorkerFactory implements WorkerAssistedFactory<ListenableWorker> {

    public final ApplicationComponent component;
    public RemoveEventWorkerFactory(ApplicationComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public ListenableWorker create(Context appContext, WorkerParameters params) {
        // Dependencies are fetched on each create call and passed by position, so their order must
        // match RemoveEventWorker's constructor: contacts, account, attendance, participant data
        // source, event source.
        return new RemoveEventWorker(
                appContext,
                params,
                component.getContactsRepository(),
                component.getAccountRepository(),
                component.getAttendanceRepository(),
                component.getParticipantDataSource(),
                component.getEventSource()
        );
    }

}
