package app.restore.parse

import app.firestore.events.BatchWriter
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.TaskExecutors

class MergeRulesContinuation : Continuation<Any?, Any?>
{
    override fun then(inputTask: Task<Any?>): Any
    {
        val continuationSource = TaskCompletionSource<Any?>()

        // The count is taken before the rules are handed to the batch writer.
        val ruleCount = (inputTask.result as ParseResult?)!!.rules.size
        val subTask: Task<Void> = BatchWriter.writeRulesInBatches((inputTask.result as ParseResult?)!!
            .rules)
        subTask.addOnCompleteListener(
            TaskExecutors.MAIN_THREAD, CreationTaskListener(
                continuationSource, inputTask, ruleCount
            )
        )
        // Returns a task rather than a value; its source goes to CreationTaskListener, which is
        // notified on the main thread.
        return continuationSource.task
    }
}
