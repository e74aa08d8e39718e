/*
 * Finds txtMore and the RecyclerView in the fragment's view by id and assigns them to its fields,
 * failing at once if either is missing or of the wrong type. unbind nulls both fields and throws
 * if called a second time.
 */
package kr.co.lantadex.ui.more.imports;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class ImportFragment_ViewBinding implements Unbinder {
  private ImportFragment target;

  @UiThread
  public ImportFragment_ViewBinding(ImportFragment target, View source) {
    this.target = target;

    target.txtMore = Utils.findRequiredViewAsType(source, R.id.txt_more, "field 'txtMore'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMore = null;
    target.recyclerView = null;
  }
}
