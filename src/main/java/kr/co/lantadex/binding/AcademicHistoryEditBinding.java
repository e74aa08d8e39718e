/*
 * Holds typed references to the views of the academic-history edit screen, built either by
 * inflating its layout or by binding a view tree that already exists. Both inflate overloads end
 * in bind. bind looks up every required child by id in a fixed order and passes them all to the
 * private constructor, so any instance a caller receives has every field set. If a lookup fails,
 * bind stops at that id and throws a NullPointerException naming it instead of returning a partial
 * binding. The root itself serves as boxRoot rather than being looked up.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.appbar.AppBar;
import com.dranotra.designsystem.component.button.BigButton;
import com.dranotra.designsystem.component.input2.Input2Arrow;
import com.dranotra.designsystem.component.input2.Input2TextMulti;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.InitialStateCheckBox;

public final class AcademicHistoryEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final ConstraintLayout boxConfirm;

  @NonNull
  public final LinearLayout boxContents;

  /**
   * Same object as the root view: bind takes it by casting the view it was given, not by an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout boxRoot;

  @NonNull
  public final LinearLayout boxWorking;

  @NonNull
  public final BigButton btnConfirm;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final InitialStateCheckBox checkWorking;

  @NonNull
  public final Input2Arrow inputDegree;

  @NonNull
  public final Input2TextMulti inputDescription;

  @NonNull
  public final Input2Arrow inputJoinedAt;

  @NonNull
  public final Input2Arrow inputLeftAt;

  @NonNull
  public final Input2Arrow inputMajor;

  @NonNull
  public final Input2Arrow inputSchool;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private so that bind is the only way to create an instance, and only after every view has been
   * found; it just stores references and checks nothing itself.
   */
  private AcademicHistoryEditBinding(@NonNull RelativeLayout rootView, @NonNull AppBar appBar,
      @NonNull ConstraintLayout boxConfirm, @NonNull LinearLayout boxContents,
      @NonNull RelativeLayout boxRoot, @NonNull LinearLayout boxWorking,
      @NonNull BigButton btnConfirm, @NonNull TextView btnDelete,
      @NonNull InitialStateCheckBox checkWorking, @NonNull Input2Arrow inputDegree,
      @NonNull Input2TextMulti inputDescription, @NonNull Input2Arrow inputJoinedAt,
      @NonNull Input2Arrow inputLeftAt, @NonNull Input2Arrow inputMajor,
      @NonNull Input2Arrow inputSchool, @NonNull NestedScrollView scrollView,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.boxConfirm = boxConfirm;
    this.boxContents = boxContents;
    this.boxRoot = boxRoot;
    this.boxWorking = boxWorking;
    this.btnConfirm = btnConfirm;
    this.btnDelete = btnDelete;
    this.checkWorking = checkWorking;
    this.inputDegree = inputDegree;
    this.inputDescription = inputDescription;
    this.inputJoinedAt = inputJoinedAt;
    this.inputLeftAt = inputLeftAt;
    this.inputMajor = inputMajor;
    this.inputSchool = inputSchool;
    this.scrollView = scrollView;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcademicHistoryEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcademicHistoryEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets LayoutInflater build layout params
    // that suit parent without adding the view; the explicit addView below attaches it when asked.
    // A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_academic_history_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcademicHistoryEditBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup returns null, the break leaves the
    // labeled block with id still set to that view, which the code after the block reports.
    // findViewById searches rootView and its descendants.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.box_confirm;
      ConstraintLayout boxConfirm = rootView.findViewById(id);
      if (boxConfirm == null) {
        break missingId;
      }

      id = R.id.box_contents;
      LinearLayout boxContents = rootView.findViewById(id);
      if (boxContents == null) {
        break missingId;
      }

      // Because the root itself is used as box_root, this step can never take the missing-id path.
      // A root that is not a RelativeLayout fails here with ClassCastException before box_working
      // is checked.
      RelativeLayout boxRoot = (RelativeLayout) rootView;

      id = R.id.box_working;
      LinearLayout boxWorking = rootView.findViewById(id);
      if (boxWorking == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      BigButton btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      TextView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.check_working;
      InitialStateCheckBox checkWorking = rootView.findViewById(id);
      if (checkWorking == null) {
        break missingId;
      }

      id = R.id.input_degree;
      Input2Arrow inputDegree = rootView.findViewById(id);
      if (inputDegree == null) {
        break missingId;
      }

      id = R.id.input_description;
      Input2TextMulti inputDescription = rootView.findViewById(id);
      if (inputDescription == null) {
        break missingId;
      }

      id = R.id.input_joined_at;
      Input2Arrow inputJoinedAt = rootView.findViewById(id);
      if (inputJoinedAt == null) {
        break missingId;
      }

      id = R.id.input_left_at;
      Input2Arrow inputLeftAt = rootView.findViewById(id);
      if (inputLeftAt == null) {
        break missingId;
      }

      id = R.id.input_major;
      Input2Arrow inputMajor = rootView.findViewById(id);
      if (inputMajor == null) {
        break missingId;
      }

      id = R.id.input_school;
      Input2Arrow inputSchool = rootView.findViewById(id);
      if (inputSchool == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen id lookups returned a view; the constructor receives the
      // root twice, as rootView and as boxRoot.
      return new AcademicHistoryEditBinding((RelativeLayout) rootView, appBar, boxConfirm,
          boxContents, boxRoot, boxWorking, btnConfirm, btnDelete, checkWorking, inputDegree,
          inputDescription, inputJoinedAt, inputLeftAt, inputMajor, inputSchool, scrollView,
          txtTitle);
    }
    // Example: if box_working is absent, the first three lookups succeed, id becomes
    // R.id.box_working, that lookup returns null, and the message ends with the id's full resource
    // name in package:type/entry form. Only the first missing id in lookup order is reported, even
    // when later ones are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
