package com.dorvarex.atcloud.features.instances

import androidx.lifecycle.ViewModel
import app.attendance.query.AttendanceRepository

class NewInstanceWizardDialogViewModel(val instancesRepo: AttendanceRepository): ViewModel()  {

    /**
     * The until mode picked in the spinner (1 number of instances, 0 until date); held in the
     * ViewModel so it survives recreation of the owning screen.
     */
    var periodType = 0
}
