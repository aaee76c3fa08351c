/*
 * Declares how images named by a storage reference are shown, either loaded into an ImageView or a
 * toolbar, with or without a placeholder resource, or taken from a local Uri, and dropped again by
 * reference through evictImage or clearImage.
 */
package app.attendance.query

import android.net.Uri
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import kotlinx.coroutines.flow.Flow

/**
 * Event logos and participant thumbnails in Cloud Storage (FirestoreImageRepo).
 */
interface ImageLoader {
    fun loadImage(ref: String, imageView: ImageView)
    fun loadToolbarImage(ref: String, toolbar: Toolbar, placeholder: Int)
    fun observeImage(imageUri: Uri, view: ImageView?): Flow<String>
    fun evictImage(ref: String)
    fun loadImagePlaceholder(ref: String, imageView: ImageView, placeholder: Int)
    fun loadUriImage(uri: Uri, iv: ImageView)
    fun loadUriImageWithKey(imageUri: Uri, ref: String, view: ImageView? = null)
    fun clearImage(ref: String)
}
