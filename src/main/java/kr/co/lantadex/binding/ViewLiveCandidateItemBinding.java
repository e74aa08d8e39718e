/*
 * Holds the views of the view_live_candidate_item layout: a RelativeLayout root, a content box, a
 * select area, a SilentCheckBox, a card image, and company and name text views. bind looks up six
 * ids in order and reuses the root itself as boxRoot. It then builds the holder, or throws a
 * NullPointerException naming the first missing id; inflate only creates the layout and calls
 * bind.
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

import com.dranotra.designsystem.component.legacy.SilentCheckBox;

import kr.co.lantadex.R;

public final class ViewLiveCandidateItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout boxContent;

  /**
   * The same object as the root returned by getRoot, not a child found by id.
   */
  @NonNull
  public final RelativeLayout boxRoot;

  @NonNull
  public final View boxSelect;

  /**
   * bind only requires some view with the checkbox id; a view of a type other than SilentCheckBox
   * fails the assignment's cast with ClassCastException.
   */
  @NonNull
  public final SilentCheckBox checkbox;

  @NonNull
  public final ImageView imgCard;

  @NonNull
  public final TextView txtCompany;

  @NonNull
  public final TextView txtName;

  private ViewLiveCandidateItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout boxContent, @NonNull RelativeLayout boxRoot, @NonNull View boxSelect,
      @NonNull SilentCheckBox checkbox, @NonNull ImageView imgCard, @NonNull TextView txtCompany,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.boxContent = boxContent;
    this.boxRoot = boxRoot;
    this.boxSelect = boxSelect;
    this.checkbox = checkbox;
    this.imgCard = imgCard;
    this.txtCompany = txtCompany;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveCandidateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveCandidateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and then added by hand, so the returned root is this layout's
    // view. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_live_candidate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveCandidateItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.box_content;
      LinearLayout boxContent = rootView.findViewById(id);
      if (boxContent == null) {
        break missingId;
      }

      // The root is cast here, before box_select is checked. A root that is not a RelativeLayout
      // therefore throws ClassCastException even if later ids are missing.
      RelativeLayout boxRoot = (RelativeLayout) rootView;

      id = R.id.box_select;
      View boxSelect = rootView.findViewById(id);
      if (boxSelect == null) {
        break missingId;
      }

      id = R.id.checkbox;
      SilentCheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.img_card;
      ImageView imgCard = rootView.findViewById(id);
      if (imgCard == null) {
        break missingId;
      }

      id = R.id.txt_company;
      TextView txtCompany = rootView.findViewById(id);
      if (txtCompany == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      // The first argument and boxRoot are the same view, cast twice.
      return new ViewLiveCandidateItemBinding((RelativeLayout) rootView, boxContent, boxRoot,
          boxSelect, checkbox, imgCard, txtCompany, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
