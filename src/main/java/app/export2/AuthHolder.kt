/*
 * Holds one FirebaseAuth instance, obtained on the object's first access.
 */
package app.export2

import com.google.firebase.auth.FirebaseAuth

object AuthHolder {
    val auth: FirebaseAuth = FirebaseAuth.getInstance()
}
