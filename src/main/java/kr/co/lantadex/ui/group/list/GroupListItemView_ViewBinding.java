/*
 * Connects a GroupListItemView to its layout. The constructor finds each required child view by
 * id, casts it where the field is typed, and stores it on the target. It then wires four click
 * listeners: the checkbox and the root box both call onClick, and delete and edit call their own
 * handlers. unbind() undoes all of this by clearing the fields and listeners, and it may run only
 * once.
 */
package kr.co.lantadex.ui.group.list;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranotra.designsystem.component.legacy.SilentCheckBox;

import kr.co.lantadex.R;

public class GroupListItemView_ViewBinding implements Unbinder {
  private GroupListItemView target;

  private View checkboxView;

  private View btnDeleteView;

  private View btnEditView;

  private View boxRootView;

  public GroupListItemView_ViewBinding(GroupListItemView target) {
    // Uses the item view itself as the hierarchy to search, which matches a view that inflated its
    // layout into itself.
    this(target, target);
  }

  public GroupListItemView_ViewBinding(final GroupListItemView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, if the id is missing from the layout.
    // A layout change therefore fails at bind time, not later as a null field.
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'onClick'");
    target.checkbox = Utils.castView(view, R.id.checkbox, "field 'checkbox'", SilentCheckBox.class);
    checkboxView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onClickDelete'");
    target.btnDelete = view;
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDelete();
      }
    });
    target.txtGroup = Utils.findRequiredViewAsType(source, R.id.txt_group, "field 'txtGroup'", TextView.class);
    target.inputView = Utils.findRequiredViewAsType(source, R.id.input_group_name, "field 'inputView'", EditText.class);
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'txtCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onClickEdit'");
    target.btnEdit = view;
    btnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEdit();
      }
    });
    target.imgSalesforce = Utils.findRequiredViewAsType(source, R.id.img_salesforce, "field 'imgSalesforce'", AppCompatImageView.class);
    target.borderTop = Utils.findRequiredView(source, R.id.border_top, "field 'borderTop'");
    target.borderBottom = Utils.findRequiredView(source, R.id.border_bottom, "field 'borderBottom'");
    // The root box gets the same onClick handler as the checkbox, so tapping anywhere on the row
    // behaves like tapping the checkbox.
    view = Utils.findRequiredView(source, R.id.box_root, "field 'boxRoot' and method 'onClick'");
    target.boxRoot = view;
    boxRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    GroupListItemView target = this.target;
    // The first call clears target, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
    target.btnDelete = null;
    target.txtGroup = null;
    target.inputView = null;
    target.txtCount = null;
    target.btnEdit = null;
    target.imgSalesforce = null;
    target.borderTop = null;
    target.borderBottom = null;
    target.boxRoot = null;

    // Only the four clickable views were kept, so only their listeners need removing. Removing
    // them drops the views' references back to the target.
    checkboxView.setOnClickListener(null);
    checkboxView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnEditView.setOnClickListener(null);
    btnEditView = null;
    boxRootView.setOnClickListener(null);
    boxRootView = null;
  }
}
