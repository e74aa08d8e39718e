/*
 * Wraps the layout fragment_select_sharebook, rooted at a RelativeLayout, in typed references to a
 * button, a list, an empty-state text and a nested toolbar binding. inflate builds the tree and
 * passes its root to bind. bind takes boxRoot from the root itself and then looks up the other
 * views by id in a fixed order. The first id not found throws a NullPointerException naming it.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.boxbutton.Button;

import kr.co.lantadex.R;

public final class FragmentSelectSharebookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Always the same object as root, because bind assigns the cast root view to both.
   */
  @NonNull
  public final RelativeLayout boxRoot;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final RecyclerView list;

  /**
   * Holds the nested ToolbarLineBinding built from the view with id toolbar.
   */
  @NonNull
  public final ToolbarLineBinding toolbar;

  @NonNull
  public final TextView txtEmpty;

  /**
   * Private, so instances come only from bind. The root and boxRoot arguments receive the same
   * view.
   */
  private FragmentSelectSharebookBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout boxRoot, @NonNull Button btnComplete, @NonNull RecyclerView list,
      @NonNull ToolbarLineBinding toolbar, @NonNull TextView txtEmpty) {
    this.root = root;
    this.boxRoot = boxRoot;
    this.btnComplete = btnComplete;
    this.list = list;
    this.toolbar = toolbar;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSelectSharebookBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectSharebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the RelativeLayout root. The parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_select_sharebook, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectSharebookBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Taken from rootView rather than looked up by id, so it cannot be missing. If the root is
      // not a RelativeLayout, this cast throws before any lookup runs.
      RelativeLayout boxRoot = (RelativeLayout) rootView;

      id = R.id.btn_complete;
      Button btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is built before txt_empty is checked.
      ToolbarLineBinding binding_toolbar = ToolbarLineBinding.bind(toolbar);

      id = R.id.txt_empty;
      TextView txtEmpty = rootView.findViewById(id);
      if (txtEmpty == null) {
        break missingId;
      }

      // rootView is cast again here. It reaches this point only if the earlier cast succeeded.
      return new FragmentSelectSharebookBinding((RelativeLayout) rootView, boxRoot, btnComplete,
          list, binding_toolbar, txtEmpty);
    }
    // For example, a missing txt_empty produces a message ending in ":id/txt_empty".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
