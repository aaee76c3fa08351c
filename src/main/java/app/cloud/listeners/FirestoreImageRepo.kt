/*
 * Implements ImageLoader on top of a storage tree with two folders: event_logos, whose keys are
 * generated UUIDs, and participant_thumbnails, whose keys are refs supplied by the caller. Images
 * are loaded through loadAnyWithRetry, or on the main thread through a ToolbarImageLoader that
 * reposts itself. Uploads use putFile and removals use delete, and each hands its completion to a
 * listener class. Only observeImage gives the caller a result, a flow that emits the new key; the
 * other writes report only to their listeners.
 */
package app.cloud.listeners

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import app.attendance.query.ImageLoader
import app.export2.DatabaseHolder
import app.intent.ToolbarImageLoader
import app.intent.loadAnyWithRetry
import app.intent.loadUri
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.dorvarex.common.exceptions.CannotHappenException
import java.io.File
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import timber.log.Timber

class FirestoreImageRepo : ImageLoader {
    override fun loadImage(ref: String, imageView: ImageView) {
        if (ref.isNotBlank()) {
            // Builds event_logos/ref and then resolves that path again from the root reference; a
            // blank ref loads nothing and leaves the view untouched.
            val logoRef = DatabaseHolder.database.reference.child("event_logos").child(ref)
            val storageref = DatabaseHolder.database.reference.child(logoRef.path)
            loadAnyWithRetry(imageView, storageref, null)
        }
    }

    override fun loadToolbarImage(ref: String, toolbar: Toolbar, placeholder: Int) {
        Timber.i("loadEventIconIntoToolbar")
        // Only an empty ref is skipped here, while the other methods also skip refs made only of
        // whitespace.
        if (ref.isNotEmpty()) {
            val logoRef = DatabaseHolder.database.reference.child("event_logos").child(ref)
            val storageref = DatabaseHolder.database.reference.child(logoRef.path)
            // Posting to the main looper runs the loader on the UI thread, where toolbar views
            // must be touched, even when this is called from another thread.
            val handler = Handler(Looper.getMainLooper())
            // The loader reposts itself through this reference while retries remain
            val task = Ref.ObjectRef<Runnable>()
            val retries = Ref.IntRef()
            // The loader receives this counter by reference, so any change it makes lasts across
            // reposts; it starts at 3.
            retries.element = 3
            val loader = ToolbarImageLoader(
                toolbar,
                storageref,
                DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build(),
                placeholder,
                retries,
                handler,
                task
            )
            // Assigned before posting, so the loader finds itself in task when it reposts.
            task.element = loader
            handler.post(loader)
        }
    }

    /**
     * Uploads the image under a new UUID into the event logos folder.
     * The flow emits that UUID once the upload has succeeded.
     */
    override fun observeImage(imageUri: Uri, view: ImageView?): Flow<String> = callbackFlow {
        Timber.i("storeEventIcon: %s", imageUri)
        // The flow is cold, so every collection makes a fresh UUID; collecting twice uploads twice
        // under two different keys.
        val uuid = UUID.randomUUID().toString()
        if (view != null) {
            loadUri(view, imageUri)
        }
        DatabaseHolder.database.reference.child("event_logos").child(uuid).path
        val uuidRef = DatabaseHolder.database.reference.child("event_logos").child(uuid)
        val eventLogosRef = DatabaseHolder.database.reference.child(uuidRef.path)
        val uploadTask = eventLogosRef.putFile(imageUri)
        uploadTask
            .addOnCompleteListener(ImageStoreListener(imageUri, eventLogosRef, uuid, this))
        // Keeps the flow open until the collector cancels or the channel closes, and then cancels
        // an upload that has not finished.
        awaitClose { uploadTask.cancel() }
    }

    override fun evictImage(ref: String) {
        Timber.d("removeParticipantThumbnail: %s", ref)
        if (ref.isNotBlank()) {
            val logoRef =
                DatabaseHolder.database.reference.child("participant_thumbnails").child(ref)
            // The outcome goes to ParticipantThumbnailDeleter, and nothing is returned to the
            // caller.
            logoRef.delete().addOnCompleteListener(ParticipantThumbnailDeleter(ref))
        }
    }

    override fun loadImagePlaceholder(ref: String, imageView: ImageView, placeholder: Int) {
        if (ref.isNotBlank()) {
            val thumbRef = DatabaseHolder.database.reference.child("participant_thumbnails").child(ref)
            val storageref = DatabaseHolder.database.reference.child(thumbRef.path)
            loadAnyWithRetry(imageView, storageref, placeholder)
        }
    }

    override fun loadUriImage(uri: Uri, iv:ImageView) {
        loadUri(iv, uri)
    }

    override fun loadUriImageWithKey(imageUri: Uri, ref: String, view: ImageView?) {
        Timber.d("storeParticipantThumbnail: %s", imageUri)
        // The file is used only for the log lines below; a URI without a path throws before
        // anything is shown or uploaded.
        val file = File(imageUri.path ?: throw CannotHappenException())
        Timber.d("Current pic is             : %s", file.path)
        Timber.d("Current pic exists         : %s", file.exists())
        Timber.d("Last modified of image is  : %s", file.lastModified())
        Timber.d("To be used URI is : %s", imageUri)
        if (view != null) {
            loadUri(view, imageUri)
        }
        // The caller's ref is the key, so a second upload with the same ref targets the same
        // location; unlike in observeImage, the task is neither awaited nor cancelled.
        val thumbnailRef = DatabaseHolder.database.reference.child("participant_thumbnails").child(ref)
        thumbnailRef
            .putFile(imageUri)
            .addOnCompleteListener(ImageStoreLogger(imageUri, thumbnailRef, ref))
    }

    override fun clearImage(ref: String) {
        Timber.d("removeEventIcon: %s", ref)
        if (ref.isNotBlank()) {
            val eventLogoRef = DatabaseHolder.database.reference.child("event_logos").child(ref)
            // The result of the deletion reaches only EventThumbnailDeleter.
            eventLogoRef.delete().addOnCompleteListener(EventThumbnailDeleter(ref))
        }
    }
}
