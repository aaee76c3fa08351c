package app.firestore.events

import com.google.firebase.firestore.FirebaseFirestore

import f.e.a.a.g
import f.g.b.b.l.h_2
import f.g.d.v.i
import f.g.d.v.y

import java.util.ArrayList

import u.a.a.d

/**
 * Each method returns a map of references to objects to write; this one splits such a map into
 * Firestore write batches.
 */
object BatchWriter {
    fun writeRulesInBatches(rules: Map<i, Any>): h_2<Void> {
        // entries are removed from the given map as they are written
        val needToWrite = rules as MutableMap<i, Any>
        val batchTasks: MutableList<h_2<Void>> = ArrayList()
        var batch = FirebaseFirestore.d().a()
        var i = 0
        while (!needToWrite.isEmpty()) {
            val entry = needToWrite.entries
                .iterator().next()
            batch.c(entry.key, entry.value, y.a_4)
            needToWrite.remove(entry.key)
            i++
            if (i == 499) {
                d.a(
                    "adding a batch of 500 rules"
                )
                batchTasks.add(batch.a())
                batch = FirebaseFirestore.d().a()
                i = 0
            }
        }
        // The last batch is always committed, even when no entries are left for it.
        batchTasks.add(batch.a())
        return g.r0(batchTasks)
    }

}
