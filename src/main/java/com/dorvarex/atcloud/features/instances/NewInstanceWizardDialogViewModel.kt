package com.dorvarex.atcloud.features.instances

import androidx.lifecycle.ViewModel
import app.attendance.query.AttendanceRepository

class NewInstanceWizardDialogViewModel(val instancesRepo: AttendanceRepository): ViewModel()  {

    /**
     * Held in the ViewModel so the chosen position survives recreation of the owning screen;
     * starts at the first entry.
     */
    var periodType = 0
}
