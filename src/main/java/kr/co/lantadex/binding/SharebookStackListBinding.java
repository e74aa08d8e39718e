/*
 * Wraps one inflated fragment_sharebook_stack_list layout and holds typed, non-null references to
 * 22 of its child views and to its root, so callers read fields instead of repeating lookups.
 * Callers get an instance from inflate, which builds the layout and hands its root to bind, or
 * from bind on a view they already have. bind resolves each view by id in a fixed order. It then
 * either calls the private constructor or throws, naming the first id it could not find. Every
 * field is final, so the view tree is never searched again after construction.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.cards.card.create.action.AddCardButton;
import kr.co.lantadex.ui.common.view.toolbar.select.SelectToolbar;
import kr.co.lantadex.ui.teams.teambook.stack.list.SharebookStackCheckModeToolbar;

public final class SharebookStackListBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose return type narrows ViewBinding's plain
   * View to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final FrameLayout boxBottom;

  @NonNull
  public final LinearLayout boxEmptyCard;

  @NonNull
  public final RelativeLayout boxImportStackFromMybook;

  @NonNull
  public final RelativeLayout boxInactive;

  @NonNull
  public final LinearLayout boxInduceInstrumentRegistrationByEmail;

  @NonNull
  public final RelativeLayout boxInduceInstrumentRegistrationByInput;

  @NonNull
  public final ConstraintLayout boxInduceUpgradeToPremium;

  @NonNull
  public final Button btnActivate;

  /**
   * Typed as the app's own view class, so bind's cast succeeds only if the layout declares btn_add
   * as this class or a subclass of it.
   */
  @NonNull
  public final AddCardButton btnAdd;

  @NonNull
  public final SharebookStackCheckModeToolbar checkModeToolbar;

  /**
   * Not a looked-up child: bind assigns the root view itself here, so this is the same object that
   * getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final SelectToolbar toolbarSelect;

  @NonNull
  public final TextView txtCountCard;

  @NonNull
  public final TextView txtEmptyCard;

  @NonNull
  public final TextView txtEmptyGroupCard;

  @NonNull
  public final TextView txtInactive;

  @NonNull
  public final TextView txtInduceInstrumentRegistrationByEmail;

  @NonNull
  public final TextView txtInduceInstrumentRegistrationByInput;

  @NonNull
  public final TextView txtInduceInstrumentRegistrationGuideByEmail;

  @NonNull
  public final TextView txtInduceUpgradeToPremium;

  @NonNull
  public final TextView txtMore;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * calling it.
   */
  private SharebookStackListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout boxBottom, @NonNull LinearLayout boxEmptyCard,
      @NonNull RelativeLayout boxImportStackFromMybook, @NonNull RelativeLayout boxInactive,
      @NonNull LinearLayout boxInduceInstrumentRegistrationByEmail,
      @NonNull RelativeLayout boxInduceInstrumentRegistrationByInput,
      @NonNull ConstraintLayout boxInduceUpgradeToPremium, @NonNull Button btnActivate,
      @NonNull AddCardButton btnAdd, @NonNull SharebookStackCheckModeToolbar checkModeToolbar,
      @NonNull CoordinatorLayout coordinator, @NonNull RecyclerView list,
      @NonNull SwipeRefreshLayout refresh, @NonNull SelectToolbar toolbarSelect,
      @NonNull TextView txtCountCard, @NonNull TextView txtEmptyCard,
      @NonNull TextView txtEmptyGroupCard, @NonNull TextView txtInactive,
      @NonNull TextView txtInduceInstrumentRegistrationByEmail,
      @NonNull TextView txtInduceInstrumentRegistrationByInput,
      @NonNull TextView txtInduceInstrumentRegistrationGuideByEmail,
      @NonNull TextView txtInduceUpgradeToPremium, @NonNull TextView txtMore) {
    this.root = rootView;
    this.boxBottom = boxBottom;
    this.boxEmptyCard = boxEmptyCard;
    this.boxImportStackFromMybook = boxImportStackFromMybook;
    this.boxInactive = boxInactive;
    this.boxInduceInstrumentRegistrationByEmail = boxInduceInstrumentRegistrationByEmail;
    this.boxInduceInstrumentRegistrationByInput = boxInduceInstrumentRegistrationByInput;
    this.boxInduceUpgradeToPremium = boxInduceUpgradeToPremium;
    this.btnActivate = btnActivate;
    this.btnAdd = btnAdd;
    this.checkModeToolbar = checkModeToolbar;
    this.coordinator = coordinator;
    this.list = list;
    this.refresh = refresh;
    this.toolbarSelect = toolbarSelect;
    this.txtCountCard = txtCountCard;
    this.txtEmptyCard = txtEmptyCard;
    this.txtEmptyGroupCard = txtEmptyGroupCard;
    this.txtInactive = txtInactive;
    this.txtInduceInstrumentRegistrationByEmail = txtInduceInstrumentRegistrationByEmail;
    this.txtInduceInstrumentRegistrationByInput = txtInduceInstrumentRegistrationByInput;
    this.txtInduceInstrumentRegistrationGuideByEmail = txtInduceInstrumentRegistrationGuideByEmail;
    this.txtInduceUpgradeToPremium = txtInduceUpgradeToPremium;
    this.txtMore = txtMore;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container, and the caller
   * must attach it.
   */
  @NonNull
  public static SharebookStackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharebookStackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the parent is used only to build layout params. If the
    // inflater attached the view, it would return the parent instead of the layout's own root, and
    // bind needs that own root.
    View root = inflater.inflate(R.layout.fragment_sharebook_stack_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails. The one-argument
    // overload always passes false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Before each search, id is set to the id being searched for. When a lookup returns null, the
   * break leaves the labelled block with id still holding the id that failed. Example: if
   * box_bottom is found but box_empty_card is not, the break at the second check leaves id equal
   * to R.id.box_empty_card, the exception names that entry, and no later ids are searched.
   */
  @NonNull
  public static SharebookStackListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.box_bottom;
      // The null check catches only an absent view. If a view with this id has another class, the
      // cast fails with ClassCastException instead of the missing-view exception below.
      FrameLayout boxBottom = (FrameLayout) rootView.findViewById(id);
      if (boxBottom == null) {
        break missingId;
      }

      id = R.id.box_empty_card;
      LinearLayout boxEmptyCard = (LinearLayout) rootView.findViewById(id);
      if (boxEmptyCard == null) {
        break missingId;
      }

      id = R.id.box_import_stack_from_mybook;
      RelativeLayout boxImportStackFromMybook = (RelativeLayout) rootView.findViewById(id);
      if (boxImportStackFromMybook == null) {
        break missingId;
      }

      id = R.id.box_inactive;
      RelativeLayout boxInactive = (RelativeLayout) rootView.findViewById(id);
      if (boxInactive == null) {
        break missingId;
      }

      id = R.id.box_induce_instrument_registration_by_email;
      LinearLayout boxInduceInstrumentRegistrationByEmail = (LinearLayout) rootView.findViewById(id);
      if (boxInduceInstrumentRegistrationByEmail == null) {
        break missingId;
      }

      id = R.id.box_induce_instrument_registration_by_input;
      RelativeLayout boxInduceInstrumentRegistrationByInput = (RelativeLayout) rootView.findViewById(id);
      if (boxInduceInstrumentRegistrationByInput == null) {
        break missingId;
      }

      id = R.id.box_induce_upgrade_to_premium;
      ConstraintLayout boxInduceUpgradeToPremium = (ConstraintLayout) rootView.findViewById(id);
      if (boxInduceUpgradeToPremium == null) {
        break missingId;
      }

      id = R.id.btn_activate;
      Button btnActivate = (Button) rootView.findViewById(id);
      if (btnActivate == null) {
        break missingId;
      }

      id = R.id.btn_add;
      AddCardButton btnAdd = (AddCardButton) rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.check_mode_toolbar;
      SharebookStackCheckModeToolbar checkModeToolbar = (SharebookStackCheckModeToolbar) rootView.findViewById(id);
      if (checkModeToolbar == null) {
        break missingId;
      }

      // No search here: the root itself is cast. If the layout's root is not a CoordinatorLayout,
      // this throws ClassCastException before list and the views after it are searched.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.list;
      RecyclerView list = (RecyclerView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.toolbar_select;
      SelectToolbar toolbarSelect = (SelectToolbar) rootView.findViewById(id);
      if (toolbarSelect == null) {
        break missingId;
      }

      id = R.id.txt_count_card;
      TextView txtCountCard = (TextView) rootView.findViewById(id);
      if (txtCountCard == null) {
        break missingId;
      }

      id = R.id.txt_empty_card;
      TextView txtEmptyCard = (TextView) rootView.findViewById(id);
      if (txtEmptyCard == null) {
        break missingId;
      }

      id = R.id.txt_empty_group_card;
      TextView txtEmptyGroupCard = (TextView) rootView.findViewById(id);
      if (txtEmptyGroupCard == null) {
        break missingId;
      }

      id = R.id.txt_inactive;
      TextView txtInactive = (TextView) rootView.findViewById(id);
      if (txtInactive == null) {
        break missingId;
      }

      id = R.id.txt_induce_instrument_registration_by_email;
      TextView txtInduceInstrumentRegistrationByEmail = (TextView) rootView.findViewById(id);
      if (txtInduceInstrumentRegistrationByEmail == null) {
        break missingId;
      }

      id = R.id.txt_induce_instrument_registration_by_input;
      TextView txtInduceInstrumentRegistrationByInput = (TextView) rootView.findViewById(id);
      if (txtInduceInstrumentRegistrationByInput == null) {
        break missingId;
      }

      id = R.id.txt_induce_instrument_registration_guide_by_email;
      TextView txtInduceInstrumentRegistrationGuideByEmail = (TextView) rootView.findViewById(id);
      if (txtInduceInstrumentRegistrationGuideByEmail == null) {
        break missingId;
      }

      id = R.id.txt_induce_upgrade_to_premium;
      TextView txtInduceUpgradeToPremium = (TextView) rootView.findViewById(id);
      if (txtInduceUpgradeToPremium == null) {
        break missingId;
      }

      id = R.id.txt_more;
      TextView txtMore = (TextView) rootView.findViewById(id);
      if (txtMore == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded. The root is cast again for the private root
      // field, so root and coordinator hold the same reference.
      return new SharebookStackListBinding((CoordinatorLayout) rootView, boxBottom, boxEmptyCard,
          boxImportStackFromMybook, boxInactive, boxInduceInstrumentRegistrationByEmail,
          boxInduceInstrumentRegistrationByInput, boxInduceUpgradeToPremium, btnActivate, btnAdd,
          checkModeToolbar, coordinator, list, refresh, toolbarSelect, txtCountCard, txtEmptyCard,
          txtEmptyGroupCard, txtInactive, txtInduceInstrumentRegistrationByEmail,
          txtInduceInstrumentRegistrationByInput, txtInduceInstrumentRegistrationGuideByEmail,
          txtInduceUpgradeToPremium, txtMore);
    }
    // Turns the numeric id into its "package:type/entry" name, for example
    // "kr.co.lantadex:id/box_bottom", so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The constructor is never reached on this path, so a partly filled binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
