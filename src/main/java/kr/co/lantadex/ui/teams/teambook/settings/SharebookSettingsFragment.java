/*
 * Shows the settings menu for one sharebook in a team and sends each menu row either to a screen
 * or to an explanatory dialog. The team and sharebook arrive as fragment arguments. onViewCreated
 * reads them, hands their ids to the injected presenter, subscribes to DataBus updates and
 * requests the current user's membership, and only then styles and wires the rows, so the
 * presenter must be injected before the view is created. The bus observers and the membership
 * request refresh the cached sharebook and sharebookMember fields, and the click handlers read
 * those fields to choose between blocking with a toast or dialog and starting an activity.
 */
package kr.co.lantadex.ui.teams.teambook.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dranotra.designsystem.component.dialog.AlertDialogBuilder;
import com.dranotra.designsystem.component.dialog.module.button.VerticalButtonAreaListener;
import com.dranotra.designsystem.component.dialog.module.button.area.ButtonArea;
import com.dranotra.designsystem.component.dialog.module.title.argument.TitleArgument;
import com.dranotra.designsystem.component.listmenu.ListMenuItem;

import kr.co.lantadex.R;
import kr.co.lantadex.binding.FragmentSharebookSettingsBinding;
import kr.co.lantadex.data.entity.log.team.TeamPayload;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.sharebook.SharebookMember;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.data.observer.DataBus;
import kr.co.lantadex.data.observer.DataResult;
import kr.co.lantadex.data.store.SharebookStore;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.export.sharebook.SharebookExportActivity;
import kr.co.lantadex.ui.teams.TeamLogger;
import kr.co.lantadex.ui.teams.team.settings.delete.TeamDeleteActivity;
import kr.co.lantadex.ui.teams.teambook.member.banish.SharebookBanishActivity;
import kr.co.lantadex.ui.teams.teambook.member.delegate.SharebookDelegateAdminActivity;
import kr.co.lantadex.ui.teams.teambook.settings.trash.list.SharebookTrashActivity;
import kr.co.lantadex.util.intent.ActivityStarter;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class SharebookSettingsFragment extends BaseFragment implements
    VerticalButtonAreaListener, SharebookSettingsPresenter.SharebookSettingsView {
  private Team team;
  private Sharebook sharebook;
  /**
   * Stays null until the membership request emits, and stays null if it emits null; openExport
   * treats null as not an admin.
   */
  private SharebookMember sharebookMember;
  /**
   * Set in onCreateView and cleared in onDestroyView, so code that touches views must run only
   * between those two callbacks.
   */
  private FragmentSharebookSettingsBinding binding;

  /**
   * Package-visible so SharebookSettingsFragmentInjector can assign it; initFields dereferences
   * it, so injection has to happen before onViewCreated.
   */
  SharebookSettingsPresenter presenter;

  /**
   * All three events logged here are tagged with this one fixed string and carry a TeamPayload
   * built from the team id.
   */
  private TeamLogger tracker = new TeamLogger("teambookSettings");

  /**
   * initFields reads back these same keys, so renaming a key on one side only leaves team or
   * sharebook null, and initFields then fails on getId().
   */
  public static SharebookSettingsFragment newInstance(Team team,
      Sharebook sharebook) {
    Bundle args = new Bundle();
    args.putParcelable("TEAM_INTENT_KEY", team);
    args.putParcelable("SHAREBOOK_INTENT_KEY", sharebook);

    SharebookSettingsFragment fragment = new SharebookSettingsFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    binding = FragmentSharebookSettingsBinding.inflate(inflater, container, false);

    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Order matters: initFields must fill team and sharebook and set the presenter ids before the
    // observers filter by sharebook id, before loadMyMember calls presenter.me(), and before
    // updateDefaultSharebookStyle reads sharebook.isDefault().
    initFields();
    registerObservers();
    loadMyMember();
    updateDefaultSharebookStyle();
    bindClickListeners();
    setupMenuItems();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    // Releases the view references once the view is gone; no callback may touch binding after this
    // point.
    binding = null;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // 60002 is the request code that openDelete passes to startActivityForResult, so this dialog
    // appears only after the delete screen returns RESULT_OK.
    if (requestCode == 60002
        && resultCode == Activity.RESULT_OK) {
      new AlertDialogBuilder()
          .setTitleArgument(
            new TitleArgument.Center(getString(R.string.sharebook_delete_complete), null, null))
          .setButtonArgument(new ButtonArea.Vertical(getString(R.string.word_confirm), null))
          .show(getChildFragmentManager(), null);
    }
  }

  private void initFields() {
    // getArguments() is taken to be non-null, which holds when the fragment was built through
    // newInstance.
    team = getArguments().getParcelable("TEAM_INTENT_KEY");
    sharebook = getArguments().getParcelable("SHAREBOOK_INTENT_KEY");

    presenter.setTeamId(team.getId(), sharebook.getId());
  }

  private void registerObservers() {
    // 팀북 업데이트
    DataBus.get().register(subscription, Sharebook.class, this::observeSharebookUpdates);

    // 팀북 멤버 업데이트
    DataBus.get().register(subscription, SharebookMember.class, this::observeMemberUpdates);
  }

  /**
   * Keeps only update events for the sharebook shown here and replaces the cached copy on the main
   * thread; rows are not restyled, so a changed default flag affects only the click handlers until
   * the view is created again.
   */
  private Subscription observeSharebookUpdates(Observable<DataResult<Sharebook>> observable) {
    return observable
        .filter(SharebookSettingsFragment::isSharebookUpdated)
        .filter(this::isSameSharebook)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::updateSharebook, Throwable::printStackTrace);
  }

  /**
   * Takes the raw DataResult so it can filter the typed stream; only events whose updated() is
   * true pass.
   */
  private static Boolean isSharebookUpdated(DataResult result) {
    return result.updated();
  }

  /**
   * Compares the id of the cached sharebook with the id of the event's payload; the cast assumes
   * the bus delivers Sharebook data on this channel.
   */
  private Boolean isSameSharebook(DataResult result) {
    return sharebook.getId() == ((Sharebook)result.data).getId();
  }

  private void updateSharebook(DataResult result) {
    sharebook = (Sharebook)result.data;
  }

  private Subscription observeMemberUpdates(Observable<DataResult<SharebookMember>> observable) {
    return observable
        .filter(SharebookSettingsFragment::isMemberUpdated)
        .filter(this::isMySharebookMemberUpdated)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onMemberUpdated, Throwable::printStackTrace);
  }

  private static Boolean isMemberUpdated(DataResult result) {
    return result.updated();
  }

  /**
   * Looks up the current user's member record for this sharebook in SharebookStore at each event;
   * if the store has none, every member event is dropped, otherwise only the event with the same
   * member id passes.
   */
  private Boolean isMySharebookMemberUpdated(DataResult result) {
    SharebookMember mySharebookMember = SharebookStore.get().getMySharebookMember(sharebook.getId());
    return mySharebookMember != null
        && ((SharebookMember)result.data).getId() == mySharebookMember.getId();
  }

  /**
   * Ignores the event payload and fetches membership again through the presenter, so permissions
   * are applied from the downloader's result.
   */
  private void onMemberUpdated(DataResult result) {
    loadMyMember();
  }

  /**
   * Errors are only printed, so a failed request leaves the last applied visibility and cached
   * member as they were.
   */
  private void loadMyMember() {
    subscription.add(
      presenter.me()
          .subscribe(this::applyMemberPermissions, Throwable::printStackTrace));
  }

  /**
   * The field is assigned before the null check, so a null result also clears the cached
   * membership that openExport reads while leaving row visibility untouched. Admins see both
   * manage boxes and the delete row; anyone else has all three hidden.
   */
  private void applyMemberPermissions(SharebookMember sharebookMember) {
    this.sharebookMember = sharebookMember;
    if (sharebookMember == null) return;

    if (sharebookMember.isAdmin()) {
      binding.boxManage.setVisibility(View.VISIBLE);
      binding.boxManageMember.setVisibility(View.VISIBLE);
      binding.rdsDelete.setVisibility(View.VISIBLE);
    } else {
      binding.boxManage.setVisibility(View.GONE);
      binding.boxManageMember.setVisibility(View.GONE);
      binding.rdsDelete.setVisibility(View.GONE);
    }
  }

  /**
   * Default sharebooks keep banish, leave and delete visible but dimmed to 0.3 alpha; their clicks
   * are still handled and show an explanatory dialog instead of opening a screen.
   */
  private void updateDefaultSharebookStyle() {
    if (sharebook.isDefault()) {
      binding.rdsBanish.setAlpha(0.3f);
      binding.rdsLeave.setAlpha(0.3f);
      binding.rdsDelete.setAlpha(0.3f);
    }else {
      binding.rdsBanish.setAlpha(1f);
      binding.rdsLeave.setAlpha(1f);
      binding.rdsDelete.setAlpha(1f);
    }
  }

  /**
   * Each row calls a one-line handler that forwards to the matching open method, so the open
   * methods need no View parameter.
   */
  private void bindClickListeners(){
    binding.rdsChangeName.setOnClickListener(this::onChangeNameClick);
    binding.rdsPermission.setOnClickListener(this::onPermissionClick);
    binding.rdsDelegateAdmin.setOnClickListener(this::onDelegateAdminClick);
    binding.rdsBanish.setOnClickListener(this::onBanishClick);
    binding.rdsExport.setOnClickListener(this::onExportClick);
    binding.rdsLeave.setOnClickListener(this::onLeaveClick);
    binding.rdsDelete.setOnClickListener(this::onDeleteClick);
    binding.rdsManageTrash.setOnClickListener(this::onManageTrashClick);
  }

  private void onChangeNameClick(View view){
    openChangeName();
  }

  private void onPermissionClick(View view){
    openPermission();
  }

  private void onDelegateAdminClick(View view){
    openDelegateAdmin();
  }

  private void onBanishClick(View view){
    openBanish();
  }

  private void onExportClick(View view){
    openExport();
  }

  private void onLeaveClick(View view){
    openLeave();
  }

  private void onDeleteClick(View view){
    openDelete();
  }

  private void onManageTrashClick(View view){
    openTrash();
  }

  /**
   * All eight rows get a title and a trailing arrow; only the delete row has its main text
   * recolored, using the accent color resource.
   */
  private void setupMenuItems(){
    binding.rdsChangeName.setArgument(
        new ListMenuItem.LeftArgument.Title(getString(R.string.sharebook_settings_change_name)),
        ListMenuItem.RightArgument.Arrow.INSTANCE
    );
    binding.rdsPermission.setArgument(
        new ListMenuItem.LeftArgument.Title(getString(R.string.sharebook_settings_permission)),
        ListMenuItem.RightArgument.Arrow.INSTANCE
    );
    binding.rdsDelegateAdmin.setArgument(
        new ListMenuItem.LeftArgument.Title(getString(R.string.sharebook_settings_delegate_admin)),
        ListMenuItem.RightArgument.Arrow.INSTANCE
    );
    binding.rdsBanish.setArgument(
        new ListMenuItem.LeftArgument.Title(getString(R.string.sharebook_settings_banish)),
        ListMenuItem.RightArgument.Arrow.INSTANCE
    );
    binding.rdsExport.setArgument(
        new ListMenuItem.LeftArgument.Title(getString(R.string.sharebook_settings_export)),
        ListMenuItem.RightArgument.Arrow.INSTANCE
    );
    binding.rdsManageTrash.setArgument(
        new ListMenuItem.LeftArgument.Title(getString(R.string.sharebook_settings_trash_manage)),
        ListMenuItem.RightArgument.Arrow.INSTANCE
    );
    binding.rdsLeave.setArgument(
        new ListMenuItem.LeftArgument.Title(getString(R.string.sharebook_settings_leave)),
        ListMenuItem.RightArgument.Arrow.INSTANCE
    );
    binding.rdsDelete.setArgument(
        new ListMenuItem.LeftArgument.Title(getString(R.string.sharebook_settings_delete)),
        ListMenuItem.RightArgument.Arrow.INSTANCE
    );
    binding.rdsDelete.setMainTextColor(R.color.accent100);
  }

  /**
   * Passes the whole team and sharebook as parcelable extras under the keys that
   * SharebookSettingsSetNameActivity reads back.
   */
  private void openChangeName() {
    Intent intent = new Intent(context, SharebookSettingsSetNameActivity.class)
        .putExtra("TEAM_INTENT_KEY", team)
        .putExtra("SHAREBOOK_INTENT_KEY", sharebook);

    ActivityStarter.startActivity(context, intent);
  }

  private void openPermission() {
    // The click is logged before the contract check, so blocked attempts are recorded too; with an
    // inactive contract, a toast replaces the screen for every member, admin or not.
    tracker.log("permissionClick", null, new TeamPayload(team.getId()));

    if (!team.getContract().isActive()) {
      showToast(R.string.sharebook_inactive_ban_guide);
      return;
    }

    ActivityStarter.startActivity(context, new Intent(context, SharebookPermissionActivity.class)
        .putExtra("TEAM_INTENT_KEY", team)
        .putExtra("SHAREBOOK_INTENT_KEY", sharebook));
  }

  private void openDelegateAdmin() {
    Intent intent = new Intent(context, SharebookDelegateAdminActivity.class)
        .putExtra("TEAM_INTENT_KEY", team)
        .putExtra("SHAREBOOK_INTENT_KEY", sharebook);

    ActivityStarter.startActivity(context, intent);
  }

  private void openBanish() {
    if (sharebook.isDefault()) {
      new AlertDialogBuilder()
          .setTitleArgument(new TitleArgument.Center(getString(R.string.sharebook_default_banish_title), null, getString(R.string.sharebook_default_banish_message)))
          .setButtonArgument(new ButtonArea.Vertical(getString(R.string.word_confirm), null))
          .show(getChildFragmentManager(), null);
    } else {
      Intent intent = new Intent(context, SharebookBanishActivity.class)
          .putExtra("TEAM_INTENT_KEY", team)
          .putExtra("SHAREBOOK_INTENT_KEY", sharebook);

      ActivityStarter.startActivity(context, intent);
    }
  }

  private void openExport() {
    tracker.log("exportClick", null, new TeamPayload(team.getId()));

    // Export has a softer gate than permission and trash: an inactive contract blocks only
    // non-admins, and a null membership counts as non-admin. Example: an inactive contract with an
    // admin member goes on to the stack check, while an inactive contract with no member loaded
    // shows the toast.
    if (!team.getContract().isActive() && (sharebookMember == null || !sharebookMember.isAdmin())) {
      showToast(R.string.sharebook_inactive_ban_guide);
      return;
    }

    // Uses the cached sharebook, so a stack count of 0 there gives the empty notice even if cards
    // were added elsewhere since the last bus update.
    if (sharebook.getStackCount() == 0) {
      showToast(R.string.empty_sharebook_card);
      return;
    }

    ActivityStarter.startActivity(context, new Intent(context, SharebookExportActivity.class)
        .putExtra("TEAM_INTENT_KEY", team)
        .putExtra("SHAREBOOK_INTENT_KEY", sharebook));
  }

  private void openLeave() {
    if (sharebook.isDefault()) {
      new AlertDialogBuilder()
          .setTitleArgument(new TitleArgument.Center(getString(R.string.sharebook_default_leave_title), null, getString(R.string.sharebook_default_leave_message)))
          .setButtonArgument(new ButtonArea.Vertical(getString(R.string.word_confirm), null))
          .show(getChildFragmentManager(), null);
    } else {
      // Leave and delete open the same TeamDeleteActivity; only the TYPE_KEY extra, which holds
      // the enum constant's name, tells them apart.
      Intent intent =  new Intent(context, TeamDeleteActivity.class)
          .putExtra("TEAM_INTENT_KEY", team)
          .putExtra("SHAREBOOK_INTENT_KEY", sharebook)
          .putExtra("TYPE_KEY", TeamDeleteActivity.Type.LEAVE.toString());

      ActivityStarter.startActivity(context, intent);
    }
  }

  private void openDelete() {
    if (sharebook.isDefault()) {
      new AlertDialogBuilder()
          .setTitleArgument(new TitleArgument.Center(getString(R.string.sharebook_default_delete_title), null, getString(R.string.sharebook_default_delete_message)))
          .setButtonArgument(new ButtonArea.Vertical(getString(R.string.word_confirm), null))
          .show(getChildFragmentManager(), null);
    } else {
      Intent intent =  new Intent(context, TeamDeleteActivity.class)
          .putExtra("TEAM_INTENT_KEY", team)
          .putExtra("SHAREBOOK_INTENT_KEY", sharebook)
          .putExtra("TYPE_KEY", TeamDeleteActivity.Type.DELETE.toString());
      // Only delete waits for a result, and onActivityResult matches this request code to show the
      // completion dialog.
      ActivityStarter.startActivityForResult(compatible, intent, 60002);
    }
  }

  private void openTrash() {
    tracker.log("trashClick", null, new TeamPayload(team.getId()));

    if (!team.getContract().isActive()) {
      showToast(R.string.sharebook_inactive_ban_guide);
      return;
    }

    // Unlike the other screens, trash gets only the two ids under their own ID keys, not the
    // parcelable objects.
    Intent intent = new Intent(context, SharebookTrashActivity.class)
        .putExtra("TEAM_ID_INTENT_KEY", team.getId())
        .putExtra("SHAREBOOK_ID_INTENT_KEY", sharebook.getId());

    ActivityStarter.startActivity(context, intent);
  }

  @Override
  public void onClickPositiveFromVerticalModuleDialog(Dialog dialog) {
    // Both dialog callbacks only dismiss the dialog they are given and do nothing when it is null.
    if (dialog != null) {
      dialog.dismiss();
    }
  }

  @Override
  public void onClickNeutralFromVerticalModuleDialog(Dialog dialog) {
    if (dialog != null) {
      dialog.dismiss();
    }
  }
}
