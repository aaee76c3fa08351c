/*
 * Pairs an instance with its document id, as plain Java fields.
 */
package app.attendance.query

import com.dorvarex.atcloud.database.model.Instance

class InstanceQueryItem(@JvmField val instanceItem: Instance, @JvmField val instanceId: String) :
    QueryItem<Instance>(instanceItem, instanceId)
