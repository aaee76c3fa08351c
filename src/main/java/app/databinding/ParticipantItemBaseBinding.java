/*
 * Holds the eight views of the simple attendance row for a subclass that finds them. The
 * constructor takes them in a fixed order, hands the binding data to ViewDataBinding and stores
 * each view in a public final field named like its parameter, so callers reach the views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import aglibs.loading.skeleton.view.SkeletonImageView;

/**
 * Views of the simple attendance row (item_attendance_simple), filled by ParticipantItemBinding.
 */
public abstract class ParticipantItemBaseBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final ImageView imageViewNote;

  public final SkeletonImageView imageViewParticipant;

  public final ImageView overflowButton;

  public final RadioButton radioButtonIn;

  public final RadioButton radioButtonOut;

  public final RadioGroup radioGroupInOut;

  public final TextView textViewParticipantName;

  public ParticipantItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView imageViewNote, SkeletonImageView imageViewParticipant,
      ImageView overflowButton, RadioButton radioButtonIn, RadioButton radioButtonOut,
      RadioGroup radioGroupInOut, TextView textViewParticipantName) {
    // The subclass supplies _localFieldCount, the number of observable fields the base tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageViewNote = imageViewNote;
    this.imageViewParticipant = imageViewParticipant;
    this.overflowButton = overflowButton;
    // The two radio buttons are stored apart from radioGroupInOut, so callers can check either
    // button without searching the group.
    this.radioButtonIn = radioButtonIn;
    this.radioButtonOut = radioButtonOut;
    this.radioGroupInOut = radioGroupInOut;
    this.textViewParticipantName = textViewParticipantName;
  }
}
