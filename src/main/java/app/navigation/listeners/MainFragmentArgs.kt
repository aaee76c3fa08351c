/*
 * Holds the navigation arguments for the main fragment. fromBundle yields false when the
 * "isRunAfterMigration" key is missing, which matches the constructor default.
 */
package app.navigation.listeners

import android.os.Bundle
import androidx.navigation.NavArgs

data class MainFragmentArgs(val isRunAfterMigration: Boolean = false) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MainFragmentArgs {
      bundle.setClassLoader(MainFragmentArgs::class.java.classLoader)
      return MainFragmentArgs(
          isRunAfterMigration = bundle.getBoolean("isRunAfterMigration", false)
      )
    }
  }
}
