/*
 * Binds the view_greeting_candidate_item layout, a RelativeLayout row holding a content box, a
 * selection view, a SilentCheckBox, a card image and two text views. inflate builds the layout and
 * delegates to bind. bind looks up each child in field order and either returns a fully populated
 * instance or throws, naming the first absent ID. boxRoot and rootView end up as the same
 * RelativeLayout object.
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

public final class GreetingCandidateItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout boxContent;

  @NonNull
  public final RelativeLayout boxRoot;

  @NonNull
  public final View boxSelect;

  @NonNull
  public final SilentCheckBox checkbox;

  @NonNull
  public final ImageView imgCard;

  @NonNull
  public final TextView txtCompany;

  @NonNull
  public final TextView txtName;

  private GreetingCandidateItemBinding(@NonNull RelativeLayout rootView,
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
  public static GreetingCandidateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container to build layout params from, so the root's
    // layout attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreetingCandidateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_greeting_candidate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreetingCandidateItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.box_content;
      LinearLayout boxContent = rootView.findViewById(id);
      if (boxContent == null) {
        break missingId;
      }

      // boxRoot is the layout root itself, so it needs no lookup or null check. It cannot be
      // missing once the cast succeeds.
      RelativeLayout boxRoot = (RelativeLayout) rootView;

      // id is reassigned before each lookup and is the only record of which view failed. A new
      // lookup added without updating it would report the wrong name.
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

      // Reaching this return means all six findViewById calls found a view, which is why every
      // field can be @NonNull.
      return new GreetingCandidateItemBinding((RelativeLayout) rootView, boxContent, boxRoot,
          boxSelect, checkbox, imgCard, txtCompany, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
