/*
 * Shows contacts in a RecyclerView with fast-scroll section letters, name filtering and starred
 * selection. The adapter keeps allContacts as the full list and contacts as the shown subset.
 * ContactFilter rebuilds contacts from allContacts and refreshes the list, while onBindViewHolder
 * reads contacts by position. Selection lives in each Contact's starred flag. toggleSelection
 * changes that flag in place, and selectedContacts collects it from the full list regardless of
 * the current filter.
 */
package app.contacts.picker.fragment

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.l4digital.fastscroll.FastScroller
import app.contact.Contact
import com.dorvarex.atcloud.R
import com.dorvarex.contactspicker.views.RoundLetterView
import java.util.Locale

class ContactsAdapter(
    contactItemList: List<Contact>,
    val listener: OnContactClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), FastScroller.SectionIndexer, Filterable {

    /**
     * Part of the name to draw in bold while binding; an empty value turns highlighting off.
     */
    var filterText: String = ""
    /**
     * Unfiltered source for filtering and for collecting selections; both lists start as the same
     * list passed to the constructor.
     */
    val allContacts: List<Contact>
    /**
     * Rows currently shown; positions passed in by RecyclerView index into this list.
     */
    var contacts: List<Contact>

    init {
        contacts = contactItemList
        allContacts = contactItemList
    }

    override fun getItemCount(): Int {
        return contacts.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, n: Int): RecyclerView.ViewHolder {
        return ContactViewHolder(
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.item_contact_row, viewGroup, false)
        )
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, n: Int) {
        // Only ContactViewHolder rows carry the views bound below; any other holder is left
        // untouched.
        if (viewHolder !is ContactViewHolder) return
        val contact = contacts[n]
        viewHolder.nameView.text = contact.displayName
        if (contact.displayName.isNotEmpty()) {
            // The round badge shows the first character of the name, or nothing when the name is
            // empty.
            viewHolder.letterView.titleText = contact.displayName[0].toString()
        } else {
            viewHolder.letterView.titleText = ""
        }
        viewHolder.letterView.setBackgroundColor(contact.color)
        // The second line prefers the first address, then the first phone number, with whitespace
        // stripped; it is hidden when it equals the whitespace-free name, e.g. a contact named
        // "555 1234" whose number is "5551234".
        if (contact.addresses.isNotEmpty()) {
            val number = contact.addresses[0].value!!.replace("\\s+".toRegex(), "")
            val name = contact.displayName.replace("\\s+".toRegex(), "")
            if (number != name) {
                viewHolder.numberView.visibility = View.VISIBLE
                viewHolder.numberView.text = number
            } else {
                viewHolder.numberView.visibility = View.GONE
            }
        } else if (contact.phoneNumbers.isNotEmpty()) {
            val number = contact.phoneNumbers[0].replace("\\s+".toRegex(), "")
            val name = contact.displayName.replace("\\s+".toRegex(), "")
            if (number != name) {
                viewHolder.numberView.visibility = View.VISIBLE
                viewHolder.numberView.text = number
            } else {
                viewHolder.numberView.visibility = View.GONE
            }
        } else {
            viewHolder.numberView.visibility = View.GONE
        }

        // Read back from the view so the span is built on exactly the text just set.
        val nameText = viewHolder.nameView.text.toString()
        if (filterText.isNotEmpty()) {
            val name = nameText.lowercase(Locale.getDefault())
            val filterText = filterText.lowercase(Locale.getDefault())
            // The match is found case-insensitively, but the span goes on the original text, e.g.
            // name "Anna Lee" with filter "lee" gives start 5 and end 8, bolding "Lee".
            val nameFilterStart = name.indexOf(filterText)
            val nameFilterEnd = nameFilterStart + this.filterText.length

            if (nameFilterStart != -1) {
                val spannableString = SpannableString(nameText)
                // Bold black text at default size; a state list whose only state set is empty
                // applies that color in every state.
                val textAppearanceSpan =
                    TextAppearanceSpan(
                        null, Typeface.BOLD, -1, ColorStateList(
                            arrayOf<IntArray>(
                                IntArray(
                                    0
                                )
                            ), IntArray(1) { Color.BLACK }
                        ), null
                    )
                spannableString.setSpan(
                    textAppearanceSpan,
                    nameFilterStart,
                    nameFilterEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                viewHolder.nameView.text = spannableString
            } else {
                // Plain text clears any span left over from a contact previously bound to this
                // recycled view.
                viewHolder.nameView.text = nameText
            }
        } else {
            viewHolder.nameView.text = nameText
        }

        if (contact.starred) {
            viewHolder.selectedIcon.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the row layout the same whether or not the icon
            // shows.
            viewHolder.selectedIcon.visibility = View.INVISIBLE
        }

        // A new listener on each bind captures this row's contact and position together with the
        // adapter.
        viewHolder.view.setOnClickListener(
            ContactItemClickListener(
                this,
                contact,
                n
            )
        )
    }

    /**
     * Built fresh on each access from allContacts, so starred contacts hidden by the current
     * filter are still included.
     */
    val selectedContacts: List<Contact>
        get() {
            val selectedItems: MutableList<Contact> =
                ArrayList()
            for (contact in allContacts) {
                if (contact.starred) {
                    selectedItems.add(contact)
                }
            }
            return selectedItems
        }

    val selectedCount: Int
        get() = selectedContacts.size

    override fun getFilter(): Filter {
        // A new Filter on each call; its results are written back into this adapter's contacts.
        return ContactFilter()
    }

    fun toggleSelection(contactId: Long) {
        // Searches only the shown list, so the contact must be visible under the current filter.
        val contactIndex = contacts.indexOfFirst { it.contactId == contactId }
        contacts[contactIndex].starred = !contacts[contactIndex].starred
    }

    fun interface OnContactClickListener {
        fun onContactClick(contact: Contact, position: Int)
    }

    class ContactViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val view: View = itemView
        val nameView: TextView = itemView.findViewById(R.id.tvContactName)
        val numberView: TextView = itemView.findViewById(R.id.tvNumber)
        val letterView: RoundLetterView = itemView.findViewById(R.id.vRoundLetterView)
        val selectedIcon: ImageView = itemView.findViewById(R.id.ivSelectedState)
    }

    // Section title shown by the fast scroller: first letter of the contact's name
    override fun getSectionText(n: Int): CharSequence {
        return if (contacts[n].displayName.isNotEmpty()) contacts[n].displayName[0].toString() else ""
    }

    inner class ContactFilter : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            // An empty constraint restores the full list and clears the highlight text.
            val contacts: List<Contact> = if (constraint.isEmpty()) {
                filterText = ""
                allContacts
            } else {
                val query = constraint.toString().lowercase(Locale.getDefault())
                // Case-insensitive substring match on the display name; matches keep their order
                // from allContacts.
                allContacts.filter {
                    it.displayName.lowercase(Locale.getDefault())
                        .contains(query)
                }
            }
            val result = FilterResults()
            result.values = contacts
            return result
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            val values = results.values
            if (values is List<*>) {
                // Filter delivers results on the main thread, so swapping the list and notifying
                // here keeps the data and RecyclerView in step.
                contacts = values.map { it as Contact }
                notifyDataSetChanged()
            }
        }
    }

}
