/*
 * Binds the activity_expert_search_career_guide layout to typed fields under a LinearLayout root.
 * The fields are an app bar, a guide image, title and description texts, and two text-view buttons
 * for searching and for never showing the guide again. The inflate overloads create the layout and
 * defer to bind. bind finds the six children by id in order and throws a NullPointerException
 * naming the first one that is absent.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.appbar.AppBar;

import kr.co.lantadex.R;

public final class ExpertSearchCareerGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBar appBar;

  /**
   * A TextView used as a button; its click handling is set by callers, not here.
   */
  @NonNull
  public final TextView btnNeverShowAgain;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final ImageView imgGuide;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  private ExpertSearchCareerGuideBinding(@NonNull LinearLayout rootView, @NonNull AppBar appBar,
      @NonNull TextView btnNeverShowAgain, @NonNull TextView btnSearch, @NonNull ImageView imgGuide,
      @NonNull TextView txtDescription, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnNeverShowAgain = btnNeverShowAgain;
    this.btnSearch = btnSearch;
    this.imgGuide = imgGuide;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertSearchCareerGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertSearchCareerGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned View is the LinearLayout root bind expects.
    View root = inflater.inflate(R.layout.activity_expert_search_career_guide, parent, false);
    if (attachToParent) {
      // attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertSearchCareerGuideBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was not found.
    int id;
    // The views are checked in the order app_bar, btn_never_show_again, btn_search, img_guide,
    // txt_description, txt_title; reaching the return means all were found.
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = (AppBar) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_never_show_again;
      TextView btnNeverShowAgain = (TextView) rootView.findViewById(id);
      if (btnNeverShowAgain == null) {
        break missingId;
      }

      id = R.id.btn_search;
      TextView btnSearch = (TextView) rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.img_guide;
      ImageView imgGuide = (ImageView) rootView.findViewById(id);
      if (imgGuide == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = (TextView) rootView.findViewById(id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a LinearLayout.
      return new ExpertSearchCareerGuideBinding((LinearLayout) rootView, appBar,
          btnNeverShowAgain, btnSearch, imgGuide, txtDescription, txtTitle);
    }
    // The exception carries the resource name of the failed id, such as "<package>:id/img_guide".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
