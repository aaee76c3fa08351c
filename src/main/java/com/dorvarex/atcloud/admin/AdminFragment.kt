/*
 * Shows an admin console whose log text lives in a spannable builder held by the view model, so
 * the text survives view recreation and the fragment only re-renders it. appendLog adds one line
 * with at most one style span and pushes the whole builder into the text view, while clearLog
 * empties it. On view creation a bold line is logged, and each button gets a listener built with
 * this fragment.
 */
package com.dorvarex.atcloud.admin

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.admin.hooks.ClearInputListener
import app.admin.hooks.HiltAdminFragment
import app.admin.hooks.SearchUserClickListener
import com.dorvarex.atcloud.R
import app.databinding.ContactEditBinding as AdminConsoleBinding
import com.dorvarex.atcloud.livedata.viewmodels.AdminActivityViewModel
import app.core.common.utils.viewBinding

class AdminFragment : HiltAdminFragment(R.layout.admin_console) {

    // Binding delegate, bound lazily from the fragment's view
    val binding by viewBinding { AdminConsoleBinding.bind(requireView()) }
    val viewModel: AdminActivityViewModel by viewModels()

    /**
     * Appends the given message to the end of the logview buffer.
     *
     * @param message the message to be appended to the logview buffer
     */
    fun appendLog(message: String?, outgoing: Boolean = false, bold: Boolean = false, incoming: Boolean = false) {
        val partitionBuilder = viewModel.builder
        // Only the first true flag picks the span, checked as incoming, then bold, then outgoing;
        // for example, bold and incoming together give only the incoming colour.
        val logSpan = when {
            incoming -> ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_in))
            bold -> StyleSpan(Typeface.BOLD)
            outgoing -> ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_out))
            else -> null
        }
        // The start is taken before appending so the span covers exactly the new line, including
        // its newline, and EXCLUSIVE_EXCLUSIVE keeps later text from inheriting it; a null message
        // is appended as the text "null".
        val builderStart = partitionBuilder.length
        partitionBuilder.append("$message\n")
        if (logSpan != null) partitionBuilder.setSpan(logSpan, builderStart, partitionBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.textView.setText(viewModel.builder)
    }

    fun clearLog() {
        viewModel.builder.clear()
        binding.textView.setText(viewModel.builder)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        appendLog("Ready for us, running in production!", bold = true)

        binding.imageButton.setOnClickListener(ClearInputListener(this))

        binding.button.setOnClickListener(SearchUserClickListener(this))
    }

}
