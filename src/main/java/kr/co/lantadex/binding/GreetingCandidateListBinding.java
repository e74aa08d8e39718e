/*
 * Gives typed access to the views of the fragment_greeting_candidate_list layout, whose
 * RelativeLayout root holds a RecyclerView, an empty-state box, top and bottom containers, a close
 * icon, a banner image, a send control with its label and a select toolbar. Inflation ends in
 * bind, which looks up the nine child views by id in order and throws a NullPointerException
 * naming the first one it cannot find. The private constructor sets each field once, and every
 * field refers to a descendant of the root.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.toolbar.select.CheckSelectToolbar;

public final class GreetingCandidateListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout boxBottomContainer;

  @NonNull
  public final RelativeLayout boxEmpty;

  @NonNull
  public final RelativeLayout boxTop;

  @NonNull
  public final ImageView btnClose;

  /**
   * The send control is a RelativeLayout with its text in the separate txtSend view, so label
   * changes go through txtSend.
   */
  @NonNull
  public final RelativeLayout btnSend;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final CheckSelectToolbar toolbarSelect;

  @NonNull
  public final TextView txtSend;

  private GreetingCandidateListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout boxBottomContainer, @NonNull RelativeLayout boxEmpty,
      @NonNull RelativeLayout boxTop, @NonNull ImageView btnClose,
      @NonNull RelativeLayout btnSend, @NonNull ImageView imgBanner,
      @NonNull RecyclerView list, @NonNull CheckSelectToolbar toolbarSelect,
      @NonNull TextView txtSend) {
    this.rootView = rootView;
    this.boxBottomContainer = boxBottomContainer;
    this.boxEmpty = boxEmpty;
    this.boxTop = boxTop;
    this.btnClose = btnClose;
    this.btnSend = btnSend;
    this.imgBanner = imgBanner;
    this.list = list;
    this.toolbarSelect = toolbarSelect;
    this.txtSend = txtSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Returned by getRoot as a RelativeLayout; bind sets it from the cast root.
   */
  private final RelativeLayout rootView;

  @NonNull
  public static GreetingCandidateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreetingCandidateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root for bind to cast; attaching happens afterwards,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_greeting_candidate_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreetingCandidateListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Checks run in declaration order, so a layout missing both btn_close and txt_send reports
    // btn_close.
    missingId: {
      id = R.id.box_bottom_container;
      RelativeLayout boxBottomContainer = rootView.findViewById(id);
      if (boxBottomContainer == null) {
        break missingId;
      }

      id = R.id.box_empty;
      RelativeLayout boxEmpty = rootView.findViewById(id);
      if (boxEmpty == null) {
        break missingId;
      }

      id = R.id.box_top;
      RelativeLayout boxTop = rootView.findViewById(id);
      if (boxTop == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_send;
      RelativeLayout btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.img_banner;
      ImageView imgBanner = rootView.findViewById(id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar_select;
      // Must resolve to a CheckSelectToolbar, or the assignment throws ClassCastException instead
      // of the missing-view error.
      CheckSelectToolbar toolbarSelect = rootView.findViewById(id);
      if (toolbarSelect == null) {
        break missingId;
      }

      id = R.id.txt_send;
      TextView txtSend = rootView.findViewById(id);
      if (txtSend == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new GreetingCandidateListBinding((RelativeLayout) rootView, boxBottomContainer,
          boxEmpty, boxTop, btnClose, btnSend, imgBanner, list, toolbarSelect, txtSend);
    }
    // getResourceName gives the package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
