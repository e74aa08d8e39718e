/*
 * Maps the fragment_sharebook_member_edit layout onto typed fields for its nine required views.
 * The toolbar is kept as a nested ToolbarBinding rather than a View. Both inflate methods inflate
 * without attaching, add the root to the parent only when asked, and then call bind, which also
 * works on an already inflated view. bind checks ids in the order the fields are declared. The
 * first view that is not found aborts with a NullPointerException carrying its resource name, so
 * no partly filled binding is ever returned.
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

public final class FragmentSharebookMemberEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout boxEmpty;

  @NonNull
  public final Button btnInvite;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ColorProgressBar progressBar;

  /**
   * Fully qualified because the simple name Button already refers to the android.widget.Button
   * import used for btnInvite.
   */
  @NonNull
  public final com.dranotra.designsystem.component.boxbutton.Button rdsComplete;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView txtDelegateEmpty;

  @NonNull
  public final TextView txtEmpty;

  private FragmentSharebookMemberEditBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout boxEmpty, @NonNull Button btnInvite, @NonNull RecyclerView list,
      @NonNull ColorProgressBar progressBar,
      @NonNull com.dranotra.designsystem.component.boxbutton.Button rdsComplete,
      @NonNull SwipeRefreshLayout refresh, @NonNull ToolbarBinding toolbar,
      @NonNull TextView txtDelegateEmpty, @NonNull TextView txtEmpty) {
    this.rootView = rootView;
    this.boxEmpty = boxEmpty;
    this.btnInvite = btnInvite;
    this.list = list;
    this.progressBar = progressBar;
    this.rdsComplete = rdsComplete;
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
  public static FragmentSharebookMemberEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the null check inside the three-argument
    // version is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSharebookMemberEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout params while keeping
    // control of when the root is attached.
    View root = inflater.inflate(R.layout.fragment_sharebook_member_edit, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSharebookMemberEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.box_empty;
      LinearLayout boxEmpty = rootView.findViewById(id);
      if (boxEmpty == null) {
        break missingId;
      }

      id = R.id.btn_invite;
      // The assignment casts the found view to Button. A view that has this id but is of another
      // class throws ClassCastException here instead of being reported as missing.
      Button btnInvite = rootView.findViewById(id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ColorProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rds_complete;
      // Looked up under the rds_complete id and cast to the design system Button, not to
      // android.widget.Button.
      com.dranotra.designsystem.component.boxbutton.Button rdsComplete = rootView.findViewById(id);
      if (rdsComplete == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because it is wrapped in ToolbarBinding rather than stored
      // directly.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Created before the two empty-state text views are checked, so it is wasted if either of
      // them is missing.
      ToolbarBinding binding2 = ToolbarBinding.bind(toolbar);

      id = R.id.txt_delegate_empty;
      TextView txtDelegateEmpty = rootView.findViewById(id);
      if (txtDelegateEmpty == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView txtEmpty = rootView.findViewById(id);
      if (txtEmpty == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new FragmentSharebookMemberEditBinding((RelativeLayout) rootView, boxEmpty, btnInvite,
          list, progressBar, rdsComplete, refresh, binding2, txtDelegateEmpty, txtEmpty);
    }
    // Only the first missing view is reported. If both refresh and txt_empty are absent, id is
    // R.id.refresh, because the break happens before txt_empty is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
