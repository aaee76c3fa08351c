/*
 * One event found in a backup, shown as a selectable list row.
 */
package app.restore.parse

class BackupEvent(
val text:String,
val participantCount:Int,
val instanceCount:Int,
val eventId:Long,
val thumbnails:List<String>
)
{
    @JvmField var selected:Boolean = false
}
