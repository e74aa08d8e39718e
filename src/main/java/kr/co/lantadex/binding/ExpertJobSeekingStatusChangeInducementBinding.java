/*
 * Gives typed access to the seven required views of the
 * activity_expert_job_seeking_status_change_inducement layout. The inflate overloads create the
 * layout and defer to bind. bind looks up each child by id, casts it, and builds an instance whose
 * root is the ConstraintLayout itself. The first lookup that comes back null ends binding with a
 * NullPointerException naming that id, so a partly bound instance is never returned.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dranotra.designsystem.component.button.BigButton;

import kr.co.lantadex.R;

public final class ExpertJobSeekingStatusChangeInducementBinding implements ViewBinding {
  /**
   * Private so that callers reach the root only through getRoot, which returns it as a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final BigButton btnConfirm;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView txtGuide;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  private ExpertJobSeekingStatusChangeInducementBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull ImageView btnClose,
      @NonNull BigButton btnConfirm, @NonNull ImageView image, @NonNull TextView txtGuide,
      @NonNull TextView txtMessage, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.animation = animation;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.image = image;
    this.txtGuide = txtGuide;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertJobSeekingStatusChangeInducementBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller is responsible for placing the
    // returned root in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertJobSeekingStatusChangeInducementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned View is the layout root that bind
    // expects, while parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_expert_job_seeking_status_change_inducement, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertJobSeekingStatusChangeInducementBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it identifies exactly the view that was not
    // found.
    int id;
    // The views are checked in a fixed order, from animation to txt_title. Only the first missing
    // one is reported, even if several are absent.
    missingId: {
      id = R.id.animation;
      LottieAnimationView animation = (LottieAnimationView) rootView.findViewById(id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = (ImageView) rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      BigButton btnConfirm = (BigButton) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.txt_guide;
      TextView txtGuide = (TextView) rootView.findViewById(id);
      if (txtGuide == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = (TextView) rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if bind is handed a view that is not a
      // ConstraintLayout.
      return new ExpertJobSeekingStatusChangeInducementBinding((ConstraintLayout) rootView,
          animation, btnClose, btnConfirm, image, txtGuide, txtMessage, txtTitle);
    }
    // Converts the failing integer id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
