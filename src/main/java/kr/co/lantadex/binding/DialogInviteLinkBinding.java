/*
 * Binds the dialog_invite_link layout: a RelativeLayout root with a TextButtonLayout, a content
 * LinearLayout, guide, link and expiry text views, and a title of type TextDialogToolbar. bind
 * resolves six ids in order, with the button box first and the title last. It returns the binding
 * only when all six are present; otherwise it throws NullPointerException with the resource name
 * of the first missing id.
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
import kr.co.lantadex.ui.common.view.component.textview.TextButtonLayout;
import kr.co.lantadex.ui.common.view.component.textview.TextDialogToolbar;

public final class DialogInviteLinkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextButtonLayout boxButtons;

  @NonNull
  public final LinearLayout boxContent;

  @NonNull
  public final TextView txtExpiry;

  @NonNull
  public final TextView txtGuide;

  @NonNull
  public final TextView txtInviteLink;

  /**
   * Typed as TextDialogToolbar rather than TextView. bind looks it up last, so its absence is
   * reported only after every other id has been found.
   */
  @NonNull
  public final TextDialogToolbar txtTitle;

  /**
   * Fields, parameters and the lookups in bind all follow the alphabetical order of the ids.
   * txtExpiry, txtGuide and txtInviteLink share the TextView type, so swapping them compiles
   * without error.
   */
  private DialogInviteLinkBinding(@NonNull RelativeLayout rootView,
      @NonNull TextButtonLayout boxButtons, @NonNull LinearLayout boxContent,
      @NonNull TextView txtExpiry, @NonNull TextView txtGuide, @NonNull TextView txtInviteLink,
      @NonNull TextDialogToolbar txtTitle) {
    this.rootView = rootView;
    this.boxButtons = boxButtons;
    this.boxContent = boxContent;
    this.txtExpiry = txtExpiry;
    this.txtGuide = txtGuide;
    this.txtInviteLink = txtInviteLink;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_invite_link, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteLinkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.box_buttons;
      TextButtonLayout boxButtons = rootView.findViewById(id);
      if (boxButtons == null) {
        break missingId;
      }

      id = R.id.box_content;
      LinearLayout boxContent = rootView.findViewById(id);
      if (boxContent == null) {
        break missingId;
      }

      id = R.id.txt_expiry;
      TextView txtExpiry = rootView.findViewById(id);
      if (txtExpiry == null) {
        break missingId;
      }

      id = R.id.txt_guide;
      TextView txtGuide = rootView.findViewById(id);
      if (txtGuide == null) {
        break missingId;
      }

      id = R.id.txt_invite_link;
      TextView txtInviteLink = rootView.findViewById(id);
      if (txtInviteLink == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextDialogToolbar txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a RelativeLayout.
      return new DialogInviteLinkBinding((RelativeLayout) rootView, boxButtons, boxContent,
          txtExpiry, txtGuide, txtInviteLink, txtTitle);
    }
    // Only the first absent id in lookup order is reported, e.g.
    // "kr.co.lantadex:id/txt_expiry".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
