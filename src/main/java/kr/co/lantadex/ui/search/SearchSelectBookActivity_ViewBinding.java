/*
 * Binds the activity's list RecyclerView into its field, looking it up either in the window's
 * decor view or in a given root view, and clears the field again on unbind.
 */
package kr.co.lantadex.ui.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class SearchSelectBookActivity_ViewBinding implements Unbinder {
  private SearchSelectBookActivity target;

  public SearchSelectBookActivity_ViewBinding(SearchSelectBookActivity target) {
    // Searches the whole window, so the content view must already be set, as onCreate does before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public SearchSelectBookActivity_ViewBinding(SearchSelectBookActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchSelectBookActivity target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
