/*
 * Participant row holder that sends menu button clicks to primaryClickListener and root clicks to
 * secondaryClickListener. Both must be set before clicks arrive. The binding must be a
 * ParticipantRowBinding or the casts throw.
 */
package app.attendance.ui2

import android.view.View
import androidx.databinding.ViewDataBinding
import app.databinding.ParticipantRowBinding as ParticipantCardBinding

class PairClickViewHolder(binding: ViewDataBinding) : BindingViewHolder(binding), View.OnClickListener {
  var primaryClickListener: View.OnClickListener? = null
  var secondaryClickListener: View.OnClickListener? = null

  override fun onClick(v: View) {
    if (v == (viewBinding as ParticipantCardBinding).menuButton) {
      this.primaryClickListener!!.onClick(v)
    }
    else {
        this.secondaryClickListener!!.onClick(v)
    }
  }

  init {
    (viewBinding as ParticipantCardBinding).root.setOnClickListener(this)
    viewBinding.menuButton.setOnClickListener(this)
  }
}
