/*
 * Butter Knife view binding for StackCheckModeToolbar. It chains to the base toolbar binding,
 * finds btn_delete under the source view and routes its clicks to onClickDelete(); unbind()
 * reverses these steps.
 */
package kr.co.lantadex.ui.cards.stack.list;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.base.view.toolbar.BaseStackCheckModeToolbar_ViewBinding;

public class StackCheckModeToolbar_ViewBinding extends BaseStackCheckModeToolbar_ViewBinding {
	private StackCheckModeToolbar target;

  private View deleteView;

  public StackCheckModeToolbar_ViewBinding(StackCheckModeToolbar target) {
    // The toolbar serves as its own root view for the view lookup.
    this(target, target);
  }

  public StackCheckModeToolbar_ViewBinding(final StackCheckModeToolbar target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if btn_delete is absent, and the string names the bound method in
    // that error.
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onClickDelete'");
    deleteView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before they reach
    // onClickDelete().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDelete();
      }
    });
  }

  @Override
  public void unbind() {
    StackCheckModeToolbar target = this.target;
    // A second unbind() call throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The click listener is removed and the view reference dropped before the base binding
    // unbinds.
    deleteView.setOnClickListener(null);
    deleteView = null;

    super.unbind();
  }
}
