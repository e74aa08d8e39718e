/*
 * Binds fragment_account_list: a LinearLayout root with a RecyclerView, a TextView and an included
 * toolbar. The toolbar is exposed as a nested ToolbarBinding instead of a plain view. bind finds
 * each ID in order, wraps the toolbar view with ToolbarBinding.bind, and then constructs the
 * binding. The inflate overloads feed their inflated root into that same path.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class FragmentAccountListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listAccount;

  /**
   * Unlike the other fields, toolbar is itself a binding, so the toolbar's child views are reached
   * through it rather than through this class.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView txtTitle;

  private FragmentAccountListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listAccount, @NonNull ToolbarBinding toolbar,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.listAccount = listAccount;
    this.toolbar = toolbar;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; when attachToParent is true, addView attaches it once
    // afterwards.
    View root = inflater.inflate(R.layout.fragment_account_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_account;
      RecyclerView listAccount = (RecyclerView) rootView.findViewById(id);
      if (listAccount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is fetched as a plain View because it is passed on to ToolbarBinding.bind
      // rather than stored directly.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // This runs before txt_title is looked up, so ToolbarBinding.bind is applied to the toolbar
      // view even if txt_title later turns out to be missing.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.txt_title;
      TextView txtTitle = (TextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new FragmentAccountListBinding((LinearLayout) rootView, listAccount, binding_toolbar,
          txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
