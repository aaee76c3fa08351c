/*
 * Writes all rules gathered by the preceding parser using BatchWriter. It returns a task that is
 * completed by a CreationTaskListener, which runs on the main thread after the batched write
 * finishes and receives the input task and the rule count.
 */
package app.restore.parse

import app.firestore.events.BatchWriter
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.TaskExecutors

class MergeRulesContinuation : Continuation<ParseResult, Task<IdMaps>>
{
    override fun then(inputTask: Task<ParseResult>): Task<IdMaps>
    {
        val continuationSource = TaskCompletionSource<IdMaps>()

        // Throws NullPointerException if the previous step produced no ParseResult.
        val ruleCount = (inputTask.result as ParseResult?)!!.rules.size
        val subTask: Task<Void> = BatchWriter.writeRulesInBatches((inputTask.result as ParseResult?)!!
            .rules)
        subTask.addOnCompleteListener(
            TaskExecutors.MAIN_THREAD, CreationTaskListener(
                continuationSource, inputTask, ruleCount
            )
        )
        return continuationSource.task
    }
}
