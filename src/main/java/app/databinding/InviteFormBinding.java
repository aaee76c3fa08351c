/*
 * Holds typed references to the views of an invite form: a toolbar, a mail field and its layout,
 * several buttons, and a radio group with three rights options. A layout-specific subclass
 * collects the views and passes them by position to the constructor, which keeps ten in final
 * fields. bind looks up the binding the data-binding library holds for a root view inflated from
 * the given layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorvarex.atcloud.R;

public abstract class InviteFormBinding extends ViewDataBinding {
        public final com.google.android.material.button.MaterialButton pickFromContactsButton;
    public final com.google.android.material.appbar.MaterialToolbar contextToolbar;
    public final android.widget.EditText mailEditText;
    public final com.google.android.material.button.MaterialButton inviteButton;
    public final com.google.android.material.textfield.TextInputLayout mailInputLayout;
    public final com.google.android.material.button.MaterialButton okButton;
    public final android.widget.RadioButton attendanceManagerRadioButton;
    public final android.widget.RadioButton eventManagerRadioButton;
    public final android.widget.RadioButton instanceManagerRadioButton;
    public final android.widget.RadioGroup rightsRadioGroup;
  public static final int NO_ID;

  static {
      NO_ID = 0;
  }

  /**
   * Parameter order is the contract with the subclasses, which pass their array slots in this
   * order. Several parameters share a type (three MaterialButtons, three RadioButtons, two
   * ImageViews), so a misordered call still compiles. Subclasses pass null where their layout
   * supplies no view for a parameter.
   */
  public InviteFormBinding(Object _bindingComponent, View _root, int _localFieldCount
  , com.google.android.material.appbar.AppBarLayout appBarLayout
          , com.google.android.material.button.MaterialButton pickFromContactsButton
          , com.google.android.material.appbar.MaterialToolbar contextToolbar
          , android.widget.EditText mailEditText
          , androidx.constraintlayout.widget.Guideline guideline
          , android.widget.ImageView imageView
          , android.widget.ImageView imageView2
          , com.google.android.material.button.MaterialButton inviteButton
          , com.google.android.material.textfield.TextInputLayout mailInputLayout
          , com.google.android.material.button.MaterialButton okButton
          , com.google.android.material.progressindicator.LinearProgressIndicator progressIndicator
          , android.widget.RadioButton attendanceManagerRadioButton
          , android.widget.RadioButton eventManagerRadioButton
          , android.widget.RadioButton instanceManagerRadioButton
          , android.widget.RadioGroup rightsRadioGroup
  ) {
    // Initialises the base binding before any field is assigned. Subclasses pass 0 as the local
    // field count.
    super(_bindingComponent, _root, _localFieldCount);
        this.pickFromContactsButton = pickFromContactsButton;
            this.contextToolbar = contextToolbar;
            this.mailEditText = mailEditText;
            this.inviteButton = inviteButton;
            this.mailInputLayout = mailInputLayout;
            this.okButton = okButton;
            this.attendanceManagerRadioButton = attendanceManagerRadioButton;
            this.eventManagerRadioButton = eventManagerRadioButton;
            this.instanceManagerRadioButton = instanceManagerRadioButton;
            this.rightsRadioGroup = rightsRadioGroup;
  }

  public static InviteFormBinding bind(final View view) {
    // Passes no binding component. If the view's binding is of another type, the cast throws
    // ClassCastException.
    return (InviteFormBinding)bind(null, view, R.layout.fragment_event_management_edit_create);
  }
}
