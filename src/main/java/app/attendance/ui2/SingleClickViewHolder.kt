/*
 * Holder that forwards clicks on the binding root to clickListener, which must be set before the
 * first click or the !! throws.
 */
package app.attendance.ui2

import android.view.View
import androidx.databinding.ViewDataBinding

class SingleClickViewHolder(binding: ViewDataBinding) : BindingViewHolder(binding), View.OnClickListener {
  var clickListener: View.OnClickListener? = null

  override fun onClick(v: View) {
    this.clickListener!!.onClick(v)
  }

  init {
    binding.root.setOnClickListener(this)
  }
}
