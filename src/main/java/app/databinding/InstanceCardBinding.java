/*
 * Holds the views of the instance card for a subclass that finds them. The constructor takes ten
 * views in a fixed order and stores nine in public final fields that callers read directly.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the instance card (item_instance_card), filled by EventCardBinding. imageViewLogo is
 * accepted but not stored.
 */
public abstract class InstanceCardBinding extends ViewDataBinding {
  public final CardView cardView;

  public final FrameLayout colorBar;

  public final ImageView imageViewNote;

  public final ImageView overflowButton;

  public final TextView nrOfInText;

  public final TextView nrOfParticipantsText;

  public final TextView nrOfOutText;

  public final TextView titleText;

  public final TextView startFieldText;

  public InstanceCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, FrameLayout colorbox, ImageView imageViewLogo, ImageView imageViewNote,
      ImageView overflowButton, TextView textViewParticipantsIn, TextView textViewParticipantsNr,
      TextView textViewParticipantsOut, TextView textViewStartDate, TextView textViewStartTime) {
    // The subclass supplies _localFieldCount, the number of observable fields the base tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    // Field and parameter names differ: colorBar gets colorbox, and the three nrOf fields get the
    // textViewParticipants views.
    this.colorBar = colorbox;
    this.imageViewNote = imageViewNote;
    this.overflowButton = overflowButton;
    this.nrOfInText = textViewParticipantsIn;
    this.nrOfParticipantsText = textViewParticipantsNr;
    this.nrOfOutText = textViewParticipantsOut;
    // titleText is the view passed as textViewStartDate and startFieldText the one passed as
    // textViewStartTime, so a subclass must pass them in this parameter order.
    this.titleText = textViewStartDate;
    this.startFieldText = textViewStartTime;
  }
}
