/*
 * Declares the views of a participant editing form as final public fields, plus two bound
 * variables: a participant and a selected flag. The constructor receives many more views than it
 * keeps. Several neighbouring parameters share a type, so argument order is the only thing tying
 * each view to its field. Subclasses implement the two setters, and this class never reads or
 * writes the variables itself.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dorvarex.atcloud.database.model.Participant;

public abstract class ParticipantEditBindingBase extends ViewDataBinding {
  public final MaterialToolbar toolbar;

  public final TextInputEditText nameInput;

  public final TextInputEditText emailInput;

  public final TextInputEditText phoneInput;

  public final TextInputEditText addressInput;

  public final TextInputEditText noteInput;

  public final TextInputEditText codeInput;

  public final ImageView photoImage;

  public final ImageView iconImage;

  public final ImageView cameraImage;

  public final TextInputLayout inputLayout;

  public final ConstraintLayout rootLayout;

  public final SwitchMaterial activeSwitch;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextInputEditText descriptionInput;

  public final TextView errorText;

  /**
   * Null until a subclass or direct public access assigns it.
   */
  public Participant mParticipant;

  /**
   * False until a subclass or direct public access assigns it.
   */
  public boolean mSelected;

  /**
   * Parameters emailInput, noteInput, activeSwitch, descriptionInput and errorText share names
   * with fields but have other types and are not stored. Those fields take emailInput1,
   * noteInput1, switchActive, textViewPhoneLabel and textView instead. The address, code, error
   * and phone layouts, the app bar, the avatar image and the inputLayout argument are also dropped
   * after the super call.
   */
  public ParticipantEditBindingBase(final Object _bindingComponent,
      final View _root, final int _localFieldCount,
      final TextInputLayout addressLayout, final TextInputLayout codeLayout,
      final AppBarLayout codeLayout1, final FrameLayout emailInput, final TextInputLayout noteInput,
      final MaterialToolbar toolbar, final TextInputEditText nameInput,
      final TextInputEditText emailInput1, final TextInputEditText phoneInput,
      final TextInputEditText addressInput, final TextInputEditText noteInput1,
      final TextInputEditText codeInput, final ImageView avatarImage, final ImageView photoImage,
      final ImageView iconImage, final ImageView cameraImage, final TextInputLayout inputLayout,
      final TextInputLayout nameLayout, final ConstraintLayout rootLayout,
      final TextInputLayout errorLayout, final TextInputLayout phoneLayout,
      final LinearProgressIndicator activeSwitch, final ScrollView descriptionInput,
      final SwitchMaterial switchActive, final TableRow errorText, final TextView subtitleText,
      final TextView titleText, final TextInputEditText textViewPhoneLabel, final TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.nameInput = nameInput;
    this.emailInput = emailInput1;
    this.phoneInput = phoneInput;
    this.addressInput = addressInput;
    this.noteInput = noteInput1;
    this.codeInput = codeInput;
    this.photoImage = photoImage;
    this.iconImage = iconImage;
    this.cameraImage = cameraImage;
    // The field takes the nameLayout argument, not the parameter named inputLayout.
    this.inputLayout = nameLayout;
    this.rootLayout = rootLayout;
    this.activeSwitch = switchActive;
    this.titleText = subtitleText;
    this.subtitleText = titleText;
    this.descriptionInput = textViewPhoneLabel;
    this.errorText = textView;
  }

  /**
   * Abstract, so every concrete subclass decides how a new participant reaches mParticipant and
   * the views.
   */
  public abstract void setParticipant(final Participant participant);

  /**
   * Also left to subclasses; mSelected is the field available to hold the flag.
   */
  public abstract void setSelected(final boolean selected);
}
