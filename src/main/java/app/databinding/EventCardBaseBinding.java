/*
 * Holds the views of the event card for data binding. The constructor hands the binding component,
 * the root and the local field count to ViewDataBinding and keeps the views, several under new
 * names: colorbox becomes colorBar, eventName becomes eventNameView, the two count text views
 * become instancesView and participantsView, and the description and period views become
 * descriptionView and periodView.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of the event card (item_event_card), filled by EventCardBinding3. bottomBox and
 * imageViewParticipantLogo are accepted but not stored.
 */
public abstract class EventCardBaseBinding extends ViewDataBinding {
  public final CardView cardView;

  public final FrameLayout colorBar;

  public final TextView eventNameView;

  public final ImageView imageViewEventLogo;

  public final ImageView imageViewSharedEvent;

  public final TextView instancesView;

  public final TextView participantsView;

  public final ShapeableImageView profileImage;

  public final TextView descriptionView;

  public final TextView periodView;

  /**
   * The views arrive in alphabetical order of their parameter names, and a caller must keep that
   * order, because swapping two TextView arguments still compiles and would store the wrong views.
   */
  public EventCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomBox, CardView cardView, FrameLayout colorbox, TextView eventName,
      ImageView imageViewEventLogo, ImageView imageViewParticipantLogo,
      ImageView imageViewSharedEvent, TextView instancesTextView, TextView participantsTextView,
      ShapeableImageView profileImage, TextView textViewEventDescription,
      TextView textViewEventPeriod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.colorBar = colorbox;
    this.eventNameView = eventName;
    this.imageViewEventLogo = imageViewEventLogo;
    this.imageViewSharedEvent = imageViewSharedEvent;
    this.instancesView = instancesTextView;
    this.participantsView = participantsTextView;
    this.profileImage = profileImage;
    this.descriptionView = textViewEventDescription;
    this.periodView = textViewEventPeriod;
  }
}
