/*
 * Binds view_group_settings_item, a FrameLayout row holding a ConstraintLayout Barrier, delete and
 * edit image views, a SilentCheckBox, another AppCompatImageView, an EditText for a group name and
 * two text views. inflate builds the row and hands the root to bind. bind looks up eight children
 * in field order and either returns a binding with every field set or throws a
 * NullPointerException naming the first absent ID. boxGroup is the root itself, so it and
 * getRoot() return the same FrameLayout.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.legacy.SilentCheckBox;

import kr.co.lantadex.R;

public final class ViewGroupSettingsItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FrameLayout boxGroup;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final SilentCheckBox checkbox;

  @NonNull
  public final AppCompatImageView imgSalesforce;

  @NonNull
  public final EditText inputGroupName;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtGroup;

  private ViewGroupSettingsItemBinding(@NonNull FrameLayout rootView,
      @NonNull Barrier barrier, @NonNull FrameLayout boxGroup, @NonNull ImageView btnDelete,
      @NonNull ImageView btnEdit, @NonNull SilentCheckBox checkbox,
      @NonNull AppCompatImageView imgSalesforce, @NonNull EditText inputGroupName,
      @NonNull TextView txtCount, @NonNull TextView txtGroup) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.boxGroup = boxGroup;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.checkbox = checkbox;
    this.imgSalesforce = imgSalesforce;
    this.inputGroupName = inputGroupName;
    this.txtCount = txtCount;
    this.txtGroup = txtGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params during inflation. The root is attached by
    // the addView below so that bind receives the FrameLayout itself.
    View root = inflater.inflate(R.layout.view_group_settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupSettingsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barrier;
      // Barrier is a View subclass, so findViewById can return it. It is checked first, so a
      // layout without it fails on barrier even if every other view is present.
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      // A cast rather than a lookup, so boxGroup needs no null check. A root that is not a
      // FrameLayout throws ClassCastException here, after barrier was already found.
      FrameLayout boxGroup = (FrameLayout) rootView;

      id = R.id.btn_delete;
      ImageView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      ImageView btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.checkbox;
      SilentCheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.img_salesforce;
      AppCompatImageView imgSalesforce = rootView.findViewById(id);
      if (imgSalesforce == null) {
        break missingId;
      }

      id = R.id.input_group_name;
      // The result is assigned to EditText, so a view with this ID of another type fails with
      // ClassCastException here rather than with the missing-ID error.
      EditText inputGroupName = rootView.findViewById(id);
      if (inputGroupName == null) {
        break missingId;
      }

      id = R.id.txt_count;
      TextView txtCount = rootView.findViewById(id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txt_group;
      TextView txtGroup = rootView.findViewById(id);
      if (txtGroup == null) {
        break missingId;
      }

      // At this point all eight lookups succeeded and the boxGroup cast already passed, so this
      // repeated cast cannot fail.
      return new ViewGroupSettingsItemBinding((FrameLayout) rootView, barrier, boxGroup, btnDelete,
          btnEdit, checkbox, imgSalesforce, inputGroupName, txtCount, txtGroup);
    }
    // Only reached through a break, so id always holds one of the eight looked-up IDs and never
    // the root's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
