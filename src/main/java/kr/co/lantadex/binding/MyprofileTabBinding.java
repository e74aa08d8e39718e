/*
 * Binds a tab layout whose LinearLayout root is exposed twice, as the root and as boxContent, plus
 * one title TextView. inflate inflates R.layout.view_myprofile_tab and passes the root to bind.
 * bind casts the root, then looks up txt_title and throws NullPointerException with that id's
 * resource name if it is absent.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class MyprofileTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, so views added here become children of the tab root.
   */
  @NonNull
  public final LinearLayout boxContent;

  @NonNull
  public final TextView txtTitle;

  private MyprofileTabBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout boxContent,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.boxContent = boxContent;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyprofileTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyprofileTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_myprofile_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts before any lookup, so a non-LinearLayout root throws ClassCastException even when
   * txt_title is present.
   */
  @NonNull
  public static MyprofileTabBinding bind(@NonNull View rootView) {
    // The root view itself serves as the content box.
    LinearLayout boxContent = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new MyprofileTabBinding((LinearLayout) rootView, boxContent, txtTitle);
    }
    // Only txt_title can be missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
