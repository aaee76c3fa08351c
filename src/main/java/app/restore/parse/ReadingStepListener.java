/*
 * Shows a status line saying one attendance record is being read when the task it listens to
 * succeeds. The label comes from the restore fragment's describe with the stored key and data.
 */
package app.restore.parse;

import com.google.android.gms.tasks.OnSuccessListener;
import com.dorvarex.atcloud.database.atzmodel.AttendanceDataObject;
import com.dorvarex.atcloud.features.restorebackup.RestoreFragment;

public final class ReadingStepListener implements OnSuccessListener {
    public final RestoreFragment fragment;
    public final long attendanceKey;
    public final AttendanceDataObject data;

    @Override
    public final void onSuccess(final Object obj) {
        this.fragment.showStatus("Reading " + this.fragment.describe(this.attendanceKey, this.data));
    }

    public ReadingStepListener(final RestoreFragment fragment, final long attendanceKey, final AttendanceDataObject data) {
        this.fragment = fragment;
        this.attendanceKey = attendanceKey;
        this.data = data;
    }
}
