/*
 * Holds the views of the view_list_guide_header layout: a RelativeLayout root, a border view, an
 * inner header box, an action text view and a guide text view. inflate builds the layout and
 * delegates to bind. bind looks up four ids in the order border, box_header, btn_action,
 * txt_guide, and at the first absent one throws a NullPointerException that names it.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class ViewListGuideHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View border;

  /**
   * Found by id under the root and typed as a RelativeLayout; a view of another type with the
   * box_header id makes bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout boxHeader;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final TextView txtGuide;

  private ViewListGuideHeaderBinding(@NonNull RelativeLayout rootView, @NonNull View border,
      @NonNull RelativeLayout boxHeader, @NonNull TextView btnAction, @NonNull TextView txtGuide) {
    this.rootView = rootView;
    this.border = border;
    this.boxHeader = boxHeader;
    this.btnAction = btnAction;
    this.txtGuide = txtGuide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListGuideHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListGuideHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned root stays this layout's view; attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_list_guide_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListGuideHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.border;
      View border = rootView.findViewById(id);
      if (border == null) {
        break missingId;
      }

      id = R.id.box_header;
      RelativeLayout boxHeader = rootView.findViewById(id);
      if (boxHeader == null) {
        break missingId;
      }

      id = R.id.btn_action;
      TextView btnAction = rootView.findViewById(id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.txt_guide;
      TextView txtGuide = rootView.findViewById(id);
      if (txtGuide == null) {
        break missingId;
      }

      // If both btn_action and txt_guide were missing, the exception would name only btn_action,
      // because it is checked first.
      return new ViewListGuideHeaderBinding((RelativeLayout) rootView, border, boxHeader, btnAction,
          txtGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
