package app.intent

import android.content.Intent
import android.net.Uri
import android.util.Patterns
import androidx.core.net.toUri

/**
 * Builds a mailto: intent from recipients, cc, bcc and subject.
 */
class MailIntentBuilder {

    private var subject: String? = null

    /**
     * LinkedHashSet keeps insertion order and drops duplicate addresses.
     */
    private val toAddresses: MutableSet<String> = LinkedHashSet()
    private val ccAddresses: MutableSet<String> = LinkedHashSet()
    private val bccAddresses: MutableSet<String> = LinkedHashSet()

    /**
     * Merges with all previous additions (duplicates are ignored)
     *
     * @param to
     * collection of address to add.
     * @throws IllegalArgumentException
     * if for any of the parameters `null` is passed as an argument.
     * @return this for chaining
     * @throws IllegalArgumentException
     * if at least one of the passed in addresses is not a valid ic_email address
     */
    fun addTo(to: Collection<String>): MailIntentBuilder {
        // Every address is checked before any is added, so a rejected call leaves the set
        // unchanged.
        for (address in to) {
            require(address != null) { "Argument must not be null" }

            require(Patterns.EMAIL_ADDRESS
                    .matcher(address)
                    .matches()) { "Argument is not a valid ic_email address (according to Patterns.EMAIL_ADDRESS)" }
        }

        toAddresses.addAll(to)
        return this
    }

    /**
     * Overwrites the previously set subject.
     *
     * @param subject
     * to set for this ic_email.
     * @return this for chaining
     * @throws IllegalArgumentException
     * if the subject contains line breaks
     */
    fun subject(subject: String): MailIntentBuilder {
        // A subject holding CR or LF is rejected before it can be stored.
        require(
                !(subject.indexOf('\r') != -1
                        ||
                        subject.indexOf('\n') != -1)) { "Argument must not contain line breaks" }

        this.subject = subject
        return this
    }

    private fun appendParam(
            builder: StringBuilder,
            name: String,
            value: String?,
            hasParam: Boolean
    ): Boolean {

        if (value == null) {
            return hasParam
        }

        // The first parameter gets '?' and later ones '&'; the return value records whether one
        // has been written.
        builder.append(if (hasParam) '&' else '?')
        // Values are percent-encoded, e.g. subject "Hi there" becomes "subject=Hi%20there".
        builder.append(name).append('=').append(Uri.encode(value))
        return true
    }

    private fun appendListParam(
            builder: StringBuilder,
            name: String,
            values: Set<String?>,
            hasParam: Boolean
    ): Boolean {

        if (values.isEmpty()) {
            return hasParam
        }

        builder.append(if (hasParam) '&' else '?')
        builder.append(name).append('=')

        appendRecipients(builder, values)
        return true
    }

    private fun appendRecipients(
            builder: StringBuilder,
            recipients: Set<String?>
    ) {

        // Without this return, trimming the trailing comma would cut a character already in the
        // builder.
        if (recipients.isEmpty()) {
            return
        }

        for (s in recipients) {
            val at = s!!.lastIndexOf('@')
            val local =
                    s.substring(0, at)
            val domain =
                    s.substring(at + 1)
            builder.append(Uri.encode(local) + "@" + Uri.encode(domain))
            builder.append(',')
        }

        // drop trailing ','
        builder.setLength(builder.length - 1)
    }

    fun build(): Intent {

        // params are appended in a fixed order: cc, bcc, subject, body
        val builder = StringBuilder(1024)
        builder.append("mailto:")
        appendRecipients(builder, toAddresses)
        var hasParam = appendListParam(builder, "cc", ccAddresses, false)
        hasParam = appendListParam(builder, "bcc", bccAddresses, hasParam)
        hasParam = appendParam(builder, "subject", subject, hasParam)
        // The body value is never null, so a body parameter is always written.
        hasParam = appendParam(builder, "body", "", hasParam)

        val mailtoUrl: Uri = builder.toString().toUri()
        return Intent(
                Intent.ACTION_SENDTO,
                mailtoUrl
        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    }

    companion object
}
