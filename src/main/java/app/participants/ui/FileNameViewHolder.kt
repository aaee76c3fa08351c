/*
 * Holds one recycler row and its file-name TextView, which is looked up once when the holder is
 * created.
 */
package app.participants.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvarex.atcloud.R

class FileNameViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
    val fileNameView: TextView = itemView.findViewById(R.id.textViewFileName)
}
