/*
 * Binds the views of the activity_appended_info_edit layout to typed fields. inflate builds the
 * layout and hands its root to bind. bind looks up each required child by id and fails fast when
 * one is absent. The root itself must be a RelativeLayout and serves as both getRoot() and
 * boxRoot. Every field is final and set once in the private constructor, so a binding always
 * refers to one inflated tree.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.BottomConfirmButton;

/**
 * Instances come only from bind, since the constructor is private. Each public field is a child
 * found under the root, and none of them is null.
 */
public final class AppendedInfoEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout boxContent;

  /**
   * Refers to the same object as rootView; bind casts the root itself instead of searching for a
   * child with this id.
   */
  @NonNull
  public final RelativeLayout boxRoot;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final BottomConfirmButton btnSave;

  @NonNull
  public final LinearLayout list;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final ImageView toolbarIcon;

  @NonNull
  public final Toolbar toolbarInternal;

  @NonNull
  public final View toolbarLine;

  @NonNull
  public final TextView toolbarTitle;

  private AppendedInfoEditBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout boxContent, @NonNull RelativeLayout boxRoot, @NonNull TextView btnAdd,
      @NonNull TextView btnDelete, @NonNull BottomConfirmButton btnSave,
      @NonNull LinearLayout list, @NonNull ScrollView scrollview, @NonNull LinearLayout toolbar,
      @NonNull ImageView toolbarIcon, @NonNull Toolbar toolbarInternal, @NonNull View toolbarLine,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.boxContent = boxContent;
    this.boxRoot = boxRoot;
    this.btnAdd = btnAdd;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.list = list;
    this.scrollview = scrollview;
    this.toolbar = toolbar;
    this.toolbarIcon = toolbarIcon;
    this.toolbarInternal = toolbarInternal;
    this.toolbarLine = toolbarLine;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppendedInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppendedInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attaching is done afterwards with addView. So when
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_appended_info_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppendedInfoEditBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. When a lookup returns null, the break leaves id
    // naming the first missing view, checked in the order below.
    missingId: {
      id = R.id.box_content;
      LinearLayout boxContent = rootView.findViewById(R.id.box_content);
      if (boxContent == null) {
        break missingId;
      }

      // Casting the root instead of finding it means a root of another type throws
      // ClassCastException here, not the missing-view error.
      RelativeLayout boxRoot = (RelativeLayout) rootView;

      id = R.id.btn_add;
      TextView btnAdd = rootView.findViewById(R.id.btn_add);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      TextView btnDelete = rootView.findViewById(R.id.btn_delete);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_save;
      BottomConfirmButton btnSave = rootView.findViewById(R.id.btn_save);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.list;
      LinearLayout list = rootView.findViewById(R.id.list);
      if (list == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = rootView.findViewById(R.id.scrollview);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_icon;
      ImageView toolbarIcon = rootView.findViewById(R.id.toolbar_icon);
      if (toolbarIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_internal;
      Toolbar toolbarInternal = rootView.findViewById(R.id.toolbar_internal);
      if (toolbarInternal == null) {
        break missingId;
      }

      id = R.id.toolbar_line;
      View toolbarLine = rootView.findViewById(R.id.toolbar_line);
      if (toolbarLine == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(R.id.toolbar_title);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new AppendedInfoEditBinding((RelativeLayout) rootView, boxContent, boxRoot, btnAdd,
          btnDelete, btnSave, list, scrollview, toolbar, toolbarIcon, toolbarInternal, toolbarLine,
          toolbarTitle);
    }
    // Reached only through a break, and the missing id's resource name goes into the message. For
    // example, a layout without btn_save fails naming that id, after box_content, btn_add and
    // btn_delete were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
