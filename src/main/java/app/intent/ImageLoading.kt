package app.intent

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import kotlin.jvm.internal.Ref

/**
 * Loads data (a storage reference, a uri, ...) into the view with a cross-fade; a failed load is
 * retried up to 3 times, a second apart (ImageLoadRetryRunnable).
 */
fun loadAnyWithRetry(imageView: ImageView, data: Any, timeoutSeconds: Int?) {
    val handler = Handler(Looper.getMainLooper())
    val runnable = Ref.ObjectRef<Runnable>()
    val retries = Ref.IntRef()
    retries.element = 3
    runnable.element = ImageLoadRetryRunnable(imageView, timeoutSeconds, data,
        DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build(), retries, handler, runnable)
    handler.post(runnable.element)
}

/**
 * Loads a picked or taken image into the view.
 */
fun loadUri(imageView: ImageView, uri: Uri) {
    Glide.with(imageView.context).load(uri).into(imageView)
}
