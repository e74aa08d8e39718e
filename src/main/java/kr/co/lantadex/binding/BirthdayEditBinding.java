/*
 * Holds the view tree of R.layout.activity_birthday_edit. Both inflate overloads build the tree
 * and pass its root to bind. bind resolves nine child views by id and stores them in public final
 * fields, which callers use to reach the views. Instances are created only through bind, so any
 * returned binding holds every view. A layout that lacks one of them fails inside bind rather than
 * later, when the view is used.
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

import com.dranotra.designsystem.component.appbar.AppBar;
import com.dranotra.designsystem.component.boxbutton.Button;
import com.dranotra.designsystem.component.input2.Input2Arrow;
import com.dranotra.designsystem.component.input2.Input2Submenu;
import com.dranotra.designsystem.component.listmenu.ListMenuDescription;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.ColorProgressBar;

public final class BirthdayEditBinding implements ViewBinding {
  /**
   * Root of the inflated tree, cast to ConstraintLayout in bind; it is private and reached only
   * through getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Input2Submenu checkboxLunar;

  @NonNull
  public final Input2Arrow inputDay;

  @NonNull
  public final Input2Arrow inputMonth;

  @NonNull
  public final View line;

  @NonNull
  public final ColorProgressBar progressBar;

  @NonNull
  public final ListMenuDescription txtTitle;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private BirthdayEditBinding(@NonNull ConstraintLayout rootView, @NonNull AppBar appBar,
      @NonNull TextView btnDelete, @NonNull Button btnSave, @NonNull Input2Submenu checkboxLunar,
      @NonNull Input2Arrow inputDay, @NonNull Input2Arrow inputMonth, @NonNull View line,
      @NonNull ColorProgressBar progressBar, @NonNull ListMenuDescription txtTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.checkboxLunar = checkboxLunar;
    this.inputDay = inputDay;
    this.inputMonth = inputMonth;
    this.line = line;
    this.progressBar = progressBar;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static BirthdayEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BirthdayEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params are generated for the root. attachToRoot
    // stays false because LayoutInflater would otherwise return the parent instead of the inflated
    // root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_birthday_edit, parent, false);
    // Attachment is done by hand, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BirthdayEditBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the block
    // and its resource name is reported.
    int id;
    // id is declared outside the block so it still holds the failing id after a break. On success
    // the return inside the block exits, so the code below runs only for a missing view. Lookups
    // follow alphabetical id order, so if btn_save and txt_title are both absent, only btn_save is
    // named.
    missingId: {
      id = R.id.app_bar;
      // Each typed assignment casts the found view, so a view with this id but another type throws
      // ClassCastException here.
      AppBar appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      TextView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.checkbox_lunar;
      Input2Submenu checkboxLunar = rootView.findViewById(id);
      if (checkboxLunar == null) {
        break missingId;
      }

      id = R.id.input_day;
      Input2Arrow inputDay = rootView.findViewById(id);
      if (inputDay == null) {
        break missingId;
      }

      id = R.id.input_month;
      Input2Arrow inputMonth = rootView.findViewById(id);
      if (inputMonth == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ColorProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_title;
      ListMenuDescription txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new BirthdayEditBinding((ConstraintLayout) rootView, appBar, btnDelete, btnSave,
          checkboxLunar, inputDay, inputMonth, line, progressBar, txtTitle);
    }
    // getResourceName renders the int id as package:type/entry text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
