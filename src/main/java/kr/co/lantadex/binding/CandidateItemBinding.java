/*
 * Binds one candidate item row from R.layout.view_candidate_item. bind checks four child ids and
 * wraps the box_avatar subtree in its own AvatarTextBinding. It also takes the root RelativeLayout
 * as boxRoot, so boxRoot and getRoot return the same view. Callers reach the avatar's views
 * through boxAvatar, and the content box, name TextView and request Button through the remaining
 * final fields.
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

import com.dranotra.designsystem.component.boxbutton.Button;

import kr.co.lantadex.R;

public final class CandidateItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a nested binding rather than a view; its own getRoot is the view found under
   * box_avatar.
   */
  @NonNull
  public final AvatarTextBinding boxAvatar;

  @NonNull
  public final LinearLayout boxContent;

  @NonNull
  public final RelativeLayout boxRoot;

  @NonNull
  public final Button btnRequest;

  @NonNull
  public final TextView txtName;

  /**
   * boxRoot and rootView receive the same object from bind.
   */
  private CandidateItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarTextBinding boxAvatar, @NonNull LinearLayout boxContent,
      @NonNull RelativeLayout boxRoot, @NonNull Button btnRequest, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.boxAvatar = boxAvatar;
    this.boxContent = boxContent;
    this.boxRoot = boxRoot;
    this.btnRequest = btnRequest;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CandidateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CandidateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because attaching is done by the addView below
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.view_candidate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CandidateItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.box_avatar;
      // Looked up as a plain View, because only AvatarTextBinding.bind needs to know the avatar's
      // concrete type.
      View boxAvatar = rootView.findViewById(id);
      if (boxAvatar == null) {
        break missingId;
      }
      // This nested bind runs before box_content is checked. Whatever it does with the avatar
      // subtree therefore happens even when a later id in this row turns out to be missing.
      AvatarTextBinding binding_boxAvatar = AvatarTextBinding.bind(boxAvatar);

      id = R.id.box_content;
      LinearLayout boxContent = rootView.findViewById(id);
      if (boxContent == null) {
        break missingId;
      }

      // Taken from the cast root without a lookup, so id keeps box_content's value until
      // btn_request is assigned.
      RelativeLayout boxRoot = (RelativeLayout) rootView;

      id = R.id.btn_request;
      Button btnRequest = rootView.findViewById(id);
      if (btnRequest == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      // binding_boxAvatar is stored in place of the raw avatar view, so the row keeps no direct
      // field for the box_avatar view itself.
      return new CandidateItemBinding((RelativeLayout) rootView, binding_boxAvatar, boxContent,
          boxRoot, btnRequest, txtName);
    }
    // The message names the first id in lookup order that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
