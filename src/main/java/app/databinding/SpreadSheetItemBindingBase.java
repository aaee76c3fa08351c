/*
 * Abstract binding whose constructor accepts an icon image and a file-name text view but keeps
 * neither, so the type exposes no view fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SpreadSheetItemBindingBase extends ViewDataBinding {
  public SpreadSheetItemBindingBase(final Object _bindingComponent,
      final View _root, final int _localFieldCount, final ImageView iconImage,
      final TextView fileNameText) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
