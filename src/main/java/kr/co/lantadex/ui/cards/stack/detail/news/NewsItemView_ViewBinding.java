/*
 * Connects NewsItemView's annotated fields and its delete click handler to the views in the
 * inflated layout, and undoes both in unbind. The constructor looks up each required view by id
 * and casts it. The delete button is kept in its own field so unbind can remove its listener.
 */
package kr.co.lantadex.ui.cards.stack.detail.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class NewsItemView_ViewBinding implements Unbinder {
  private NewsItemView target;

  private View btnDeleteView;

  public NewsItemView_ViewBinding(NewsItemView target) {
    // With one argument the item view itself is used as the root searched for child ids.
    this(target, target);
  }

  public NewsItemView_ViewBinding(final NewsItemView target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDescription'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    // Looked up as a plain View first because the same view is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onClickBtnDelete'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", ImageView.class);
    btnDeleteView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtnDelete();
      }
    });
  }

  @Override
  public void unbind() {
    NewsItemView target = this.target;
    // Calling unbind a second time throws, since target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtDescription = null;
    target.txtTime = null;
    target.btnDelete = null;

    // Clearing the listener stops the button from holding a reference to the item view through the
    // anonymous class.
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
