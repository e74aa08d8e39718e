/*
 * Binds the views of the activity_expert_enhancement_main_career_description layout. These are an
 * app bar, a guide box with title, contents and tip texts, a multi-line input with count and
 * helper texts, a complete button, a scroll view and a title. inflate creates the layout and hands
 * its root to bind. bind looks up all eleven required ids in order and builds the immutable holder
 * only when every one is present; otherwise it throws, naming the first absent id.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.appbar.AppBar;
import com.dranotra.designsystem.component.button.BigButton;
import com.dranotra.designsystem.component.input2.Input2TextMulti;

import kr.co.lantadex.R;

public final class ActivityExpertEnhancementMainCareerDescriptionBinding implements ViewBinding {
  /**
   * Same object as the view given to bind, cast to ConstraintLayout only after all child lookups
   * succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final ConstraintLayout boxGuide;

  @NonNull
  public final BigButton btnComplete;

  @NonNull
  public final Input2TextMulti inputDescription;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView txtDescriptionCount;

  @NonNull
  public final TextView txtDescriptionHelper;

  @NonNull
  public final TextView txtGuideContents;

  @NonNull
  public final TextView txtGuideTip;

  @NonNull
  public final TextView txtGuideTitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so a binding exists only after bind has verified every view.
   */
  private ActivityExpertEnhancementMainCareerDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBar appBar, @NonNull ConstraintLayout boxGuide, @NonNull BigButton btnComplete,
      @NonNull Input2TextMulti inputDescription, @NonNull ScrollView scrollView,
      @NonNull TextView txtDescriptionCount, @NonNull TextView txtDescriptionHelper,
      @NonNull TextView txtGuideContents, @NonNull TextView txtGuideTip,
      @NonNull TextView txtGuideTitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.boxGuide = boxGuide;
    this.btnComplete = btnComplete;
    this.inputDescription = inputDescription;
    this.scrollView = scrollView;
    this.txtDescriptionCount = txtDescriptionCount;
    this.txtDescriptionHelper = txtDescriptionHelper;
    this.txtGuideContents = txtGuideContents;
    this.txtGuideTip = txtGuideTip;
    this.txtGuideTitle = txtGuideTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflate: with no parent, no layout params are derived and nothing is attached.
   */
  @NonNull
  public static ActivityExpertEnhancementMainCareerDescriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. The inflater itself is never asked to attach,
   * so the root it returns is the layout's own top view, which is what bind expects.
   */
  @NonNull
  public static ActivityExpertEnhancementMainCareerDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_expert_enhancement_main_career_description, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so the view stays in parent even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the ids from app_bar to txt_title, and each failing lookup breaks out with id still set
   * to that id. Example: a layout without txt_guide_tip passes the first eight checks, breaks with
   * id equal to R.id.txt_guide_tip, and the thrown message ends with that resource's name.
   */
  @NonNull
  public static ActivityExpertEnhancementMainCareerDescriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = (AppBar) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.box_guide;
      ConstraintLayout boxGuide = (ConstraintLayout) rootView.findViewById(id);
      if (boxGuide == null) {
        break missingId;
      }

      id = R.id.btn_complete;
      BigButton btnComplete = (BigButton) rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.input_description;
      // If a view with this id is not an Input2TextMulti, the cast fails with ClassCastException
      // instead of the missing-view error.
      Input2TextMulti inputDescription = (Input2TextMulti) rootView.findViewById(id);
      if (inputDescription == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = (ScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txt_description_count;
      TextView txtDescriptionCount = (TextView) rootView.findViewById(id);
      if (txtDescriptionCount == null) {
        break missingId;
      }

      id = R.id.txt_description_helper;
      TextView txtDescriptionHelper = (TextView) rootView.findViewById(id);
      if (txtDescriptionHelper == null) {
        break missingId;
      }

      id = R.id.txt_guide_contents;
      TextView txtGuideContents = (TextView) rootView.findViewById(id);
      if (txtGuideContents == null) {
        break missingId;
      }

      id = R.id.txt_guide_tip;
      TextView txtGuideTip = (TextView) rootView.findViewById(id);
      if (txtGuideTip == null) {
        break missingId;
      }

      id = R.id.txt_guide_title;
      TextView txtGuideTitle = (TextView) rootView.findViewById(id);
      if (txtGuideTitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ActivityExpertEnhancementMainCareerDescriptionBinding((ConstraintLayout) rootView,
          appBar, boxGuide, btnComplete, inputDescription, scrollView, txtDescriptionCount,
          txtDescriptionHelper, txtGuideContents, txtGuideTip, txtGuideTitle, txtTitle);
    }
    // Only reached via break; the int id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
