/*
 * Writes a map of document references to data as set operations spread over several Firestore
 * write batches. It returns one task that finishes when every batch commit has finished, and it
 * empties the caller's map along the way.
 */
package app.firestore.events

import com.google.firebase.firestore.FirebaseFirestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.DocumentReference

import java.util.ArrayList

import timber.log.Timber

object BatchWriter {
    fun writeRulesInBatches(rules: Map<DocumentReference, Any>): Task<Void> {
        // entries are removed from the given map as they are written
        val needToWrite = rules as MutableMap<DocumentReference, Any>
        val batchTasks: MutableList<Task<Void>> = ArrayList()
        var batch = FirebaseFirestore.getInstance().batch()
        var i = 0
        while (!needToWrite.isEmpty()) {
            val entry = needToWrite.entries
                .iterator().next()
            batch.set(entry.key, entry.value)
            needToWrite.remove(entry.key)
            i++
            if (i == 499) {
                Timber.d(
                    "adding a batch of 500 rules"
                )
                batchTasks.add(batch.commit())
                batch = FirebaseFirestore.getInstance().batch()
                i = 0
            }
        }
        // The last, possibly partial batch is committed here; an empty input still commits one
        // empty batch.
        batchTasks.add(batch.commit())
        return Tasks.whenAll(batchTasks)
    }

}
