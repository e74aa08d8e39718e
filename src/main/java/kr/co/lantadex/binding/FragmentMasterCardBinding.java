/*
 * Binds the fragment_master_card layout, whose root is a BottomSheetLayout holding card boxes, an
 * image pager host, a fragment container, an edit button, a scroll view and text views. inflate
 * builds the tree from the layout resource and passes it to bind. bind first casts the root to the
 * bottom-sheet type, then resolves each remaining view by id and throws on the first one missing.
 * The resulting fields are final, so each binding keeps the views it found at creation.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dranotra.designsystem.component.button.MediumButton;
import com.flipboard.bottomsheet.BottomSheetLayout;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.NestedScrollableHost;

public final class FragmentMasterCardBinding implements ViewBinding {
  /**
   * Same instance as bottomSheet; both come from casting the view passed to bind.
   */
  @NonNull
  private final BottomSheetLayout rootView;

  /**
   * Not looked up by id: it is the root view cast to BottomSheetLayout, so it is identical to
   * getRoot().
   */
  @NonNull
  public final BottomSheetLayout bottomSheet;

  @NonNull
  public final ConstraintLayout boxCard;

  /**
   * Typed as the custom NestedScrollableHost, so the view with id box_card_images must be of that
   * class or bind fails with a cast error.
   */
  @NonNull
  public final NestedScrollableHost boxCardImages;

  @NonNull
  public final ConstraintLayout boxCardInformation;

  @NonNull
  public final ConstraintLayout boxChangeInducement;

  @NonNull
  public final FrameLayout boxFragment;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View boxImageBottomSpace;

  @NonNull
  public final LinearLayout boxRegistrationInducement;

  @NonNull
  public final RelativeLayout boxRoot;

  @NonNull
  public final MediumButton btnEdit;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView txtChangeCard;

  @NonNull
  public final TextView txtRegisteredAt;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private FragmentMasterCardBinding(@NonNull BottomSheetLayout rootView,
      @NonNull BottomSheetLayout bottomSheet, @NonNull ConstraintLayout boxCard,
      @NonNull NestedScrollableHost boxCardImages,
      @NonNull ConstraintLayout boxCardInformation,
      @NonNull ConstraintLayout boxChangeInducement, @NonNull FrameLayout boxFragment,
      @NonNull View boxImageBottomSpace, @NonNull LinearLayout boxRegistrationInducement,
      @NonNull RelativeLayout boxRoot, @NonNull MediumButton btnEdit,
      @NonNull NestedScrollView scrollView, @NonNull TextView txtChangeCard,
      @NonNull TextView txtRegisteredAt, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.boxCard = boxCard;
    this.boxCardImages = boxCardImages;
    this.boxCardInformation = boxCardInformation;
    this.boxChangeInducement = boxChangeInducement;
    this.boxFragment = boxFragment;
    this.boxImageBottomSpace = boxImageBottomSpace;
    this.boxRegistrationInducement = boxRegistrationInducement;
    this.boxRoot = boxRoot;
    this.btnEdit = btnEdit;
    this.scrollView = scrollView;
    this.txtChangeCard = txtChangeCard;
    this.txtRegisteredAt = txtRegisteredAt;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMasterCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMasterCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to parent while
    // still returning the root itself for bind. attachToParent true needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_master_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMasterCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // before any missing id can be reported. id is still unassigned here, but the cast never
      // breaks out of the block, so that value is never read.
      BottomSheetLayout bottomSheet = (BottomSheetLayout) rootView;

      id = R.id.box_card;
      // Each lookup first stores its id so that a later break leaves id naming the view that was
      // not found.
      ConstraintLayout boxCard = rootView.findViewById(id);
      if (boxCard == null) {
        break missingId;
      }

      id = R.id.box_card_images;
      NestedScrollableHost boxCardImages = rootView.findViewById(id);
      if (boxCardImages == null) {
        break missingId;
      }

      id = R.id.box_card_information;
      ConstraintLayout boxCardInformation = rootView.findViewById(id);
      if (boxCardInformation == null) {
        break missingId;
      }

      id = R.id.box_change_inducement;
      ConstraintLayout boxChangeInducement = rootView.findViewById(id);
      if (boxChangeInducement == null) {
        break missingId;
      }

      id = R.id.box_fragment;
      FrameLayout boxFragment = rootView.findViewById(id);
      if (boxFragment == null) {
        break missingId;
      }

      id = R.id.box_image_bottom_space;
      View boxImageBottomSpace = rootView.findViewById(id);
      if (boxImageBottomSpace == null) {
        break missingId;
      }

      id = R.id.box_registration_inducement;
      LinearLayout boxRegistrationInducement = rootView.findViewById(id);
      if (boxRegistrationInducement == null) {
        break missingId;
      }

      id = R.id.box_root;
      RelativeLayout boxRoot = rootView.findViewById(id);
      if (boxRoot == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      // Typed as MediumButton from the design-system library, so the view with id btn_edit must be
      // that class or bind fails with a cast error.
      MediumButton btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txt_change_card;
      TextView txtChangeCard = rootView.findViewById(id);
      if (txtChangeCard == null) {
        break missingId;
      }

      id = R.id.txt_registered_at;
      TextView txtRegisteredAt = rootView.findViewById(id);
      if (txtRegisteredAt == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; it is the same object already held as
      // bottomSheet.
      return new FragmentMasterCardBinding((BottomSheetLayout) rootView, bottomSheet, boxCard,
          boxCardImages, boxCardInformation, boxChangeInducement, boxFragment, boxImageBottomSpace,
          boxRegistrationInducement, boxRoot, btnEdit, scrollView, txtChangeCard, txtRegisteredAt,
          viewPager);
    }
    // Reached only through a break. For example, if every view up to btn_edit is found but
    // scroll_view is not, id is R.id.scroll_view and its resource name is in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
