/*
 * Two fixed lists of email addresses, kept as a main group and an extra group.
 */
package app.ui.util

object TestAccounts {
  val testEmails = listOf("k@k.kk", "o@o.oo")
  val extraTestEmails = listOf("c@c.cc")
}
