/*
 * Pairs an instance list with an admin level into InstancesAndAdminLevelType, returning null until
 * both inputs are non-null.
 */
package app.livedata.models

import app.attendance.ui.InstanceViewRepresentation
import com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel

object SharedEventMapper : Function2<List<*>?, Int?, SharedEventViewModel.InstancesAndAdminLevelType?> {

    override fun invoke(instances: List<*>?, adminLevel: Int?): SharedEventViewModel.InstancesAndAdminLevelType? {
        return if(instances != null && adminLevel != null) {
            // The list cast is unchecked under erasure, so element types are only checked when
            // elements are read.
            SharedEventViewModel.InstancesAndAdminLevelType(adminLevel, instances as List<InstanceViewRepresentation>)
        }
        else {
            null
        }
    }
}
