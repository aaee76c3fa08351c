/*
 * Abstract base holding six final view references for a participants summary: two time images, the
 * root ConstraintLayout as container, and three text views. All six are set once in the
 * constructor by subclasses that cast them from the mapBindings array.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ParticipantsSummaryBinding extends ViewDataBinding {
    public final ImageView endTimeImage;
    public final ImageView startTimeImage;
    public final ConstraintLayout container;
    public final TextView instancesParticipantsText;
    public final TextView participantsInText;
    public final TextView participantsOutText;

    public ParticipantsSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView endTimeImage, ImageView startTimeImage, ConstraintLayout container,
            TextView instancesParticipantsText, TextView participantsInText,
            TextView participantsOutText) {
        // Hands the component, root and local field count to ViewDataBinding before storing the
        // views. ParticipantsSummaryAltBinding and ParticipantsSummaryAltBinding2 pass 0 as the
        // count.
        super(_bindingComponent, _root, _localFieldCount);
        this.endTimeImage = endTimeImage;
        this.startTimeImage = startTimeImage;
        this.container = container;
        this.instancesParticipantsText = instancesParticipantsText;
        this.participantsInText = participantsInText;
        this.participantsOutText = participantsOutText;
    }
}
