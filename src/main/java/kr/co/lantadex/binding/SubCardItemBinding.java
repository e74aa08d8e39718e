/*
 * Binds a sub-card row whose CardView root wraps a card box, a card image and three text views.
 * bind checks box_card, then takes the root itself as boxRoot, then checks the image and the three
 * texts in order. The first id not found ends the block and is reported by its resource name.
 * Every field of a returned instance is non-null, and rootView and boxRoot are the same CardView.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class SubCardItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout boxCard;

  /**
   * Same object as rootView; it is exposed under this name but never looked up.
   */
  @NonNull
  public final CardView boxRoot;

  @NonNull
  public final ImageView imgCard;

  @NonNull
  public final TextView txtCompany;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtPosition;

  private SubCardItemBinding(@NonNull CardView rootView, @NonNull RelativeLayout boxCard,
      @NonNull CardView boxRoot, @NonNull ImageView imgCard, @NonNull TextView txtCompany,
      @NonNull TextView txtDate, @NonNull TextView txtPosition) {
    this.rootView = rootView;
    this.boxCard = boxCard;
    this.boxRoot = boxRoot;
    this.imgCard = imgCard;
    this.txtCompany = txtCompany;
    this.txtDate = txtDate;
    this.txtPosition = txtPosition;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout params. attachToParent true then adds the root and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_sub_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubCardItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.box_card;
      RelativeLayout boxCard = rootView.findViewById(id);
      if (boxCard == null) {
        break missingId;
      }

      // The cast happens after box_card is confirmed. A non-CardView root that has box_card
      // therefore throws ClassCastException rather than the missing-view error.
      CardView boxRoot = (CardView) rootView;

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

      id = R.id.txt_date;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_position;
      TextView txtPosition = rootView.findViewById(id);
      if (txtPosition == null) {
        break missingId;
      }

      return new SubCardItemBinding((CardView) rootView, boxCard, boxRoot, imgCard, txtCompany,
          txtDate, txtPosition);
    }
    // For example, if img_card and txt_company are present but txt_date is absent, id is
    // R.id.txt_date and txt_position is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
