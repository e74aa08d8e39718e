/*
 * Wraps the inflated fragment_expert_extra_introduction layout in an object whose final fields
 * point at fifteen of its child views, so callers can reach them without repeated lookups. Both
 * inflate overloads build the view tree and pass it to bind, and bind can also be called on its
 * own with a tree that already exists. bind looks up every child by id in a fixed order and stops
 * at the first one it cannot find, throwing a NullPointerException that names that id, so an
 * instance exists only when every lookup succeeded. The grey toolbar is the one child stored as
 * its own binding rather than as a plain view. An instance holds only these references, and none
 * of them changes after construction.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dranotra.designsystem.component.input2.Input2TextMulti;
import com.dranotra.designsystem.component.tooltip.PrimaryTooltip;
import com.google.android.material.tabs.TabLayout;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.BottomConfirmButton;
import kr.co.lantadex.ui.expert.update.ExpertProfileProgressView;

public final class ExpertExtraIntroductionBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reached through getRoot. bind casts the given view to
   * RelativeLayout, so the layout's root must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout boxTitle;

  @NonNull
  public final BottomConfirmButton btnNext;

  @NonNull
  public final ImageView imgTemplateIcon;

  @NonNull
  public final Input2TextMulti inputIntroduction;

  @NonNull
  public final ConstraintLayout scrollChild;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TabLayout tablayoutTemplateIndicator;

  /**
   * Holds the binding built over the included toolbar view, not the toolbar view itself.
   */
  @NonNull
  public final ToolbarGreyBinding toolbarInternal;

  @NonNull
  public final PrimaryTooltip tooltipTemplate;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTemplateTitle;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final ExpertProfileProgressView viewProgress;

  @NonNull
  public final ConstraintLayout viewTemplate;

  @NonNull
  public final ViewPager2 viewpagerTemplate;

  /**
   * Private, so bind is the only way to get an instance. It only stores references, each already
   * checked for null by bind.
   */
  private ExpertExtraIntroductionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout boxTitle, @NonNull BottomConfirmButton btnNext,
      @NonNull ImageView imgTemplateIcon, @NonNull Input2TextMulti inputIntroduction,
      @NonNull ConstraintLayout scrollChild, @NonNull NestedScrollView scrollView,
      @NonNull TabLayout tablayoutTemplateIndicator, @NonNull ToolbarGreyBinding toolbarInternal,
      @NonNull PrimaryTooltip tooltipTemplate, @NonNull TextView txtSubtitle,
      @NonNull TextView txtTemplateTitle, @NonNull TextView txtTitle,
      @NonNull ExpertProfileProgressView viewProgress, @NonNull ConstraintLayout viewTemplate,
      @NonNull ViewPager2 viewpagerTemplate) {
    this.rootView = rootView;
    this.boxTitle = boxTitle;
    this.btnNext = btnNext;
    this.imgTemplateIcon = imgTemplateIcon;
    this.inputIntroduction = inputIntroduction;
    this.scrollChild = scrollChild;
    this.scrollView = scrollView;
    this.tablayoutTemplateIndicator = tablayoutTemplateIndicator;
    this.toolbarInternal = toolbarInternal;
    this.tooltipTemplate = tooltipTemplate;
    this.txtSubtitle = txtSubtitle;
    this.txtTemplateTitle = txtTemplateTitle;
    this.txtTitle = txtTitle;
    this.viewProgress = viewProgress;
    this.viewTemplate = viewTemplate;
    this.viewpagerTemplate = viewpagerTemplate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ExpertExtraIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertExtraIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent is only used to build the root's
    // layout params. Attaching is done by hand below because LayoutInflater returns the parent
    // when it attaches, and bind needs this layout's own root.
    View root = inflater.inflate(R.layout.fragment_expert_extra_introduction, parent, false);
    // Requires a non-null parent when attachToParent is true, because parent.addView is called
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches rootView and its descendants, and each result is cast to the field's
   * declared type. A view of another class under the same id therefore ends in a
   * ClassCastException, not in the missing-view error.
   */
  @NonNull
  public static ExpertExtraIntroductionBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be named in the exception.
    int id;
    // Any break leaves this block with id still set to the lookup that failed. The block ends in a
    // return, so the error path below runs only after a break.
    missingId: {
      id = R.id.box_title;
      LinearLayout boxTitle = (LinearLayout) rootView.findViewById(id);
      if (boxTitle == null) {
        break missingId;
      }

      id = R.id.btn_next;
      BottomConfirmButton btnNext = (BottomConfirmButton) rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.img_template_icon;
      ImageView imgTemplateIcon = (ImageView) rootView.findViewById(id);
      if (imgTemplateIcon == null) {
        break missingId;
      }

      id = R.id.input_introduction;
      Input2TextMulti inputIntroduction = (Input2TextMulti) rootView.findViewById(id);
      if (inputIntroduction == null) {
        break missingId;
      }

      id = R.id.scroll_child;
      ConstraintLayout scrollChild = (ConstraintLayout) rootView.findViewById(id);
      if (scrollChild == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tablayout_template_indicator;
      TabLayout tablayoutTemplateIndicator = (TabLayout) rootView.findViewById(id);
      if (tablayoutTemplateIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar_internal;
      // Found as a plain View with no cast, and checked for null before the next line wraps it in
      // ToolbarGreyBinding. That order makes a missing toolbar get reported under
      // toolbar_internal.
      View toolbarInternal = rootView.findViewById(id);
      if (toolbarInternal == null) {
        break missingId;
      }
      ToolbarGreyBinding binding_toolbarInternal = ToolbarGreyBinding.bind(toolbarInternal);

      id = R.id.tooltip_template;
      PrimaryTooltip tooltipTemplate = (PrimaryTooltip) rootView.findViewById(id);
      if (tooltipTemplate == null) {
        break missingId;
      }

      id = R.id.txt_subtitle;
      TextView txtSubtitle = (TextView) rootView.findViewById(id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_template_title;
      TextView txtTemplateTitle = (TextView) rootView.findViewById(id);
      if (txtTemplateTitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view_progress;
      ExpertProfileProgressView viewProgress = (ExpertProfileProgressView) rootView.findViewById(id);
      if (viewProgress == null) {
        break missingId;
      }

      id = R.id.view_template;
      ConstraintLayout viewTemplate = (ConstraintLayout) rootView.findViewById(id);
      if (viewTemplate == null) {
        break missingId;
      }

      id = R.id.viewpager_template;
      ViewPager2 viewpagerTemplate = (ViewPager2) rootView.findViewById(id);
      if (viewpagerTemplate == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The root cast runs last, so a root that
      // is not a RelativeLayout fails here with ClassCastException after its children were found.
      return new ExpertExtraIntroductionBinding((RelativeLayout) rootView, boxTitle, btnNext,
          imgTemplateIcon, inputIntroduction, scrollChild, scrollView, tablayoutTemplateIndicator,
          binding_toolbarInternal, tooltipTemplate, txtSubtitle, txtTemplateTitle, txtTitle,
          viewProgress, viewTemplate, viewpagerTemplate);
    }
    // Example: if box_title and btn_next are found but img_template_icon is not, id still holds
    // R.id.img_template_icon. The message then ends with that id's full resource name in
    // package:type/entry form, <package>:id/img_template_icon.
    String missingId = rootView.getResources().getResourceName(id);
    // The label and this local variable share the name missingId without clashing, because Java
    // keeps labels and variables in separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
