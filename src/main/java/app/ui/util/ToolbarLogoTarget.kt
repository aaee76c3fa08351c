/*
 * A Glide target that turns a loaded drawable into a bitmap, frames it, scales it and sets it as
 * the toolbar logo. A failed load clears the logo. The request tracking and lifecycle callbacks do
 * nothing, and getSize always asks for an 80 by 80 image.
 */
package app.ui.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.Toolbar
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.dorvarex.atcloud.R
import com.dorvarex.atcloud.application.ATCApplication
import kotlin.math.roundToInt
import timber.log.Timber

/**
 * A [com.bumptech.glide.request.target.Target] that sets the loaded image, with a border, as the toolbar logo.
 */
class ToolbarLogoTarget(private val toolbar: Toolbar, private val backgroundColor: Int) : Target<Drawable> {
  /**
   * setRequest discards its argument, so this target never holds a request between loads.
   */
  override fun getRequest(): Request? {
    return null
  }

  override fun setRequest(request: Request?) {}
  override fun onLoadStarted(placeholder: Drawable?) {}
  override fun onLoadFailed(errorDrawable: Drawable?) {
    toolbar.logo = null
  }

  override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
    Timber.d("Loading toolbar icon: onResourceReady")
    // A drawable with no positive intrinsic size gets a 1 by 1 bitmap, because Bitmap.createBitmap
    // rejects zero or negative sizes.
    var bitmap = if (resource.intrinsicWidth <= 0 || resource.intrinsicHeight <= 0) Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888) else Bitmap.createBitmap(resource.intrinsicWidth, resource.intrinsicHeight, Bitmap.Config.ARGB_8888)
    // A BitmapDrawable's own bitmap is used directly. Any other drawable is drawn over the whole
    // blank bitmap.
    if (resource is BitmapDrawable && resource.bitmap != null) {
      bitmap = resource.bitmap
    } else {
      val canvas = Canvas(bitmap)
      resource.setBounds(0, 0, canvas.width, canvas.height)
      resource.draw(canvas)
    }
    calculate(bitmap)
  }

  // Draws the bitmap with a black border on the background color and sets it, scaled to logo size, as the logo
  private fun calculate(bitmap: Bitmap) {
    val borderSize = ATCApplication.appContext.resources.getDimension(R.dimen.logo_border_size)
    val scale = ATCApplication.appContext.resources.displayMetrics.density
    // Worked example: a dimension of 3.0 at density 2.0 gives borderSizeInt 6, shift 12 and
    // shiftBig 24.
    val borderSizeInt = (borderSize * scale).roundToInt()
    val shift = borderSizeInt * 2
    val shiftBig = borderSizeInt * 4
    // The canvas is shiftBig pixels wider and taller than the image. Drawing the image at shift
    // therefore leaves shift pixels of background on every side. With a 100 by 100 image and shift
    // 12, the canvas is 124 by 124 and the image covers pixels 12 to 112.
    val resizedIcon = Bitmap.createBitmap(bitmap.width + shiftBig, bitmap.height + shiftBig, bitmap.config)
    val canvas = Canvas(resizedIcon)
    canvas.drawColor(backgroundColor)
    val paint = Paint()
    paint.color = Color.BLACK
    paint.style = Paint.Style.STROKE
    paint.strokeWidth = borderSizeInt.toFloat()
    canvas.drawBitmap(bitmap, shift.toFloat(), shift.toFloat(), null)
    // The rectangle traces the image edges exactly. A stroke is centered on its path, so half its
    // width covers the outer image pixels and half covers the background.
    canvas.drawRect(shift.toFloat(),
        shift.toFloat(),
        (resizedIcon.width - shift).toFloat(),
        (resizedIcon.height - shift).toFloat(),
        paint)
    val logoIcon = BitmapDrawable(ATCApplication.appContext.resources, resizedIcon).bitmap
    val resources = ATCApplication.appContext.resources
    // Scaling to the square logo size ignores the aspect ratio of the framed bitmap, and filtering
    // is turned off.
    val b = Bitmap.createScaledBitmap(logoIcon,
        resources.getDimension(R.dimen.logo_size).toInt(),
        resources.getDimension(R.dimen.logo_size).toInt(),
        false)
    toolbar.logo = BitmapDrawable(ATCApplication.appContext.resources, b)
  }

  override fun onStart() {}
  override fun onStop() {}
  override fun onDestroy() {}
  override fun getSize(cb: SizeReadyCallback) {
    // Build a square.
    cb.onSizeReady(80, 80)
  }

  override fun removeCallback(cb: SizeReadyCallback) {
    /* Not needed. */
  }

  override fun onLoadCleared(placeholder: Drawable?) {
    /* Not needed. */
  }
}
