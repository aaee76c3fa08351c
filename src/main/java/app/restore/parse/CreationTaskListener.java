/*
 * Completes a pending task once a creation task ends. On success it passes on the previous id maps
 * from an already finished parse task and logs how many rules ran. On failure it logs the error
 * and fails the pending task with the same exception.
 */
package app.restore.parse;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.dorvarex.common.exceptions.UnexpectedBehavior;

import timber.log.Timber;

public final class CreationTaskListener implements OnCompleteListener<Void> {
    public final TaskCompletionSource tcs;
    public final Task inputTask;
    public final int ruleCount;

    @Override
    public final void onComplete(final Task<Void> task) {
        final TaskCompletionSource tcs = this.tcs;
        final Task inputTask = this.inputTask;
        final int ruleCount = this.ruleCount;
        if (task.isSuccessful()) {
            // Pass the id maps of the input task on as the result
            final ParseResult parseResult = (ParseResult) inputTask.getResult();
            // getResult needs inputTask to have finished successfully before this runs; otherwise
            // it throws instead of returning the parse result.
            final IdMaps previousMaps = parseResult.previousMaps;
            tcs.setResult(previousMaps);
            final StringBuilder sb = new StringBuilder();
            sb.append("Finished the creation task (");
            // ruleCount is only used for logging, so a value of 3 logs "Finished the creation task
            // (3 rules done)".
            sb.append(ruleCount);
            sb.append(" rules done)");
            final String string = sb.toString();
            final Object[] array = new Object[0];
            Timber.d(string, array);
        }
        else {
            Object[] array2 = new Object[0];
            Timber.d("The creation task failed! ", array2);
            if (task.getException() != null) {
                final Object[] array3 = new Object[1];
                final Exception exception = task.getException();
                array3[0] = exception.toString();
                Timber.d("Error:  %s", array3);
            }
            // A failed task is expected to carry an exception. Without one, UnexpectedBehavior is
            // thrown and the completion source is left uncompleted.
            if (task.getException() == null) {
                throw new UnexpectedBehavior();
            }
            final Exception error = task.getException();
            tcs.setException(error);
        }
    }

    public CreationTaskListener(final TaskCompletionSource tcs, final Task inputTask, final int ruleCount) {
        this.tcs = tcs;
        this.inputTask = inputTask;
        this.ruleCount = ruleCount;
    }
}
