/*
 * Binds a scrollable guide layout under a NestedScrollView root: a design-system Button, an image,
 * and title and message text views. bind resolves the four children in order, throwing with the
 * first missing id's name. The inflate overloads only create the tree and delegate.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.boxbutton.Button;

import kr.co.lantadex.R;

public final class ViewGatheringGuideBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final ImageView imgGathering;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  private ViewGatheringGuideBinding(@NonNull NestedScrollView rootView, @NonNull Button btnCreate,
      @NonNull ImageView imgGathering, @NonNull TextView txtMessage, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.imgGathering = imgGathering;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGatheringGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGatheringGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the guide's root while the parent still supplies layout
    // params. The root is then attached by hand if attachToParent is true, and that requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_gathering_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGatheringGuideBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the throw always names the view whose lookup returned null.
    missingId: {
      id = R.id.btn_create;
      // Button here is the design-system class imported above, not android.widget.Button. A plain
      // android Button with this id fails the cast instead of binding.
      Button btnCreate = rootView.findViewById(id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.img_gathering;
      ImageView imgGathering = rootView.findViewById(id);
      if (imgGathering == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ViewGatheringGuideBinding((NestedScrollView) rootView, btnCreate, imgGathering,
          txtMessage, txtTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
