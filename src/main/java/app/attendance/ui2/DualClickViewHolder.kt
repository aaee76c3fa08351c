/*
 * Card holder that sends overflow button clicks to clickListener, which must be set or the !!
 * throws. Root clicks go to secondaryClickListener and are skipped while it is null. init casts
 * the binding to InstanceCardBinding.
 */
package app.attendance.ui2

import android.view.View
import androidx.databinding.ViewDataBinding
import app.databinding.InstanceCardBinding

class DualClickViewHolder(binding: ViewDataBinding) : BindingViewHolder(binding), View.OnClickListener {
  var clickListener: View.OnClickListener? = null
  private var secondaryClickListener: View.OnClickListener? = null

  override fun onClick(v: View) {
    if (v == (viewBinding as InstanceCardBinding).overflowButton) {
      this.clickListener!!.onClick(v)
    }
    else {
      secondaryClickListener?.onClick(v)
    }
  }

  init {
    (viewBinding as InstanceCardBinding).overflowButton.setOnClickListener(this)
    viewBinding.root.setOnClickListener(this)
  }
}
