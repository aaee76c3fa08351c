package app.tasks

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * A task that completes when all the given tasks have completed.
 */
fun whenAll(vararg tasks: Task<*>): Task<Void> = Tasks.whenAll(*tasks)
