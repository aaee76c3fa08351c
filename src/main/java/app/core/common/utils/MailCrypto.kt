@file:JvmName("MailCrypto")

package app.core.common.utils

import android.util.Base64

/**
 * The form in which mail addresses are stored (users.mail, the keys of an event's admins, the
 * "encM" preference): URL-safe Base64 of the UTF-8 bytes, so it holds no '.' or '/' and can be a
 * Firestore field name.
 */
fun String.encrypt(): String = Base64.encodeToString(toByteArray(Charsets.UTF_8), Base64.URL_SAFE or Base64.NO_WRAP)

/**
 * The mail address back from its stored form.
 */
fun String.decrypt(): String = String(Base64.decode(this, Base64.URL_SAFE), Charsets.UTF_8)
