/*
 * Binds the fragment_sharebook_banish layout: a list with pull-to-refresh, a progress bar, an
 * empty-state box with two texts, an invite button and a toolbar. inflate builds the tree and
 * calls bind. bind finds each view in a fixed order, binding the toolbar through
 * ToolbarLineBinding as soon as it is found. The instance is built around the root cast to
 * RelativeLayout only when no view is missing. A missing view aborts with an exception that names
 * its id.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.ColorProgressBar;

public final class ShareBookBanishBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as LinearLayout, so the layout must give box_empty that type or bind fails on the
   * cast.
   */
  @NonNull
  public final LinearLayout boxEmpty;

  /**
   * The platform android.widget.Button, unlike the design-system Button used in other bindings in
   * this package.
   */
  @NonNull
  public final Button btnInvite;

  @NonNull
  public final RecyclerView list;

  /**
   * An app-specific progress bar type, so the cast in bind requires that exact class or a
   * subclass.
   */
  @NonNull
  public final ColorProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final ToolbarLineBinding toolbar;

  /**
   * A second empty-state text alongside txtEmpty; both are required, so neither can be dropped
   * from the layout.
   */
  @NonNull
  public final TextView txtDelegateEmpty;

  @NonNull
  public final TextView txtEmpty;

  private ShareBookBanishBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout boxEmpty, @NonNull Button btnInvite, @NonNull RecyclerView list,
      @NonNull ColorProgressBar progressBar, @NonNull SwipeRefreshLayout refresh,
      @NonNull ToolbarLineBinding toolbar, @NonNull TextView txtDelegateEmpty,
      @NonNull TextView txtEmpty) {
    this.rootView = rootView;
    this.boxEmpty = boxEmpty;
    this.btnInvite = btnInvite;
    this.list = list;
    this.progressBar = progressBar;
    this.refresh = refresh;
    this.toolbar = toolbar;
    this.txtDelegateEmpty = txtDelegateEmpty;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareBookBanishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareBookBanishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself; attaching, when asked for,
    // happens below.
    View root = inflater.inflate(R.layout.fragment_sharebook_banish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareBookBanishBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      // The first lookup. Its id is kept if it fails, so a missing box_empty is reported even when
      // later views are also absent.
      id = R.id.box_empty;
      LinearLayout boxEmpty = (LinearLayout) rootView.findViewById(id);
      if (boxEmpty == null) {
        break missingId;
      }

      id = R.id.btn_invite;
      Button btnInvite = (Button) rootView.findViewById(id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ColorProgressBar progressBar = (ColorProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is made before txt_delegate_empty and txt_empty are checked, so if
      // either is missing it is built and then discarded when the method throws.
      ToolbarLineBinding binding_toolbar = ToolbarLineBinding.bind(toolbar);

      id = R.id.txt_delegate_empty;
      TextView txtDelegateEmpty = (TextView) rootView.findViewById(id);
      if (txtDelegateEmpty == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView txtEmpty = (TextView) rootView.findViewById(id);
      if (txtEmpty == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other type throws ClassCastException instead of
      // returning.
      return new ShareBookBanishBinding((RelativeLayout) rootView, boxEmpty, btnInvite, list,
          progressBar, refresh, binding_toolbar, txtDelegateEmpty, txtEmpty);
    }
    // Only reached after a break, with id naming the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
