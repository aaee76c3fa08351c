/*
 * Holds one FirebaseStorage instance, obtained on the object's first access.
 */
package app.export2

import com.google.firebase.storage.FirebaseStorage

object DatabaseHolder {
    val database: FirebaseStorage = FirebaseStorage.getInstance()
}
