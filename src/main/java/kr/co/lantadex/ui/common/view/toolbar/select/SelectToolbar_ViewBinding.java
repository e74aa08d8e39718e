/*
 * Adds click routing for SelectToolbar on top of the base select toolbar's binding. The group and
 * group-guide boxes call onClickGroup, the sort box calls onClickSort and the check-mode sort box
 * calls onClickCheckSort, each through a debouncing listener. Only listeners are set here, no view
 * fields, and unbind detaches all four before handing over to the base unbind.
 */
package kr.co.lantadex.ui.common.view.toolbar.select;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.base.view.toolbar.BaseSelectToolbar_ViewBinding;

public class SelectToolbar_ViewBinding extends BaseSelectToolbar_ViewBinding {
  private SelectToolbar target;

  /**
   * These views are held only so unbind can detach each listener. The toolbar itself gets no field
   * for them.
   */
  private View boxGroupView;
  private View boxGroupGuideView;
  private View boxSortView;
  private View boxCheckSortView;

  public SelectToolbar_ViewBinding(SelectToolbar target) {
    this(target, target);
  }

  public SelectToolbar_ViewBinding(final SelectToolbar target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the source view, with a message naming the
    // handler the view was meant for.
    view = Utils.findRequiredView(source, R.id.box_group, "method 'onClickGroup'");
    boxGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGroup();
      }
    });
    view = Utils.findRequiredView(source, R.id.box_group_guide, "method 'onClickGroup'");
    boxGroupGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGroup();
      }
    });
    view = Utils.findRequiredView(source, R.id.box_sort, "method 'onClickSort'");
    boxSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on because the popup is anchored to it.
        target.onClickSort(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.box_check_sort, "method 'onClickCheckSort'");
    boxCheckSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCheckSort(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field itself is checked and cleared here, so a second unbind still throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    boxGroupView.setOnClickListener(null);
    boxGroupView = null;
    boxGroupGuideView.setOnClickListener(null);
    boxGroupGuideView = null;
    boxSortView.setOnClickListener(null);
    boxSortView = null;
    boxCheckSortView.setOnClickListener(null);
    boxCheckSortView = null;

    super.unbind();
  }
}
