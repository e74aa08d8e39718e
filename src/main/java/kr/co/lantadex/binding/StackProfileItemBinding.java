/*
 * Binds a stack profile row: a FrameLayout root holding a content box, a more box with its button,
 * check and radio controls, and two included sub-layouts. bind walks the ids in a fixed order. For
 * the two included views it passes the found view to AvatarTextBinding.bind and
 * ProfileItemBinding.bind, so the result exposes those child bindings rather than raw views. Any
 * id not found stops the walk and throws with that id's resource name, and the root itself doubles
 * as boxRoot.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.legacy.SilentCheckBox;
import com.dranotra.designsystem.component.legacy.SilentRadioButton;

import kr.co.lantadex.R;

public final class StackProfileItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Binding over the view found at box_avatar; it is built before the remaining ids are checked.
   */
  @NonNull
  public final AvatarTextBinding boxAvatar;

  @NonNull
  public final RelativeLayout boxCheck;

  @NonNull
  public final RelativeLayout boxContent;

  @NonNull
  public final RelativeLayout boxMore;

  @NonNull
  public final ProfileItemBinding boxProfile;

  @NonNull
  public final FrameLayout boxRoot;

  @NonNull
  public final TextView btnMore;

  /**
   * bind requires both checkbox and radio, so the layout must contain both.
   */
  @NonNull
  public final SilentCheckBox checkbox;

  @NonNull
  public final SilentRadioButton radio;

  private StackProfileItemBinding(@NonNull FrameLayout rootView, @NonNull AvatarTextBinding boxAvatar,
      @NonNull RelativeLayout boxCheck, @NonNull RelativeLayout boxContent,
      @NonNull RelativeLayout boxMore, @NonNull ProfileItemBinding boxProfile,
      @NonNull FrameLayout boxRoot, @NonNull TextView btnMore, @NonNull SilentCheckBox checkbox,
      @NonNull SilentRadioButton radio) {
    this.rootView = rootView;
    this.boxAvatar = boxAvatar;
    this.boxCheck = boxCheck;
    this.boxContent = boxContent;
    this.boxMore = boxMore;
    this.boxProfile = boxProfile;
    this.boxRoot = boxRoot;
    this.btnMore = btnMore;
    this.checkbox = checkbox;
    this.radio = radio;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StackProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StackProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with layout params from parent. attachToParent true adds it afterwards
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_stack_profile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StackProfileItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.box_avatar;
      View boxAvatar = rootView.findViewById(id);
      if (boxAvatar == null) {
        break missingId;
      }
      // Runs before box_check is checked, so a layout missing box_check still invokes the avatar
      // binding first.
      AvatarTextBinding binding_boxAvatar = AvatarTextBinding.bind(boxAvatar);

      id = R.id.box_check;
      RelativeLayout boxCheck = rootView.findViewById(id);
      if (boxCheck == null) {
        break missingId;
      }

      id = R.id.box_content;
      RelativeLayout boxContent = rootView.findViewById(id);
      if (boxContent == null) {
        break missingId;
      }

      id = R.id.box_more;
      RelativeLayout boxMore = rootView.findViewById(id);
      if (boxMore == null) {
        break missingId;
      }

      id = R.id.box_profile;
      View boxProfile = rootView.findViewById(id);
      if (boxProfile == null) {
        break missingId;
      }
      // Same pattern as box_avatar: the found view is handed to ProfileItemBinding.bind, and the
      // binding, not the view, is stored.
      ProfileItemBinding binding_boxProfile = ProfileItemBinding.bind(boxProfile);

      // No lookup here: the root cast to FrameLayout becomes boxRoot, and a root of another type
      // throws ClassCastException.
      FrameLayout boxRoot = (FrameLayout) rootView;

      id = R.id.btn_more;
      TextView btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.checkbox;
      SilentCheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.radio;
      SilentRadioButton radio = rootView.findViewById(id);
      if (radio == null) {
        break missingId;
      }

      return new StackProfileItemBinding((FrameLayout) rootView, binding_boxAvatar, boxCheck,
          boxContent, boxMore, binding_boxProfile, boxRoot, btnMore, checkbox, radio);
    }
    // For example, if every id through btn_more resolves but checkbox does not, id is
    // R.id.checkbox, the message names it, and radio is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
