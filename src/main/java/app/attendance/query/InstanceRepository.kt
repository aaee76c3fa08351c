package app.attendance.query

/**
 * The instances repository under the name the admin bundle uses.
 */
typealias InstanceRepository = AttendanceRepository
