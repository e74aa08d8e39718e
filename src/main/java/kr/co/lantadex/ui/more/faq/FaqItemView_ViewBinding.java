/*
 * Binds the category TextView and the post container of a FaqItemView and clears them on unbind,
 * as a ButterKnife Unbinder. The one-argument constructor uses the item view itself as the lookup
 * root, which fits the layout being inflated into that view. A lookup fails on a missing id or a
 * wrong type, and a second unbind throws.
 */
package kr.co.lantadex.ui.more.faq;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class FaqItemView_ViewBinding implements Unbinder {
  private FaqItemView target;

  public FaqItemView_ViewBinding(FaqItemView target) {
    this(target, target);
  }

  public FaqItemView_ViewBinding(FaqItemView target, View source) {
    this.target = target;

    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txt_category, "field 'txtCategory'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    FaqItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCategory = null;
    target.list = null;
  }
}
