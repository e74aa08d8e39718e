/*
 * Binds a layout rooted at a LinearLayout. bind looks up four children by ID, takes the root
 * itself as boxRoot, and then builds the instance. A missing ID stops binding with a
 * NullPointerException naming it, so every field of a returned binding is non-null. inflate builds
 * the tree from the layout resource and then delegates to bind.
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
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class ViewSearchAllItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout boxMore;

  /**
   * Not found by ID: bind casts the root view itself, so this field and getRoot() return one
   * object.
   */
  @NonNull
  public final LinearLayout boxRoot;

  @NonNull
  public final LinearLayout list;

  @NonNull
  public final TextView txtMore;

  @NonNull
  public final TextView txtName;

  /**
   * Private, so it is called only from bind after each lookup has passed its null check.
   */
  private ViewSearchAllItemBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout boxMore,
      @NonNull LinearLayout boxRoot, @NonNull LinearLayout list, @NonNull TextView txtMore,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.boxMore = boxMore;
    this.boxRoot = boxRoot;
    this.list = list;
    this.txtMore = txtMore;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchAllItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchAllItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; when attachToParent is true, the root is added by hand
    // before bind, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.view_search_all_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchAllItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still names the missing view.
    int id;
    missingId: {
      id = R.id.box_more;
      RelativeLayout boxMore = (RelativeLayout) rootView.findViewById(id);
      if (boxMore == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root that is not a LinearLayout throws
      // ClassCastException here, after box_more is found and before list is looked up; id is not
      // changed by this step.
      LinearLayout boxRoot = (LinearLayout) rootView;

      id = R.id.list;
      LinearLayout list = (LinearLayout) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.txt_more;
      TextView txtMore = (TextView) rootView.findViewById(id);
      if (txtMore == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = (TextView) rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      return new ViewSearchAllItemBinding((LinearLayout) rootView, boxMore, boxRoot, list, txtMore,
          txtName);
    }
    // For example, if txt_more is missing, box_more and list succeed, id is left at R.id.txt_more,
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
