/*
 * Base type for the participant-row bindings. It holds final references to the row's picture,
 * name, note and overflow views, the in/out and out-status radio groups with five radio buttons,
 * and four check boxes. Each layout variant collects these views into a slot array and passes them
 * to the constructor in its parameter order. The constructor stores all sixteen as given.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ParticipantRowBinding2 extends ViewDataBinding {
        public final android.widget.LinearLayout rootLayout;
    public final android.widget.CheckBox breakCheckBox;
    public final android.widget.CheckBox lateCheckBox;
    public final android.widget.CheckBox paidCheckBox;
    public final android.widget.CheckBox pickupCheckBox;
    public final android.widget.ImageView noteImageView;
    /**
     * This is a SkeletonImageView rather than a plain ImageView, so each variant must cast its
     * slot to that type.
     */
    public final aglibs.loading.skeleton.view.SkeletonImageView participantImageView;
    public final android.widget.ImageView overflowButton;
    public final android.widget.RadioButton excusedRadioButton;
    public final android.widget.RadioButton inRadioButton;
    public final android.widget.RadioButton outRadioButton;
    public final android.widget.RadioButton sickRadioButton;
    public final android.widget.RadioButton unknownRadioButton;
    public final android.widget.RadioGroup inOutRadioGroup;
    public final android.widget.RadioGroup outStatusRadioGroup;
    public final android.widget.TextView participantNameTextView;

  /**
   * Four parameters are CheckBoxes and five are RadioButtons. A variant that passes two same-typed
   * slots in the wrong order still compiles but binds the wrong view, so this order is the
   * contract each subclass follows.
   */
  public ParticipantRowBinding2(Object _bindingComponent, View _root, int _localFieldCount
  , android.widget.LinearLayout rootLayout
    , android.widget.CheckBox breakCheckBox
    , android.widget.CheckBox lateCheckBox
    , android.widget.CheckBox paidCheckBox
    , android.widget.CheckBox pickupCheckBox
    , android.widget.ImageView noteImageView
    , aglibs.loading.skeleton.view.SkeletonImageView participantImageView
    , android.widget.ImageView overflowButton
    , android.widget.RadioButton excusedRadioButton
    , android.widget.RadioButton inRadioButton
    , android.widget.RadioButton outRadioButton
    , android.widget.RadioButton sickRadioButton
    , android.widget.RadioButton unknownRadioButton
    , android.widget.RadioGroup inOutRadioGroup
    , android.widget.RadioGroup outStatusRadioGroup
    , android.widget.TextView participantNameTextView
  ) {
    // Runs before any field is set. Each variant passes 0 as the local field count.
    super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
            this.breakCheckBox = breakCheckBox;
            this.lateCheckBox = lateCheckBox;
            this.paidCheckBox = paidCheckBox;
            this.pickupCheckBox = pickupCheckBox;
            this.noteImageView = noteImageView;
            this.participantImageView = participantImageView;
            this.overflowButton = overflowButton;
            this.excusedRadioButton = excusedRadioButton;
            this.inRadioButton = inRadioButton;
            this.outRadioButton = outRadioButton;
            this.sickRadioButton = sickRadioButton;
            this.unknownRadioButton = unknownRadioButton;
            this.inOutRadioGroup = inOutRadioGroup;
            this.outStatusRadioGroup = outStatusRadioGroup;
            this.participantNameTextView = participantNameTextView;
  }

}
