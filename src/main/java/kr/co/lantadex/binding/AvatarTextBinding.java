/*
 * Binds view_avatar_text, a RelativeLayout root holding one RoundedImageView. bind reuses the root
 * as boxAvatar and looks up only the image, throwing with the image's resource name when it is
 * absent.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import kr.co.lantadex.R;

public final class AvatarTextBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout boxAvatar;

  public final RoundedImageView imgAvatar;

  private AvatarTextBinding(RelativeLayout rootView, RelativeLayout boxAvatar,
      RoundedImageView imgAvatar) {
    this.rootView = rootView;
    this.boxAvatar = boxAvatar;
    this.imgAvatar = imgAvatar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AvatarTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AvatarTextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_avatar_text, parent, false);
    // attachToParent true with a null parent throws at addView, so callers must pair the flag with
    // a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AvatarTextBinding bind(View rootView) {
    int id;
    missingId: {
      // The root doubles as boxAvatar, so rootView and boxAvatar are the same object; a root that
      // is not a RelativeLayout fails this cast before any lookup.
      RelativeLayout boxAvatar = (RelativeLayout) rootView;

      id = R.id.img_avatar;
      RoundedImageView imgAvatar = (RoundedImageView) rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      return new AvatarTextBinding((RelativeLayout) rootView, boxAvatar, imgAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
