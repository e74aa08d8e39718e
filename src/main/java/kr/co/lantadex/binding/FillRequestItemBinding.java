/*
 * Binds the item layout whose LinearLayout root holds a job-offer box, a title box, a company
 * logo, a new-badge image and three text views, and exposes each of them as a final field. inflate
 * creates the tree and hands its root to bind. bind resolves the seven children in field order,
 * stops at the first missing one and throws with its name, and calls the private constructor only
 * when all seven resolve.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.career.CareerCompanyLogo;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.textview.CharacterWrapTextView;

public final class FillRequestItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout boxJobOffer;

  @NonNull
  public final ConstraintLayout boxTitle;

  @NonNull
  public final CareerCompanyLogo imgCompanyLogo;

  @NonNull
  public final ImageView imgNewBadge;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final CharacterWrapTextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  private FillRequestItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout boxJobOffer, @NonNull ConstraintLayout boxTitle,
      @NonNull CareerCompanyLogo imgCompanyLogo, @NonNull ImageView imgNewBadge,
      @NonNull TextView txtDate, @NonNull CharacterWrapTextView txtMessage,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.boxJobOffer = boxJobOffer;
    this.boxTitle = boxTitle;
    this.imgCompanyLogo = imgCompanyLogo;
    this.imgNewBadge = imgNewBadge;
    this.txtDate = txtDate;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FillRequestItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FillRequestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false lets the parent shape the root's
    // layout params while still returning the root itself. It is then added manually when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_fill_request_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FillRequestItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared throw. Because id is updated
    // just before each lookup, a missing txt_date makes the exception name txt_date rather than an
    // earlier view.
    missingId: {
      id = R.id.box_job_offer;
      RelativeLayout boxJobOffer = rootView.findViewById(id);
      if (boxJobOffer == null) {
        break missingId;
      }

      id = R.id.box_title;
      ConstraintLayout boxTitle = rootView.findViewById(id);
      if (boxTitle == null) {
        break missingId;
      }

      id = R.id.img_company_logo;
      CareerCompanyLogo imgCompanyLogo = rootView.findViewById(id);
      if (imgCompanyLogo == null) {
        break missingId;
      }

      id = R.id.img_new_badge;
      ImageView imgNewBadge = rootView.findViewById(id);
      if (imgNewBadge == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_message;
      CharacterWrapTextView txtMessage = rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. Any other root type fails
      // with a ClassCastException before a binding exists.
      return new FillRequestItemBinding((LinearLayout) rootView, boxJobOffer, boxTitle,
          imgCompanyLogo, imgNewBadge, txtDate, txtMessage, txtTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
