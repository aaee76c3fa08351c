/*
 * Navigation arguments holding three required strings, which fromBundle reads back from a Bundle;
 * it throws IllegalArgumentException rather than returning partial arguments.
 */
package app.metrics

import android.os.Bundle
import androidx.navigation.NavArgs

data class MetricsFragmentArgs(
    val className: String,
    val startDate: String,
    val endDate: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MetricsFragmentArgs {
            // Setting the class loader first lets the bundle unparcel its contents with this
            // class's loader before any key is read.
            bundle.classLoader = MetricsFragmentArgs::class.java.classLoader
            val className : String
            // A missing key and a key stored as null fail with different messages; either one ends
            // the read, so later arguments are not checked.
            if (bundle.containsKey("className")) {
                className = bundle.getString("className")
                    ?: throw IllegalArgumentException("Argument \"className\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"className\" is missing and does not have an android:defaultValue")
            }

            val startDate : String
            if (bundle.containsKey("startDate")) {
                startDate = bundle.getString("startDate")
                    ?: throw IllegalArgumentException("Argument \"startDate\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"startDate\" is missing and does not have an android:defaultValue")
            }

            val endDate : String
            if (bundle.containsKey("endDate")) {
                endDate = bundle.getString("endDate")
                    ?: throw IllegalArgumentException("Argument \"endDate\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"endDate\" is missing and does not have an android:defaultValue")
            }

            // Reached only when all three keys held non-null strings; for example, a bundle
            // lacking endDate throws at the third check.
            return MetricsFragmentArgs(className, startDate, endDate)
        }
    }

}
