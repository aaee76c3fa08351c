/*
 * A chart value formatter that returns an empty string for every value.
 */
package app.ui.util

import com.github.mikephil.charting.formatter.ValueFormatter

class EmptyValueFormatter : ValueFormatter() {
  override fun getFormattedValue(value: Float): String {
    return ""
  }
}
