/*
 * Gives typed access to the camera preview layout. inflate builds it from
 * R.layout.view_camera_preview and passes the root to bind. bind resolves thirteen child ids in
 * field order and reuses the root as boxRootContainer. The private constructor then stores
 * fourteen final fields besides rootView. The fields cover a top and a bottom menu box, an
 * add-back box and TextView, ImageView controls for close, crop, filter and rotate, retake and
 * confirm Buttons, a pager with its CirclePageIndicator, and a direction TextView.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.boxbutton.Button;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.pager.CirclePageIndicator;
import kr.co.lantadex.ui.common.view.pager.ExtendedViewPager;

public final class CameraPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout boxAddBack;

  @NonNull
  public final LinearLayout boxPreviewBottomMenu;

  @NonNull
  public final RelativeLayout boxPreviewTopMenu;

  /**
   * Refers to the same RelativeLayout as rootView and getRoot, not to a child found by id.
   */
  @NonNull
  public final RelativeLayout boxRootContainer;

  @NonNull
  public final TextView btnAddBack;

  /**
   * btnConfirm and btnRetake use the imported design-system Button class, not
   * android.widget.Button. The crop, filter, rotate and close controls are plain ImageViews.
   */
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView btnCrop;

  @NonNull
  public final ImageView btnFilter;

  @NonNull
  public final Button btnRetake;

  @NonNull
  public final ImageView btnRotate;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final ExtendedViewPager pagerPreview;

  @NonNull
  public final TextView txtPreviewDirection;

  /**
   * Parameters follow the same order as the lookups in bind. Several share a type, such as four
   * ImageViews and two TextViews, so swapping two of them would still compile but would point
   * fields at the wrong views.
   */
  private CameraPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout boxAddBack, @NonNull LinearLayout boxPreviewBottomMenu,
      @NonNull RelativeLayout boxPreviewTopMenu, @NonNull RelativeLayout boxRootContainer,
      @NonNull TextView btnAddBack, @NonNull Button btnConfirm, @NonNull ImageView btnCrop,
      @NonNull ImageView btnFilter, @NonNull Button btnRetake, @NonNull ImageView btnRotate,
      @NonNull ImageView imgClose, @NonNull CirclePageIndicator indicator,
      @NonNull ExtendedViewPager pagerPreview, @NonNull TextView txtPreviewDirection) {
    this.rootView = rootView;
    this.boxAddBack = boxAddBack;
    this.boxPreviewBottomMenu = boxPreviewBottomMenu;
    this.boxPreviewTopMenu = boxPreviewTopMenu;
    this.boxRootContainer = boxRootContainer;
    this.btnAddBack = btnAddBack;
    this.btnConfirm = btnConfirm;
    this.btnCrop = btnCrop;
    this.btnFilter = btnFilter;
    this.btnRetake = btnRetake;
    this.btnRotate = btnRotate;
    this.imgClose = imgClose;
    this.indicator = indicator;
    this.pagerPreview = pagerPreview;
    this.txtPreviewDirection = txtPreviewDirection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, while a non-null parent still supplies the
    // layout params; attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.view_camera_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraPreviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // The first id that fails ends the search. For example, if btn_crop and pager_preview are both
    // absent, only btn_crop is reported.
    missingId: {
      id = R.id.box_add_back;
      LinearLayout boxAddBack = rootView.findViewById(id);
      if (boxAddBack == null) {
        break missingId;
      }

      id = R.id.box_preview_bottom_menu;
      LinearLayout boxPreviewBottomMenu = rootView.findViewById(id);
      if (boxPreviewBottomMenu == null) {
        break missingId;
      }

      id = R.id.box_preview_top_menu;
      RelativeLayout boxPreviewTopMenu = rootView.findViewById(id);
      if (boxPreviewTopMenu == null) {
        break missingId;
      }

      // This is taken from the cast root, so id is not reassigned here; a later miss at
      // btn_add_back still reports btn_add_back.
      RelativeLayout boxRootContainer = (RelativeLayout) rootView;

      id = R.id.btn_add_back;
      TextView btnAddBack = rootView.findViewById(id);
      if (btnAddBack == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      // If the view with this id is not the design-system Button, the assignment throws
      // ClassCastException rather than reaching the missing-view error.
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_crop;
      ImageView btnCrop = rootView.findViewById(id);
      if (btnCrop == null) {
        break missingId;
      }

      id = R.id.btn_filter;
      ImageView btnFilter = rootView.findViewById(id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btn_retake;
      Button btnRetake = rootView.findViewById(id);
      if (btnRetake == null) {
        break missingId;
      }

      id = R.id.btn_rotate;
      ImageView btnRotate = rootView.findViewById(id);
      if (btnRotate == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.indicator;
      CirclePageIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pager_preview;
      // The pager and the indicator are both required, so a layout that drops either one makes
      // bind throw before any binding exists.
      ExtendedViewPager pagerPreview = rootView.findViewById(id);
      if (pagerPreview == null) {
        break missingId;
      }

      id = R.id.txt_preview_direction;
      TextView txtPreviewDirection = rootView.findViewById(id);
      if (txtPreviewDirection == null) {
        break missingId;
      }

      // The root cast appears both here and for boxRootContainer, so a root that is not a
      // RelativeLayout fails at the earlier cast.
      return new CameraPreviewBinding((RelativeLayout) rootView, boxAddBack, boxPreviewBottomMenu,
          boxPreviewTopMenu, boxRootContainer, btnAddBack, btnConfirm, btnCrop, btnFilter, btnRetake,
          btnRotate, imgClose, indicator, pagerPreview, txtPreviewDirection);
    }
    // Only reached through a break, so id always holds the last id that was searched for and came
    // back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
