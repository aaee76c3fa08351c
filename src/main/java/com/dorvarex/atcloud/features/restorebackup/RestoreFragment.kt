/*
 * Restores selected events from a JSON backup stored in the app's files directory. For each
 * selected event id, a new event map is built, then a Play Services task chain parses
 * participants, instances and attendances in turn, with a MergeRulesContinuation step after each
 * stage and listeners that report progress back through showStatus. All per-event chains are
 * joined with Tasks.whenAll so that one success or failure listener sees the whole restore. The
 * restoreStarted flag, carried through the saved instance state, keeps a recreated view from
 * starting the restore a second time.
 */
package com.dorvarex.atcloud.features.restorebackup

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.attendance.query.ImageLoader
import app.firestore.events.EventUtil
import app.restore.parse.AttendanceParser as AttendancesParser
import app.restore.parse.AttendancesRestoreListener
import app.restore.parse.BaseHiltRestoreFragment
import app.restore.parse.IdMaps
import app.restore.parse.ImportFailureListener
import app.restore.parse.ImportFinishedListener
import app.restore.parse.ImportSuccessListener
import app.restore.parse.InstanceParser as InstancesParser
import app.restore.parse.InstancesRestoreListener
import app.restore.parse.ParseResult
import app.restore.parse.ParticipantsParser
import app.restore.parse.ParticipantsRestoreListener
import app.restore.parse.ReadingStepListener
import app.restore.parse.RestoreFragmentArgs
import app.restore.parse.MergeRulesContinuation as WriteToFirestoreTask
import app.util.idling.IdlingHelper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.gson.GsonBuilder
import com.dorvarex.atcloud.R
import com.dorvarex.atcloud.application.ATCApplication
import com.dorvarex.atcloud.database.atzmodel.AttendanceDataObject
import app.databinding.ProgressBarBindingBase as FragmentDefaultShowProgressBinding
import com.dorvarex.atcloud.livedata.viewmodels.UserViewModel
import com.dorvarex.common.exceptions.UnexpectedBehavior
import java.io.File
import java.io.IOException
import javax.inject.Inject
import app.core.common.utils.viewBinding
import timber.log.Timber

/**
 * The layout shows only a progress bar and a status text, both reached through the lazily bound
 * binding.
 */
class RestoreFragment : BaseHiltRestoreFragment(R.layout.fragment_default_show_progress) {
    private val args: RestoreFragmentArgs by navArgs()
    private val binding by viewBinding {
        FragmentDefaultShowProgressBinding.bind(requireView())
    }

    @Inject
    lateinit var imageRepo: ImageLoader

    private val userViewModel: UserViewModel by activityViewModels()

    /**
     * Set before any task starts, so later onViewCreated calls return early.
     */
    private var restoreStarted = false

    /**
     * Deletes every file whose name ends in .png directly inside the files directory; listFiles
     * does not recurse into subdirectories. A null listing does nothing, and a failed delete is
     * only logged.
     */
    fun finishImport() {
        val files = ATCApplication.instance.filesDir.absolutePath
            .let { File(it) }.listFiles()
        if (files != null) {
            for (file in files) {
                if (file.name.endsWith(".png")) {
                    if (!file.delete()) {
                        Timber.e("Issue removing file after stopping restore!")
                    }
                }
            }
        }
        Timber.d("Temp thumbnails from import task cleanup. Exiting select event to restore activity.")
    }

    /**
     * Scans data.events linearly and returns the name of the first event with a matching id, or
     * "No name" when none matches.
     */
    fun describe(id: Long, data: AttendanceDataObject): String {
        for (event in data.events) {
            if (event.id == id) {
                return event.name
            }
        }
        return "No name"
    }

    /**
     * The binding is built from requireView(), so this throws if called while the fragment has no
     * view.
     */
    fun showStatus(text: String) {
        binding.progressStatusText.text = text
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // The in-memory flag covers a view recreated on the same fragment instance, and the bundle
        // covers a recreated fragment. Setting the flag again makes the next onSaveInstanceState
        // store true.
        if (restoreStarted || bundle?.getBoolean(KEY_RESTORE_STARTED) == true) {
            restoreStarted = true
            return
        }
        restoreStarted = true

        val gson = GsonBuilder().create()
        var mGson: String? = null
        try {
            // Only the first line is read, so the whole backup has to be JSON on one line. An
            // IOException is rethrown as UnexpectedBehavior.
            File("${requireActivity().filesDir.absolutePath}/gson").bufferedReader().use {
                mGson = it.readLine()
            }
        } catch (e: IOException) {
            throw UnexpectedBehavior()
        }
        val uid = userViewModel.uid

        val data: AttendanceDataObject = gson.fromJson(mGson, AttendanceDataObject::class.java)

        val eventIds = args.selectedEventIdList
        val thumbnails = args.selectedEventThumbnails.toMutableList()

        // Holds one restore chain per selected event id and is sized to that count.
        val registerEventTasks = HashSet<Task<*>>(eventIds.size)
        val appDir = requireActivity().filesDir
        IdlingHelper.increment()

        // Computed once and passed, together with the same mutable thumbnails list, to the
        // ParticipantsParser of every event.
        val containsThumbs = thumbnails.isNotEmpty()
        Timber.d("Contains thumbs is: %s", thumbnails)

        // Each completion source is completed only inside the branch where a backup event's id
        // matches the selected id.
        eventIds.forEach { id ->
            val taskCompletionSource = TaskCompletionSource<ParseResult>()
            val parseResult = ParseResult(IdMaps())

            data.events.forEach { event ->
                if (event.id == id) {
                    Timber.d("Working on event: %s", event.name)
                    val eventName = event.name
                    EventUtil.newEventMap(
                        eventName,
                        5,
                        event.description,
                        true,
                        uid
                    ).let { newEventMap ->
                        val newEventKey = newEventMap.entries.iterator().next().key
                        // Records the backup's event id against the id of the first key in the new
                        // map, for the later stages that receive this ParseResult.
                        parseResult.previousMaps.eventIdMap.put(id, newEventKey.id)
                        parseResult.addRules(newEventMap)
                        // If the backup holds two events with the same id, a second setResult on
                        // the same source throws IllegalStateException.
                        taskCompletionSource.setResult(parseResult)
                    }
                }

            }
            // Restores the event, then its participants, instances and attendances in turn
            val restoreTask = taskCompletionSource.task
                .addOnSuccessListener(ReadingStepListener(this, id, data))
                .continueWithTask(WriteToFirestoreTask())
                .continueWith(ParticipantsParser(id, imageRepo, data, containsThumbs, thumbnails, appDir))
                .addOnSuccessListener(ParticipantsRestoreListener(this, id, data))
                .continueWithTask(WriteToFirestoreTask())
                .continueWith(InstancesParser(id, data))
                .addOnSuccessListener(InstancesRestoreListener(this, id, data))
                .continueWithTask(WriteToFirestoreTask())
                .continueWith(AttendancesParser(id, data))
                .addOnSuccessListener(AttendancesRestoreListener(this, id, data))
                .continueWithTask(WriteToFirestoreTask())
                .addOnSuccessListener(ImportFinishedListener(this, id, data))
            registerEventTasks.add(restoreTask)
        }

        // whenAll succeeds only when every chain succeeds, and it fails as soon as any one of them
        // fails. With no selected ids, it succeeds at once.
        Tasks.whenAll(registerEventTasks).apply {
            addOnSuccessListener(ImportSuccessListener(this@RestoreFragment))
            addOnFailureListener(ImportFailureListener(this@RestoreFragment))
        }
        // The bar stays indeterminate because progress is reported as text through showStatus.
        binding.progressBar.isIndeterminate = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the flag that onViewCreated checks when the fragment is recreated.
        outState.putBoolean(KEY_RESTORE_STARTED, restoreStarted)
    }

    private companion object {
        /**
         * Bundle key for the flag that keeps the restore from running twice.
         */
        const val KEY_RESTORE_STARTED = "restoreStarted"
    }
}
