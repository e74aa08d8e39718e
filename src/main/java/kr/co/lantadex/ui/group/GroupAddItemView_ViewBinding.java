/*
 * Binds GroupAddItemView's views by id from a source view and wires the box's click to
 * onClickRoot. unbind reverses both. The constructor looks up each required view, and unbind
 * clears the fields and the listener. unbind works only once.
 */
package kr.co.lantadex.ui.group;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class GroupAddItemView_ViewBinding implements Unbinder {
  private GroupAddItemView target;

  private View boxRootView;

  public GroupAddItemView_ViewBinding(GroupAddItemView target) {
    // Uses the target itself as the view to search, so the ids must exist in its own inflated
    // hierarchy.
    this(target, target);
  }

  public GroupAddItemView_ViewBinding(final GroupAddItemView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field when the id is missing from
    // the layout.
    target.btnPlus = Utils.findRequiredView(source, R.id.btn_plus, "field 'btnPlus'");
    target.txtGroup = Utils.findRequiredView(source, R.id.txt_group, "field 'txtGroup'");
    target.inputView = Utils.findRequiredViewAsType(source,
        R.id.input_group_name, "field 'inputView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.box_root, "field 'boxRoot' and method 'onClickRoot'");
    target.boxRoot = view;
    // Kept separately so unbind can still remove the click listener after the target's fields are
    // cleared.
    boxRootView = view;
    // The debouncing listener ignores repeat clicks that arrive before its re-enable runs on the
    // main thread, so a quick double tap calls onClickRoot once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRoot();
      }
    });
  }

  @Override
  public void unbind() {
    GroupAddItemView target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPlus = null;
    target.txtGroup = null;
    target.inputView = null;
    target.boxRoot = null;

    boxRootView.setOnClickListener(null);
    boxRootView = null;
  }
}
