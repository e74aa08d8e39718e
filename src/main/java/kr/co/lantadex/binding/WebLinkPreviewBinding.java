/*
 * Binds a link preview card whose ConstraintLayout root holds a border view, an image preview
 * group, a rounded image, and title, description and URL text. inflate builds the tree, and bind
 * checks six children by id in a fixed order. It throws a NullPointerException with the first
 * missing view's resource name. The root is also exposed as boxRoot, so boxRoot and getRoot return
 * the same object.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import kr.co.lantadex.R;

public final class WebLinkPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View border;

  /**
   * A ConstraintLayout Group references other views by id instead of containing them; setting its
   * visibility applies to every view it references.
   */
  @NonNull
  public final Group boxImagePreview;

  /**
   * Same object as rootView; bind assigns it from the root rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout boxRoot;

  @NonNull
  public final RoundedImageView imgPreview;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtUrl;

  private WebLinkPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull View border,
      @NonNull Group boxImagePreview, @NonNull ConstraintLayout boxRoot,
      @NonNull RoundedImageView imgPreview, @NonNull TextView txtDescription,
      @NonNull TextView txtTitle, @NonNull TextView txtUrl) {
    this.rootView = rootView;
    this.border = border;
    this.boxImagePreview = boxImagePreview;
    this.boxRoot = boxRoot;
    this.imgPreview = imgPreview;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
    this.txtUrl = txtUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebLinkPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebLinkPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false and attaching happens below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_web_link_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebLinkPreviewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of the view that was not found.
    int id;
    missingId: {
      // Lookups follow this order; if the border is present but the group is not, the block exits
      // with id set to box_image_preview.
      id = R.id.border;
      View border = rootView.findViewById(id);
      if (border == null) {
        break missingId;
      }

      id = R.id.box_image_preview;
      Group boxImagePreview = (Group) rootView.findViewById(id);
      if (boxImagePreview == null) {
        break missingId;
      }

      // No lookup, so id keeps box_image_preview; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      ConstraintLayout boxRoot = (ConstraintLayout) rootView;

      id = R.id.img_preview;
      // The cast needs the view with this id to be a RoundedImageView, not only a plain ImageView.
      RoundedImageView imgPreview = (RoundedImageView) rootView.findViewById(id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = (TextView) rootView.findViewById(id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_url;
      TextView txtUrl = (TextView) rootView.findViewById(id);
      if (txtUrl == null) {
        break missingId;
      }

      return new WebLinkPreviewBinding((ConstraintLayout) rootView, border, boxImagePreview,
          boxRoot, imgPreview, txtDescription, txtTitle, txtUrl);
    }
    // Reached only by a break, so id names the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
