/*
 * Connects SubCardsFragment's three view fields to views in its inflated layout and clears them
 * again. The constructor looks up txt_title, txt_sub_title and list, each one required and cast to
 * its field's type, so a missing id or a wrong type fails at bind time. unbind nulls the fields
 * and drops the fragment reference.
 */
package kr.co.lantadex.ui.cards.stack.detail.subcards;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.textview.ConstraintLayoutTextView;

public class SubCardsFragment_ViewBinding implements Unbinder {
  private SubCardsFragment fragment;

  public SubCardsFragment_ViewBinding(SubCardsFragment fragment, View source) {
    this.fragment = fragment;

    fragment.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", ConstraintLayoutTextView.class);
    fragment.txtSubTitle = Utils.findRequiredViewAsType(source, R.id.txt_sub_title, "field 'txtSubTitle'", TextView.class);
    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SubCardsFragment fragment = this.fragment;
    // A second unbind throws, because the first call set fragment to null.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.txtTitle = null;
    fragment.txtSubTitle = null;
    fragment.recyclerView = null;
  }
}
