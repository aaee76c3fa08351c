/*
 * Base holder that keeps a data binding and uses its root as the item view.
 */
package app.attendance.ui2

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class BindingViewHolder(val viewBinding: ViewDataBinding) : RecyclerView.ViewHolder(viewBinding.root)
