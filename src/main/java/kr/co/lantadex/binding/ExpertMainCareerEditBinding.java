/*
 * Binds the activity_expert_main_career_edit layout, whose root is a BottomSheetLayout. Its
 * children include an image box, a profile image with an edit button, a name input, a guideline
 * view and an included toolbar. The inflate overloads defer to bind, which resolves each child by
 * id. The toolbar's view is wrapped in its own ToolbarBinding, and both the nested binding and the
 * root are passed to the constructor. bottomSheet is the root itself, not a separate child, so the
 * two fields reference one object. Any missing id stops binding with a NullPointerException naming
 * it.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.SingleLineInputTextField;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import kr.co.lantadex.R;

public final class ExpertMainCareerEditBinding implements ViewBinding {
  @NonNull
  private final BottomSheetLayout rootView;

  /**
   * Refers to the same object as rootView; bind assigns it from the root instead of looking up a
   * child.
   */
  @NonNull
  public final BottomSheetLayout bottomSheet;

  @NonNull
  public final ConstraintLayout boxImage;

  @NonNull
  public final RelativeLayout boxRoot;

  @NonNull
  public final ImageView btnImgEdit;

  @NonNull
  public final RoundedImageView imgProfile;

  @NonNull
  public final SingleLineInputTextField inputName;

  /**
   * A nested binding for the included toolbar layout, not a plain View; its views are reached
   * through this object.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final View viewGuideline;

  private ExpertMainCareerEditBinding(@NonNull BottomSheetLayout rootView,
      @NonNull BottomSheetLayout bottomSheet, @NonNull ConstraintLayout boxImage,
      @NonNull RelativeLayout boxRoot, @NonNull ImageView btnImgEdit,
      @NonNull RoundedImageView imgProfile, @NonNull SingleLineInputTextField inputName,
      @NonNull ToolbarBinding toolbar, @NonNull View viewGuideline) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.boxImage = boxImage;
    this.boxRoot = boxRoot;
    this.btnImgEdit = btnImgEdit;
    this.imgProfile = imgProfile;
    this.inputName = inputName;
    this.toolbar = toolbar;
    this.viewGuideline = viewGuideline;
  }

  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertMainCareerEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertMainCareerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the BottomSheetLayout root itself is returned and passed to
    // bind.
    View root = inflater.inflate(R.layout.activity_expert_main_career_edit, parent, false);
    if (attachToParent) {
      // A null parent fails here when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertMainCareerEditBinding bind(@NonNull View rootView) {
    // Taken from the root without any lookup, so this cast runs before the labeled block. A root
    // of the wrong type fails with ClassCastException before any child is checked.
    BottomSheetLayout bottomSheet = (BottomSheetLayout) rootView;

    int id;
    // The children are checked in the order box_image, box_root, btn_img_edit, img_profile,
    // input_name, toolbar, view_guideline. The first absent one is the id reported.
    missingId: {
      id = R.id.box_image;
      ConstraintLayout boxImage = (ConstraintLayout) rootView.findViewById(id);
      if (boxImage == null) {
        break missingId;
      }

      id = R.id.box_root;
      RelativeLayout boxRoot = (RelativeLayout) rootView.findViewById(id);
      if (boxRoot == null) {
        break missingId;
      }

      id = R.id.btn_img_edit;
      ImageView btnImgEdit = (ImageView) rootView.findViewById(id);
      if (btnImgEdit == null) {
        break missingId;
      }

      id = R.id.img_profile;
      RoundedImageView imgProfile = (RoundedImageView) rootView.findViewById(id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.input_name;
      SingleLineInputTextField inputName = (SingleLineInputTextField) rootView.findViewById(id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a View because it is handed to ToolbarBinding.bind next.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is built as soon as the toolbar view is found, before view_guideline is
      // checked. If view_guideline is then missing, this binding is dropped and the exception is
      // thrown anyway.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.view_guideline;
      View viewGuideline = rootView.findViewById(id);
      if (viewGuideline == null) {
        break missingId;
      }

      return new ExpertMainCareerEditBinding((BottomSheetLayout) rootView, bottomSheet, boxImage,
          boxRoot, btnImgEdit, imgProfile, inputName, binding_toolbar, viewGuideline);
    }
    // The name comes from whichever id was last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
