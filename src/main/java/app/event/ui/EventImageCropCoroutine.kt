/*
 * Waits for the first value that imageRepo emits for the image URI, then passes it with the
 * current event key to the repository's setEventKey.
 */
package app.event.ui

import android.net.Uri
import com.dorvarex.atcloud.features.event.EventSettingsFragment
import kotlinx.coroutines.flow.first

class EventImageCropCoroutine(
    private val fragment: EventSettingsFragment,
    private val imageUri: Uri
) {
    suspend operator fun invoke() {
        val deferred = fragment.imageRepo.observeImage(imageUri, null)
        // first suspends until one value arrives, and throws NoSuchElementException if the flow
        // completes empty.
        val imageDate = deferred.first()
        val model = fragment.vm
        model.modifyEventsRepository.setEventKey(model.getKey(),
            imageDate
        )
    }
}
