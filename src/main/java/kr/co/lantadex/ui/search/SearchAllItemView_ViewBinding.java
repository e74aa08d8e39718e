/*
 * Connects SearchAllItemView's fields to the views in its layout and routes taps on the "more" box
 * to onClickBoxMore. The constructor looks up each view by id and assigns it, and unbind clears
 * those fields and the click listener. A second unbind throws, because target is cleared on the
 * first.
 */
package kr.co.lantadex.ui.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class SearchAllItemView_ViewBinding implements Unbinder {
  private SearchAllItemView target;

  private View boxMoreView;

  /**
   * Uses the item view itself as the root in which to search for child views.
   */
  public SearchAllItemView_ViewBinding(SearchAllItemView target) {
    this(target, target);
  }

  public SearchAllItemView_ViewBinding(final SearchAllItemView target, View source) {
    this.target = target;

    View view;
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ViewGroup.class);
    // The "more" box is kept in its own field so unbind can remove its listener after the target's
    // field is cleared.
    view = Utils.findRequiredView(source, R.id.box_more, "field 'boxMore' and method 'onClickBoxMore'");
    target.boxMore = view;
    boxMoreView = view;
    // The debouncing listener ignores repeated taps that arrive in quick succession before calling
    // the click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBoxMore();
      }
    });
    target.txtMore = Utils.findRequiredViewAsType(source, R.id.txt_more, "field 'txtMore'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchAllItemView target = this.target;
    // A null target means unbind already ran, so a repeat call fails instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.list = null;
    target.boxMore = null;
    target.txtMore = null;

    // Removing the listener releases the reference the anonymous listener holds to the item view.
    boxMoreView.setOnClickListener(null);
    boxMoreView = null;
  }
}
