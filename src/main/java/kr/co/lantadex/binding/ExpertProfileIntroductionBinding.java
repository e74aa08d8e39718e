/*
 * Binds the view_expert_profile_introduction layout, exposing its three required children as final
 * fields. inflate creates the tree and then calls bind. bind looks the children up one at a time
 * and stops at the first one missing. The binding keeps no state beyond these references and the
 * root.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.button.BigButton;
import com.dranotra.designsystem.component.profile.ProfileTabTitle;

import kr.co.lantadex.R;

public final class ExpertProfileIntroductionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BigButton btnEmpty;

  @NonNull
  public final ProfileTabTitle titleIntroduction;

  @NonNull
  public final TextView txtIntro;

  private ExpertProfileIntroductionBinding(@NonNull ConstraintLayout rootView,
      @NonNull BigButton btnEmpty, @NonNull ProfileTabTitle titleIntroduction,
      @NonNull TextView txtIntro) {
    this.rootView = rootView;
    this.btnEmpty = btnEmpty;
    this.titleIntroduction = titleIntroduction;
    this.txtIntro = txtIntro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertProfileIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent, so the returned root stands alone and
    // carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertProfileIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done separately below so that root is always the layout's own top view.
    View root = inflater.inflate(R.layout.view_expert_profile_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertProfileIntroductionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookups run in a fixed order: btn_empty, then title_introduction, then txt_intro. If several
    // are missing, only the first in that order is reported.
    missingId: {
      id = R.id.btn_empty;
      BigButton btnEmpty = rootView.findViewById(id);
      if (btnEmpty == null) {
        break missingId;
      }

      id = R.id.title_introduction;
      ProfileTabTitle titleIntroduction = rootView.findViewById(id);
      if (titleIntroduction == null) {
        break missingId;
      }

      id = R.id.txt_intro;
      TextView txtIntro = rootView.findViewById(id);
      if (txtIntro == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new ExpertProfileIntroductionBinding((ConstraintLayout) rootView, btnEmpty,
          titleIntroduction, txtIntro);
    }
    // The name lookup uses the same resources as the view, so the message shows the full resource
    // name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
