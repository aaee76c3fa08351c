/*
 * Glide listener that retries a failed load. While the shared counter is above zero, it decrements
 * the counter and posts the shared runnable to run after 1000 ms. The Ref holders let the caller
 * set the runnable after building the listener.
 */
package app.intent

import android.graphics.drawable.Drawable
import android.os.Handler
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlin.jvm.internal.Ref

class RetryLoadListener3(val mRetryCount: Ref.IntRef, val mHandler: Handler, val mRunnable: Ref.ObjectRef<(Runnable)>) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>?, isFirstResource: Boolean): Boolean {
        if (mRetryCount.element > 0) {
            mRetryCount.element--
            mHandler.postDelayed(mRunnable.element ?: throw UninitializedPropertyAccessException("lateinit property mRunnable has not been initialized"), 1000)
        }
        // Returning false leaves Glide to apply its usual error handling for this failure.
        return false
    }

    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable?>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        return false
    }
}
