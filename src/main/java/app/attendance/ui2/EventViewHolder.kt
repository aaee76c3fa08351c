/*
 * Manager item holder that listens on its root and overflow button and logs each click. It sends
 * overflow clicks to primaryClickListener and all others to secondaryClickListener. Whichever
 * listener a click reaches must be set, because both calls use !!.
 */
package app.attendance.ui2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ManagerItemBinding
import timber.log.Timber

class EventViewHolder(val viewBinding: ManagerItemBinding) : RecyclerView.ViewHolder(viewBinding.root), View.OnClickListener {
    var primaryClickListener: View.OnClickListener? = null
    var secondaryClickListener: View.OnClickListener? = null
    override fun onClick(v: View) {
      Timber.d("onClick()")
      if (v == this.viewBinding.overflowButton) {
        primaryClickListener!!.onClick(v)
      }
      else {
        secondaryClickListener!!.onClick(v)
      }
    }

  init {
    Timber.d("Create EventManagerViewHolder")
    viewBinding.root.setOnClickListener(this)
    viewBinding.overflowButton.setOnClickListener(this)
  }
}
