/*
 * Base for instance repositories, adding nothing to AttendanceRepository.
 */
package app.events.filter

import app.attendance.query.AttendanceRepository

abstract class AbstractInstancesRepo : AttendanceRepository
