/*
 * Binds ImportItemView's icon, name and root box from a view hierarchy by id; the one-argument
 * constructor uses the item view itself as the source. unbind nulls the three fields and throws on
 * a second call.
 */
package kr.co.lantadex.ui.more.imports;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class ImportItemView_ViewBinding implements Unbinder {
  private ImportItemView target;

  @UiThread
  public ImportItemView_ViewBinding(ImportItemView target) {
    this(target, target);
  }

  @UiThread
  public ImportItemView_ViewBinding(ImportItemView target, View source) {
    this.target = target;

    target.imgSymbol = Utils.findRequiredViewAsType(source, R.id.img_symbol, "field 'imgSymbol'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    // boxRoot is looked up as a plain View, so any view type with that id fits.
    target.boxRoot = Utils.findRequiredView(source, R.id.box_root, "field 'boxRoot'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ImportItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSymbol = null;
    target.txtName = null;
    target.boxRoot = null;
  }
}
