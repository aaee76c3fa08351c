/*
 * Shows event cards in a ListAdapter diffed by EventViewDiffCallback, inflating item_event_card
 * through data binding into SingleClickViewHolder. Each bind fills the text fields, colour bar and
 * counts and loads the logo and owner thumbnail through the shared ImageLoader. It then sets the
 * holder's click listener from the subclass's createClickListener, or from
 * NoLongerActiveClickListener when the event is inactive.
 */
package app.export.ui

import android.net.Uri
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dorvarex.atcloud.R

import app.attendance.query.ImageLoader
import app.attendance.ui2.SingleClickViewHolder
import app.event.ui.EventViewDiffCallback
import app.event.ui.EventViewRepresentation
import app.databinding.EventCardBaseBinding

abstract class EventCardAdapter(private val imageLoader: ImageLoader) :
    ListAdapter<EventViewRepresentation, RecyclerView.ViewHolder>(EventViewDiffCallback()) {
    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.getContext()),
            R.layout.item_event_card,
            viewGroup,
            false
        )
        return SingleClickViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SingleClickViewHolder
        val viewRepresentation: EventViewRepresentation = getItem(position)
        // The binding inflated from item_event_card must be an EventCardBaseBinding, or this cast
        // fails.
        val binding = viewHolder.viewBinding as EventCardBaseBinding

        binding.cardView.setTransitionName(viewRepresentation.key)
        binding.eventNameView.setText(viewRepresentation.eventName)
        binding.colorBar.setBackgroundColor(viewRepresentation.eventBackgroundColor)

        // Set before the inactive check below, which replaces it for inactive events.
        val listener = createClickListener(viewRepresentation.key, viewHolder)
        viewHolder.clickListener = listener

        binding.periodView.setText(viewRepresentation.period)
        binding.descriptionView.setText(viewRepresentation.description)

        val eventLogoUri: String? = viewRepresentation.eventLogo
        // eventLogo must not be null here; an empty value hides the logo and removes the left
        // padding of the name.
        if (eventLogoUri!!.isEmpty()) {
            binding.imageViewEventLogo.setVisibility(View.GONE)
            binding.eventNameView.setPadding(0, 0, 0, 0)
        } else {
            binding.imageViewEventLogo.setVisibility(View.VISIBLE)
            // Converts 12 dp to pixels, for example 24 px at density 2.0, and uses the result as
            // the left padding of the name next to the logo.
            val shadowRadius: Float = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 12f,
                binding.getRoot().getContext().getResources().getDisplayMetrics()
            )
            binding.eventNameView.setPadding(shadowRadius.toInt(), 0, 0, 0)

            binding.imageViewEventLogo.setBackgroundColor(
                ContextCompat.getColor(
                    binding.getRoot().getContext(),
                    android.R.color.black
                )
            )
            imageLoader.loadImage(eventLogoUri, binding.imageViewEventLogo)
        }

        // The owner thumbnail is shown only for shared events whose thumbnail is non-null and not
        // blank.
        binding.profileImage.setVisibility(
            if ((viewRepresentation.eventShared && (viewRepresentation.ownerThumbnail != null) && viewRepresentation.ownerThumbnail.isNotBlank()))
                View.VISIBLE
            else
                View.GONE
        )
        if ((binding.profileImage.getVisibility() == View.VISIBLE)) {
            // Read again into a local so the null and blank checks can smart-cast it before it is
            // parsed as a Uri.
            val string: String? = viewRepresentation.ownerThumbnail
            if ((string != null) && (string.isNotBlank())) {
                val parse = Uri.parse(string)
                imageLoader.loadUriImage(parse, binding.profileImage)
            }
        }

        if (viewRepresentation.inactive) {
            viewHolder.clickListener = NoLongerActiveClickListener(viewHolder)
        }

        // The shared marker depends on eventShared alone, whether or not an owner thumbnail
        // exists.
        binding.imageViewSharedEvent.setVisibility(
            if ((!viewRepresentation.eventShared))
                View.GONE
            else
                View.VISIBLE
        )
        binding.instancesView.setText(viewRepresentation.nrOfInstances.toString())
        binding.participantsView.setText(viewRepresentation.nrOfParticipants.toString())
    }

    /**
     * Subclasses decide what tapping an active card does, given the event key and the holder.
     */
    abstract fun createClickListener(key: String, holder: SingleClickViewHolder): View.OnClickListener
}
