/*
 * Holder that keeps the summary binding and gives RecyclerView its root view.
 */
package app.metrics.holder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.EventSummaryBaseBinding

class MetricsViewHolder(val binding: EventSummaryBaseBinding) : RecyclerView.ViewHolder(binding.root)
