/*
 * Abstract base binding that keeps the export type text and the export detail text of an item
 * layout as public final fields. The constructor also accepts a logo image view but stores nothing
 * for it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ExportItemBinding extends ViewDataBinding {

  public final TextView exportTypeText;

  public final TextView textViewExportDetail;

  public ExportItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView exportTypeText, ImageView logo, TextView textViewExportDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exportTypeText = exportTypeText;
    this.textViewExportDetail = textViewExportDetail;
  }
}
