/*
 * Plain view binding for the fragment_live_candidate_list layout, with no binding expressions or
 * view model. The bind method looks up every required child by id and wraps the included toolbar
 * in its own ToolbarLineBinding. It throws as soon as one lookup fails, naming the missing id.
 * Both inflate overloads end in bind, after inflating without attaching so that bind receives the
 * layout's own root.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.toolbar.select.CheckSelectToolbar;

public final class LiveCandidateListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout boxBottomContainer;

  @NonNull
  public final RelativeLayout boxEmpty;

  @NonNull
  public final View boxShadow;

  @NonNull
  public final RelativeLayout btnSend;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A nested binding for the included toolbar layout, not a view, so its children are reached
   * through this object.
   */
  @NonNull
  public final ToolbarLineBinding toolbar;

  @NonNull
  public final CheckSelectToolbar toolbarSelect;

  @NonNull
  public final TextView txtRequestEmail;

  @NonNull
  public final TextView txtSend;

  private LiveCandidateListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout boxBottomContainer, @NonNull RelativeLayout boxEmpty,
      @NonNull View boxShadow, @NonNull RelativeLayout btnSend, @NonNull RecyclerView list,
      @NonNull ProgressBar progressBar, @NonNull ToolbarLineBinding toolbar,
      @NonNull CheckSelectToolbar toolbarSelect, @NonNull TextView txtRequestEmail,
      @NonNull TextView txtSend) {
    this.rootView = rootView;
    this.boxBottomContainer = boxBottomContainer;
    this.boxEmpty = boxEmpty;
    this.boxShadow = boxShadow;
    this.btnSend = btnSend;
    this.list = list;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.toolbarSelect = toolbarSelect;
    this.txtRequestEmail = txtRequestEmail;
    this.txtSend = txtSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCandidateListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveCandidateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root view, not the parent. bind
    // then receives the right view.
    View root = inflater.inflate(R.layout.fragment_live_candidate_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveCandidateListBinding bind(@NonNull View rootView) {
    // id records the resource being looked up, so when the labeled block is left early it still
    // names the view that was not found.
    int id;
    missingId: {
      id = R.id.box_bottom_container;
      // findViewById searches the whole subtree under rootView.
      RelativeLayout boxBottomContainer = rootView.findViewById(R.id.box_bottom_container);
      if (boxBottomContainer == null) {
        break missingId;
      }

      id = R.id.box_empty;
      RelativeLayout boxEmpty = rootView.findViewById(R.id.box_empty);
      if (boxEmpty == null) {
        break missingId;
      }

      id = R.id.box_shadow;
      View boxShadow = rootView.findViewById(R.id.box_shadow);
      if (boxShadow == null) {
        break missingId;
      }

      id = R.id.btn_send;
      RelativeLayout btnSend = rootView.findViewById(R.id.btn_send);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(R.id.list);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so its child views are resolved through
      // ToolbarLineBinding.bind().
      ToolbarLineBinding binding_toolbar = ToolbarLineBinding.bind(toolbar);

      id = R.id.toolbar_select;
      CheckSelectToolbar toolbarSelect = rootView.findViewById(R.id.toolbar_select);
      if (toolbarSelect == null) {
        break missingId;
      }

      id = R.id.txt_request_email;
      TextView txtRequestEmail = rootView.findViewById(R.id.txt_request_email);
      if (txtRequestEmail == null) {
        break missingId;
      }

      id = R.id.txt_send;
      TextView txtSend = rootView.findViewById(R.id.txt_send);
      if (txtSend == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new LiveCandidateListBinding((RelativeLayout) rootView, boxBottomContainer, boxEmpty,
          boxShadow, btnSend, list, progressBar, binding_toolbar, toolbarSelect, txtRequestEmail,
          txtSend);
    }
    // getResourceName gives the full package:type/name form of the missing id for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException is thrown rather than returning null, so every caller
    // receives a fully populated binding or fails here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
