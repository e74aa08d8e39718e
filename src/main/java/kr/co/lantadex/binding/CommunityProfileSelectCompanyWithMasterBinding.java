/*
 * Binds fragment_community_profile_select_company_with_master. It carries the same six looked-up
 * views as the select-company screen, plus a boxRoot field. bind resolves app_bar, box_btn,
 * btn_complete, btn_empty, list and txt_title in that order and throws a NullPointerException
 * naming the first missing id. boxRoot is not looked up but is taken from the root view itself.
 * inflate creates the layout and delegates to bind.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.appbar.AppBar;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.community.CommunityBottomConfirmButton;

public final class CommunityProfileSelectCompanyWithMasterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final LinearLayout boxBtn;

  /**
   * The same object as rootView, since bind passes the root as both arguments, so getRoot() and
   * boxRoot refer to one view.
   */
  @NonNull
  public final RelativeLayout boxRoot;

  @NonNull
  public final CommunityBottomConfirmButton btnComplete;

  @NonNull
  public final RelativeLayout btnEmpty;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so only bind creates instances, after every looked-up view has been found.
   */
  private CommunityProfileSelectCompanyWithMasterBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBar appBar, @NonNull LinearLayout boxBtn, @NonNull RelativeLayout boxRoot,
      @NonNull CommunityBottomConfirmButton btnComplete, @NonNull RelativeLayout btnEmpty,
      @NonNull RecyclerView list, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.boxBtn = boxBtn;
    this.boxRoot = boxRoot;
    this.btnComplete = btnComplete;
    this.btnEmpty = btnEmpty;
    this.list = list;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityProfileSelectCompanyWithMasterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityProfileSelectCompanyWithMasterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root for bind. With attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_community_profile_select_company_with_master, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityProfileSelectCompanyWithMasterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // On a null lookup, control leaves this block with id holding the failed id. For example, a
    // missing btn_empty breaks on the fourth lookup with id equal to R.id.btn_empty.
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.box_btn;
      LinearLayout boxBtn = rootView.findViewById(id);
      if (boxBtn == null) {
        break missingId;
      }

      // No id is assigned or checked here because the root itself is used. If the root is not a
      // RelativeLayout, the cast throws ClassCastException at this point, before the later lookups
      // run.
      RelativeLayout boxRoot = (RelativeLayout) rootView;

      id = R.id.btn_complete;
      CommunityBottomConfirmButton btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btn_empty;
      RelativeLayout btnEmpty = rootView.findViewById(id);
      if (btnEmpty == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as boxRoot, so both fields reference the same
      // view.
      return new CommunityProfileSelectCompanyWithMasterBinding((RelativeLayout) rootView, appBar,
          boxBtn, boxRoot, btnComplete, btnEmpty, list, txtTitle);
    }
    // getResourceName gives the package:type/name form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
