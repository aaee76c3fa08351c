/*
 * Handles an activity result by passing the returned URI, under the "fileUri" key, to the
 * parse-and-select-events destination.
 */
package app.navigation.listeners

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.dorvarex.atcloud.R
import com.dorvarex.atcloud.app.MainFragment

class ParseFileResultCallback(private val fragment: MainFragment) :
    ActivityResultCallback<ActivityResult> {

  override fun onActivityResult(result: ActivityResult) {
    // A result with no intent, or an intent with no URI, is ignored, so no navigation happens.
    result.data?.data?.let { uri ->
      fragment.findNavController().navigate(R.id.action_mainFragment_to_parseAndSelectEvents, bundleOf("fileUri" to uri))
    }
  }
}
