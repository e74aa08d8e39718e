/*
 * Binds the view_team_map_bottom_sheet layout, rooted at a LinearLayout, to typed fields. One of
 * these fields is a nested MapCardItemBinding rather than a plain view. bind looks up each id in
 * turn and wraps the box_map_card_item view with MapCardItemBinding.bind as soon as that view is
 * found. It throws NullPointerException with the resource name of the first missing id.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.legacy.SilentRadioButton;

import kr.co.lantadex.R;

public final class TeamMapBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout boxCard;

  /**
   * This holds the nested binding built from the box_map_card_item view, so that view's children
   * are reached through this object.
   */
  @NonNull
  public final MapCardItemBinding boxMapCardItem;

  @NonNull
  public final LinearLayout btnList;

  @NonNull
  public final LinearLayout btnShowCompany;

  @NonNull
  public final SilentRadioButton radioCompany;

  private TeamMapBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout boxCard,
      @NonNull MapCardItemBinding boxMapCardItem, @NonNull LinearLayout btnList,
      @NonNull LinearLayout btnShowCompany, @NonNull SilentRadioButton radioCompany) {
    this.rootView = rootView;
    this.boxCard = boxCard;
    this.boxMapCardItem = boxMapCardItem;
    this.btnList = btnList;
    this.btnShowCompany = btnShowCompany;
    this.radioCompany = radioCompany;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamMapBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamMapBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_team_map_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamMapBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.box_card;
      LinearLayout boxCard = rootView.findViewById(id);
      if (boxCard == null) {
        break missingId;
      }

      id = R.id.box_map_card_item;
      // The view is kept as a plain View because it is only handed to MapCardItemBinding.bind.
      View boxMapCardItem = rootView.findViewById(id);
      if (boxMapCardItem == null) {
        break missingId;
      }
      // The nested binding is built before btn_list and the remaining ids are checked, so anything
      // it raises surfaces ahead of a later missing id.
      MapCardItemBinding binding_boxMapCardItem = MapCardItemBinding.bind(boxMapCardItem);

      id = R.id.btn_list;
      LinearLayout btnList = rootView.findViewById(id);
      if (btnList == null) {
        break missingId;
      }

      id = R.id.btn_show_company;
      LinearLayout btnShowCompany = rootView.findViewById(id);
      if (btnShowCompany == null) {
        break missingId;
      }

      id = R.id.radio_company;
      // The lookup is cast to the design-system SilentRadioButton, so a stock RadioButton with
      // this id throws ClassCastException.
      SilentRadioButton radioCompany = rootView.findViewById(id);
      if (radioCompany == null) {
        break missingId;
      }

      return new TeamMapBottomSheetBinding((LinearLayout) rootView, boxCard, binding_boxMapCardItem,
          btnList, btnShowCompany, radioCompany);
    }
    // For example, if box_card and box_map_card_item resolve but btn_list does not, the message
    // ends with id/btn_list. The nested binding that was already built is then dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
