/*
 * Binds the tree inflated from R.layout.dialog_signin_select to its LinearLayout root and one
 * RecyclerView found by id. bind constructs the object only when that RecyclerView exists, so
 * listMethods is never null.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class DialogSigninSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listMethods;

  private DialogSigninSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listMethods) {
    this.rootView = rootView;
    this.listMethods = listMethods;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSigninSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so bind gets the inflated root, not the parent; attachToParent true
   * requires a non-null parent, or addView throws.
   */
  @NonNull
  public static DialogSigninSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_signin_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With one lookup, any failure names list_methods.
   */
  @NonNull
  public static DialogSigninSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.list_methods;
      RecyclerView listMethods = rootView.findViewById(id);
      if (listMethods == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogSigninSelectBinding((LinearLayout) rootView, listMethods);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
