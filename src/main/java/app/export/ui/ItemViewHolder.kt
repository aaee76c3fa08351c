/*
 * Wraps an ExportItemBinding in a BindingViewHolder without adding any members.
 */
package app.export.ui

import app.attendance.ui2.BindingViewHolder
import app.databinding.ExportItemBinding

class ItemViewHolder(binding: ExportItemBinding) : BindingViewHolder(binding) {

}
