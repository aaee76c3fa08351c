/*
 * Adapter with no rows: getItemCount is 0, so RecyclerView has nothing to bind, and
 * onCreateViewHolder throws CannotHappenException if a holder is requested.
 */
package app.export.ui

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorvarex.common.exceptions.CannotHappenException

class PlaceholderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        throw CannotHappenException()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
    override fun getItemCount(): Int {
        return 0
    }
}
