/*
 * Holds the views of one participant row as final public fields: the root layout, a name text,
 * three images, two radio groups and five radio buttons. The constructor stores every argument
 * under its own name, so argument order is all that ties a view to its field. No bind helper or
 * observed-field count is declared here; concrete subclasses supply the views.
 */
package app.databinding;

import aglibs.loading.skeleton.view.SkeletonImageView;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ParticipantItemBindingBase extends ViewDataBinding {
  /**
   * The concrete subclasses pass their root view here and clear its tag, so this field is also the
   * row's top-level view.
   */
  public final ConstraintLayout rootLayout;

  public final ImageView noteImage;

  /**
   * A subclass must supply a SkeletonImageView here, not a plain ImageView, or its cast fails when
   * the binding is built.
   */
  public final SkeletonImageView participantImage;

  public final ImageView overflowButton;

  public final RadioButton excusedButton;

  public final RadioButton inButton;

  public final RadioButton outButton;

  public final RadioButton sickButton;

  public final RadioButton unknownButton;

  public final RadioGroup inOutGroup;

  public final RadioGroup outStatusGroup;

  public final TextView nameText;

  public ParticipantItemBindingBase(final Object _bindingComponent,
      final View _root, final int _localFieldCount,
      final ConstraintLayout rootLayout, final ImageView noteImage,
      final SkeletonImageView participantImage, final ImageView overflowButton,
      final RadioButton excusedButton, final RadioButton inButton, final RadioButton outButton,
      final RadioButton sickButton, final RadioButton unknownButton,
      final RadioGroup inOutGroup, final RadioGroup outStatusGroup,
      final TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.noteImage = noteImage;
    this.participantImage = participantImage;
    this.overflowButton = overflowButton;
    this.excusedButton = excusedButton;
    this.inButton = inButton;
    this.outButton = outButton;
    this.sickButton = sickButton;
    this.unknownButton = unknownButton;
    this.inOutGroup = inOutGroup;
    this.outStatusGroup = outStatusGroup;
    this.nameText = nameText;
  }
}
