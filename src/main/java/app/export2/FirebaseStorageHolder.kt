package app.export2

import com.google.firebase.storage.FirebaseStorage

/**
 * The app's FirebaseStorage under the name the copy and migration code uses; the same instance as
 * [DatabaseHolder.database].
 */
object FirebaseStorageHolder {
    @JvmField
    val INSTANCE_REF: FirebaseStorage = DatabaseHolder.database
}
