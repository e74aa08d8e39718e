/*
 * Gives typed, non-null access to the views of the activity_expert_enhancement layout: an app bar,
 * a confirm box and button, a web button, a title, and four groups of divider, image, check image
 * and text views named academic history, career year, main career description and skill, plus a
 * scroll view. A caller either inflates the layout through inflate, which always ends in bind, or
 * passes an already inflated root to bind directly. bind looks up every required id in a fixed
 * order and builds the instance only after all of them are found, so a constructed binding never
 * holds a null view. The first missing id aborts with an exception naming that id.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.appbar.AppBar;
import com.dranotra.designsystem.component.button.BigButton;
import com.dranotra.designsystem.component.button.MediumButton;

import kr.co.lantadex.R;

/**
 * Instances are immutable holders, and the only way to create one is through bind, since the
 * constructor is private.
 */
public final class ActivityExpertEnhancementBinding implements ViewBinding {
  /**
   * The inflated layout root itself, exposed only through getRoot; bind casts it to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final ConstraintLayout boxConfirm;

  @NonNull
  public final BigButton btnConfirm;

  @NonNull
  public final MediumButton btnInduceWeb;

  @NonNull
  public final View dividerAcademicHistory;

  @NonNull
  public final View dividerCareerYear;

  @NonNull
  public final View dividerMainCareerDescription;

  @NonNull
  public final View dividerSkill;

  @NonNull
  public final ImageView imgAcademicHistory;

  @NonNull
  public final ImageView imgCareerYear;

  @NonNull
  public final ImageView imgCheckAcademicHistory;

  @NonNull
  public final ImageView imgCheckCareerYear;

  @NonNull
  public final ImageView imgCheckMainCareerDescription;

  @NonNull
  public final ImageView imgCheckSkill;

  @NonNull
  public final ImageView imgMainCareerDescription;

  @NonNull
  public final ImageView imgSkill;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView txtAcademicHistory;

  @NonNull
  public final TextView txtCareerYear;

  @NonNull
  public final TextView txtInduceWebTitle;

  @NonNull
  public final TextView txtMainCareerDescription;

  @NonNull
  public final TextView txtSkill;

  @NonNull
  public final TextView txtTitle;

  private ActivityExpertEnhancementBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBar appBar, @NonNull ConstraintLayout boxConfirm, @NonNull BigButton btnConfirm,
      @NonNull MediumButton btnInduceWeb, @NonNull View dividerAcademicHistory,
      @NonNull View dividerCareerYear, @NonNull View dividerMainCareerDescription,
      @NonNull View dividerSkill, @NonNull ImageView imgAcademicHistory,
      @NonNull ImageView imgCareerYear, @NonNull ImageView imgCheckAcademicHistory,
      @NonNull ImageView imgCheckCareerYear, @NonNull ImageView imgCheckMainCareerDescription,
      @NonNull ImageView imgCheckSkill, @NonNull ImageView imgMainCareerDescription,
      @NonNull ImageView imgSkill, @NonNull ScrollView scrollView,
      @NonNull TextView txtAcademicHistory, @NonNull TextView txtCareerYear,
      @NonNull TextView txtInduceWebTitle, @NonNull TextView txtMainCareerDescription,
      @NonNull TextView txtSkill, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.boxConfirm = boxConfirm;
    this.btnConfirm = btnConfirm;
    this.btnInduceWeb = btnInduceWeb;
    this.dividerAcademicHistory = dividerAcademicHistory;
    this.dividerCareerYear = dividerCareerYear;
    this.dividerMainCareerDescription = dividerMainCareerDescription;
    this.dividerSkill = dividerSkill;
    this.imgAcademicHistory = imgAcademicHistory;
    this.imgCareerYear = imgCareerYear;
    this.imgCheckAcademicHistory = imgCheckAcademicHistory;
    this.imgCheckCareerYear = imgCheckCareerYear;
    this.imgCheckMainCareerDescription = imgCheckMainCareerDescription;
    this.imgCheckSkill = imgCheckSkill;
    this.imgMainCareerDescription = imgMainCareerDescription;
    this.imgSkill = imgSkill;
    this.scrollView = scrollView;
    this.txtAcademicHistory = txtAcademicHistory;
    this.txtCareerYear = txtCareerYear;
    this.txtInduceWebTitle = txtInduceWebTitle;
    this.txtMainCareerDescription = txtMainCareerDescription;
    this.txtSkill = txtSkill;
    this.txtTitle = txtTitle;
  }

  /**
   * Satisfies ViewBinding by returning the same view that was passed to bind, typed as
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is created detached and gets no layout params
   * from a container.
   */
  @NonNull
  public static ActivityExpertEnhancementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityExpertEnhancementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because LayoutInflater given true returns the parent
    // instead of the inflated view; passing parent still lets the inflater build the root's layout
    // params from it. Attaching is then done by hand, so bind always receives the layout's own
    // root.
    View root = inflater.inflate(R.layout.activity_expert_enhancement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Checks each required id in declaration order and returns a fully populated binding; any absent
   * id ends the labeled block early, and the method throws instead of returning. Example: if
   * img_skill is missing, every lookup before it succeeds, id holds R.id.img_skill at the break,
   * and the message names that resource.
   */
  @NonNull
  public static ActivityExpertEnhancementBinding bind(@NonNull View rootView) {
    // id is assigned just before each lookup so that, after a break, it still holds the id that
    // failed.
    int id;
    // A labeled block rather than a loop: break missingId jumps straight to the throw below and
    // skips the return.
    missingId: {
      id = R.id.app_bar;
      // findViewById searches rootView and its descendants; if a view with this id exists but is
      // of another type, the cast throws ClassCastException rather than the missing-view
      // exception.
      AppBar appBar = (AppBar) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.box_confirm;
      ConstraintLayout boxConfirm = (ConstraintLayout) rootView.findViewById(id);
      if (boxConfirm == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      BigButton btnConfirm = (BigButton) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_induce_web;
      MediumButton btnInduceWeb = (MediumButton) rootView.findViewById(id);
      if (btnInduceWeb == null) {
        break missingId;
      }

      id = R.id.divider_academic_history;
      // No cast here: the divider fields are typed View, so whatever view carries this id is
      // accepted.
      View dividerAcademicHistory = rootView.findViewById(id);
      if (dividerAcademicHistory == null) {
        break missingId;
      }

      id = R.id.divider_career_year;
      View dividerCareerYear = rootView.findViewById(id);
      if (dividerCareerYear == null) {
        break missingId;
      }

      id = R.id.divider_main_career_description;
      View dividerMainCareerDescription = rootView.findViewById(id);
      if (dividerMainCareerDescription == null) {
        break missingId;
      }

      id = R.id.divider_skill;
      View dividerSkill = rootView.findViewById(id);
      if (dividerSkill == null) {
        break missingId;
      }

      id = R.id.img_academic_history;
      ImageView imgAcademicHistory = (ImageView) rootView.findViewById(id);
      if (imgAcademicHistory == null) {
        break missingId;
      }

      id = R.id.img_career_year;
      ImageView imgCareerYear = (ImageView) rootView.findViewById(id);
      if (imgCareerYear == null) {
        break missingId;
      }

      id = R.id.img_check_academic_history;
      ImageView imgCheckAcademicHistory = (ImageView) rootView.findViewById(id);
      if (imgCheckAcademicHistory == null) {
        break missingId;
      }

      id = R.id.img_check_career_year;
      ImageView imgCheckCareerYear = (ImageView) rootView.findViewById(id);
      if (imgCheckCareerYear == null) {
        break missingId;
      }

      id = R.id.img_check_main_career_description;
      ImageView imgCheckMainCareerDescription = (ImageView) rootView.findViewById(id);
      if (imgCheckMainCareerDescription == null) {
        break missingId;
      }

      id = R.id.img_check_skill;
      ImageView imgCheckSkill = (ImageView) rootView.findViewById(id);
      if (imgCheckSkill == null) {
        break missingId;
      }

      id = R.id.img_main_career_description;
      ImageView imgMainCareerDescription = (ImageView) rootView.findViewById(id);
      if (imgMainCareerDescription == null) {
        break missingId;
      }

      id = R.id.img_skill;
      ImageView imgSkill = (ImageView) rootView.findViewById(id);
      if (imgSkill == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = (ScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txt_academic_history;
      TextView txtAcademicHistory = (TextView) rootView.findViewById(id);
      if (txtAcademicHistory == null) {
        break missingId;
      }

      id = R.id.txt_career_year;
      TextView txtCareerYear = (TextView) rootView.findViewById(id);
      if (txtCareerYear == null) {
        break missingId;
      }

      id = R.id.txt_induce_web_title;
      TextView txtInduceWebTitle = (TextView) rootView.findViewById(id);
      if (txtInduceWebTitle == null) {
        break missingId;
      }

      id = R.id.txt_main_career_description;
      TextView txtMainCareerDescription = (TextView) rootView.findViewById(id);
      if (txtMainCareerDescription == null) {
        break missingId;
      }

      id = R.id.txt_skill;
      TextView txtSkill = (TextView) rootView.findViewById(id);
      if (txtSkill == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // rootView is cast only now, after all lookups, so a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new ActivityExpertEnhancementBinding((ConstraintLayout) rootView, appBar, boxConfirm,
          btnConfirm, btnInduceWeb, dividerAcademicHistory, dividerCareerYear,
          dividerMainCareerDescription, dividerSkill, imgAcademicHistory, imgCareerYear,
          imgCheckAcademicHistory, imgCheckCareerYear, imgCheckMainCareerDescription, imgCheckSkill,
          imgMainCareerDescription, imgSkill, scrollView, txtAcademicHistory, txtCareerYear,
          txtInduceWebTitle, txtMainCareerDescription, txtSkill, txtTitle);
    }
    // Reached only through a break. getResourceName turns the failing int id into its full
    // resource name for the message, and throws Resources.NotFoundException if the resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals that a required view was absent; no partial binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
