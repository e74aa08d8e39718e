/*
 * Shows the settings menu for one team and sends each row to a sub-screen, to TeamDeleteActivity,
 * or to the activation presenter. The team comes in as a parcelable argument and is bound to the
 * rows at once. It is then replaced by a forced download and by DataBus updates for the same team
 * id. The current member is fetched separately, and the admin-only rows and the activate row
 * depend on it. Results from TeamDeleteActivity come back through onActivityResult by request
 * code. Activation results come back through the TeamActivateView callbacks.
 */
package kr.co.lantadex.ui.teams.team.settings;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dranotra.designsystem.component.listmenu.ListMenuItem;

import javax.inject.Inject;

import kr.co.lantadex.R;
import kr.co.lantadex.binding.TeamSettingsBinding;
import kr.co.lantadex.data.downloader.SharebookDownloader;
import kr.co.lantadex.data.entity.log.FromPayload;
import kr.co.lantadex.data.entity.log.team.TeamFromPayload;
import kr.co.lantadex.data.entity.log.team.TeamPayload;
import kr.co.lantadex.data.entity.team.Contract;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.data.entity.team.TeamMember;
import kr.co.lantadex.data.helper.guidemail.TeamMemberHelper;
import kr.co.lantadex.data.observer.DataBus;
import kr.co.lantadex.data.observer.DataResult;
import kr.co.lantadex.data.retrofit.ErrorHandler;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.teams.TeamLogger;
import kr.co.lantadex.ui.teams.team.guide.TeamProductGuideFragment;
import kr.co.lantadex.ui.teams.team.member.TeamMembersFragment;
import kr.co.lantadex.ui.teams.team.member.banish.TeamBanishFragment;
import kr.co.lantadex.ui.teams.team.member.delegate.TeamDelegateAdminFragment;
import kr.co.lantadex.ui.teams.team.settings.delete.TeamDeleteActivity;
import kr.co.lantadex.util.decoration.DialogFactory;
import kr.co.lantadex.util.intent.ActivityStarter;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class TeamSettingsFragment extends BaseFragment implements TeamActivatePresenter.TeamActivateView {

    /**
     * Stores the team under "TEAM_INTENT_KEY", which readArguments reads back when the view is
     * created.
     */
    public static TeamSettingsFragment newInstance(Team team) {
        
        Bundle bundle = new Bundle();
        bundle.putParcelable("TEAM_INTENT_KEY", team);

        TeamSettingsFragment fragment = new TeamSettingsFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    private TeamSettingsBinding binding;
    /**
     * Every log call from this screen goes out under the "teamSettings" name.
     */
    private TeamLogger logger = new TeamLogger("teamSettings");

    /**
     * Starts as the argument copy. It is later replaced by the downloaded team and by matching
     * DataBus updates, so each row binding reads the latest one.
     */
    private Team team;
    /**
     * Stays null until memberHelper.me returns. While it is null, bindActivateItem keeps the
     * activate row hidden.
     */
    private TeamMember member;

    @Inject SharebookDownloader teamHelper;
    @Inject TeamMemberHelper memberHelper;
    @Inject TeamActivatePresenter presenter;

    @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        this.binding = TeamSettingsBinding.inflate(inflater, container, false);
        
        // The team must be read here, before onViewCreated, because every binding and load step
        // there dereferences team.
        readArguments();
        setupToolbar(binding.getRoot());
        return binding.getRoot();
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: labels are set first, then the DataBus subscription, then the product row
        // from the argument copy. After that come the two async loads and finally the click
        // listeners.
        initFields();
        unregisterEventBus();
        bindProductItem();
        // Passes true so the first load skips any cached copy. Later DataBus updates call
        // loadTeam(false).
        loadTeam(true);
        loadMember();
        bindClickListeners();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes match the three startActivityForResult calls below. 6004 is inactivate,
        // 6005 is leave, and 60000 is delete. Any other code, or a result other than RESULT_OK, is
        // ignored.
        switch (requestCode) {
            case 6004:
                if (resultCode == Activity.RESULT_OK) {
                    // After inactivation the screen stays open and only confirms. Leave and delete
                    // close it, because the team is no longer reachable.
                    showConfirmDialog(R.string.team_inactivate_complete, 0);
                }
                break;
            case 6005:
            case 60000:
                if (resultCode == Activity.RESULT_OK) {
                    onFinish();
                }
                break;
        }
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Clears the binding so that late async callbacks cannot touch a destroyed view.
        // TeamUsageFragment checks for this null.
        binding = null;
    }

    @Override public void setDefaultToolbar() {
        super.setDefaultToolbar();
        
        setToolbarTitle(R.string.team_settings);

        // The null check lets the toolbar be set up even if the team has not been read yet.
        if (team != null) {
            setToolbarSubTitle(team.getName());
        }
    }

    private void initFields() {
        binding.rdsUsage.setArgument(
                new ListMenuItem.LeftArgument.Title(getString(R.string.team_settings_product_usage_see)),
                ListMenuItem.RightArgument.Arrow.INSTANCE);
        binding.rdsChangeName.setArgument(
                new ListMenuItem.LeftArgument.Title(getString(R.string.team_settings_change_name)),
                ListMenuItem.RightArgument.Arrow.INSTANCE);
        binding.rdsChangeNickname.setArgument(
                new ListMenuItem.LeftArgument.Title(getString(R.string.team_settings_change_nickname)),
                ListMenuItem.RightArgument.Arrow.INSTANCE);
        binding.rdsManage.setArgument(
                new ListMenuItem.LeftArgument.Title(getString(R.string.team_settings_manage_invite)),
                ListMenuItem.RightArgument.Arrow.INSTANCE);
        binding.rdsDelegateAdmin.setArgument(
                new ListMenuItem.LeftArgument.Title(getString(R.string.team_settings_delegate_admin)),
                ListMenuItem.RightArgument.Arrow.INSTANCE);
        binding.rdsBanish.setArgument(
                new ListMenuItem.LeftArgument.Title(getString(R.string.team_settings_banish)),
                ListMenuItem.RightArgument.Arrow.INSTANCE);
        binding.rdsLeave.setArgument(
                new ListMenuItem.LeftArgument.Title(getString(R.string.team_settings_destroy)),
                ListMenuItem.RightArgument.Arrow.INSTANCE);
        binding.rdsDelete.setArgument(
                new ListMenuItem.LeftArgument.Title(getString(R.string.team_settings_delete)),
                ListMenuItem.RightArgument.Arrow.INSTANCE);
        // Only the delete row uses the accent colour. It and the other admin rows are shown or
        // hidden in onMemberLoaded.
        binding.rdsDelete.setMainTextColor(R.color.accent100);
    }

    /**
     * The DataBus stream is narrowed to results for this screen's team id. Results are delivered
     * on the main thread because handleTeamResult touches views.
     */
    private Subscription observeTeamResults(Observable<DataResult<Team>> observable) {
        return observable
                .filter(this::isSameTeam)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleTeamResult, Throwable::printStackTrace);
    }

    private void unregisterEventBus() {
        // Registers the team result stream with DataBus under the fragment's subscription, so
        // updates from other screens reach handleTeamResult.
        DataBus.get().register(subscription, Team.class, this::observeTeamResults);
    }

    private Boolean isSameTeam(DataResult result) {
        // The incoming data is cast to Team and compared with the current team by id.
        return team.getId() == ((Team) result.data).getId();
    }

    private void handleTeamResult(DataResult result) {
        // An update replaces the team and redraws the rows and the toolbar subtitle without a
        // forced download. A deletion closes the screen. Any other result kind is ignored.
        if (result.updated()) {
            team = (Team) result.data;
            loadTeam(false);
            setDefaultToolbar();
        }
        else if (result.deleted()) {
            onFinish();
        }
    }

    private void readArguments() {
        team = getArguments().getParcelable("TEAM_INTENT_KEY");
    }

    private void loadTeam(boolean isForceDownload) {
        // The subscription is added to the shared subscription so it is tracked with the
        // fragment's other streams.
        subscription.add(
                teamHelper.loadTeam(team.getId(), isForceDownload).subscribe(
                team -> onTeamLoaded(team),
                Throwable::printStackTrace));
    }

    /**
     * The loaded team replaces the field, and both rows are rebound from it.
     */
    private void onTeamLoaded(Team team) {
        this.team = team;
        bindProductItem();
        bindActivateItem();
    }

    private void bindProductItem() {
        // Reads the contract from the current team, which holds either the argument copy or the
        // last downloaded one.
        Contract contract = team.getContract();

        ListMenuItem.LeftArgument leftArgument;

        // Three cases decide the row. A basic contract gets a single-line title. A non-basic
        // contract with a description gets a two-line title. A non-basic contract with no
        // description falls back to a single line.
        if (contract.isBasic()) {
            leftArgument = new ListMenuItem.LeftArgument.Title(getString(R.string.team_settings_product));
        }
        else if (contract.getDescription() != null) {
            leftArgument  = new ListMenuItem.LeftArgument.Title2Line(
                    getString(R.string.team_settings_product), contract.getDescription());

            // The sub text turns to the accent colour only when the description type is exactly
            // "warning".
            if ("warning".equals(contract.getDescriptionType())){
                binding.rdsProduct.setSubTextColor(R.color.accent100);
            }
        }
        else {
            leftArgument = new ListMenuItem.LeftArgument.Title(getString(R.string.team_settings_product));
        }

        // Whatever the left side shows, the right side always shows the contract's grade name with
        // an arrow.
        ListMenuItem.RightArgument rightArgument =
                new ListMenuItem.RightArgument.ArrowWithText(contract.getGradeName());

        binding.rdsProduct.setArgument(leftArgument, rightArgument);
    }

    /**
     * This runs from both onTeamLoaded and onMemberLoaded, so whichever load finishes last decides
     * the row's final state.
     */
    private void bindActivateItem() {
        Contract contract = team.getContract();

        // The row is shown only to an admin of a non-basic team, for example an admin whose
        // contract is not basic. A null member means the member request has not finished yet.
        if (member == null || !member.isAdmin() || contract.isBasic()) {
            binding.rdsActivate.setVisibility(View.GONE);
            return;
        }
        binding.rdsActivate.setVisibility(View.VISIBLE);

        if (contract.isActive()) {

            binding.rdsActivate.setArgument(
                    new ListMenuItem.LeftArgument.Title(getString(R.string.team_settings_inactivate)),
                    ListMenuItem.RightArgument.Arrow.INSTANCE);
            // The tag records which action the row offers. findToolbarConfiguration reads it to
            // choose between inactivating and activating.
            binding.rdsActivate.setTag("active");
        }
        else {
            binding.rdsActivate.setArgument(
                    new ListMenuItem.LeftArgument.Title(getString(R.string.team_settings_activate)),
                    ListMenuItem.RightArgument.Arrow.INSTANCE);
            binding.rdsActivate.setTag("inactive");
        }
    }

    private void loadMember() {
        // Fetches the signed-in user's membership in this team. Failures go to a toast rather than
        // to the log.
        subscription.add(
            memberHelper.me(team.getId()).subscribe(
                    member -> onMemberLoaded(member),
                    e -> onLoadError(e)));
    }

    private void onMemberLoaded(TeamMember member) {
        this.member = member;

        bindActivateItem();
        // The rename, delegate, banish and delete rows follow the admin flag in both directions.
        // Calling this again after a delegation can therefore hide them.
        if (member.isAdmin()) {
            binding.rdsChangeName.setVisibility(View.VISIBLE);
            binding.rdsDelegateAdmin.setVisibility(View.VISIBLE);
            binding.rdsBanish.setVisibility(View.VISIBLE);
            binding.rdsDelete.setVisibility(View.VISIBLE);
        }
        else {
            binding.rdsChangeName.setVisibility(View.GONE);
            binding.rdsDelegateAdmin.setVisibility(View.GONE);
            binding.rdsBanish.setVisibility(View.GONE);
            binding.rdsDelete.setVisibility(View.GONE);
        }
    }

    private void onLoadError(Throwable e) {
        ErrorHandler.failToast(e,view);
    }

    private void bindClickListeners() {
        binding.rdsProduct.setOnClickListener(this::onProductClick);
        binding.rdsUsage.setOnClickListener(this::onUsageClick);
        binding.rdsChangeName.setOnClickListener(this::onChangeNameClick);
        binding.rdsChangeNickname.setOnClickListener(this::onChangeNicknameClick);
        binding.rdsManage.setOnClickListener(this::onManageClick);
        binding.rdsDelegateAdmin.setOnClickListener(this::onDelegateAdminClick);
        binding.rdsBanish.setOnClickListener(this::onBanishClick);
        // Leave, delete and activate each open TeamDeleteActivity with their own type extra and
        // request code. Activating from the inactive state asks for confirmation in a dialog
        // instead.
        binding.rdsLeave.setOnClickListener(this::onToolbarNavClick);
        binding.rdsDelete.setOnClickListener(this::onToolbarBackClick);
        binding.rdsActivate.setOnClickListener(this::findToolbarConfiguration);
    }

    private void onProductClick(View v) {
        // The click is logged with the team id, and then the presenter is told that the product
        // row was clicked.
        logger.log("productDescriptionClick", null, new TeamPayload(team.getId()));
        presenter.onClickMore();
    }

    private void onUsageClick(View v) {
        activity.addFragment(TeamUsageFragment.newInstance(team), true);
    }

    private void onChangeNameClick(View v) {
        activity.addFragment(TeamSettingsSetNameFragment.newInstance(team), true);
    }

    private void onChangeNicknameClick(View v) {
        // Before opening the nickname page, the member is fetched again so that it edits current
        // data. The view is switched off while that request runs.
        offView();
        subscription.add(memberHelper.me(team.getId())
                .subscribe(
                        member -> onNicknameEdit(member),
                        e -> onNicknameLoadError(e)));
    }

    private void onNicknameEdit(TeamMember member) {
        onView();
        this.member = member;

        // Passes both the team and the fresh member, because the nickname page pre-fills from the
        // member's name.
        activity.addFragment(TeamSettingsSetNicknameFragment.newInstance(team, this.member), true);
    }

    private void onNicknameLoadError(Throwable e) {
        ErrorHandler.failToast(e,view);
    }

    private void onManageClick(View v) {
        // The "settings" payload tells the members screen where it was opened from.
        activity.addFragment(
                TeamMembersFragment.newInstance(team.getId(), new FromPayload("settings")), true);
    }

    private void onDelegateAdminClick(View v) {
        TeamDelegateAdminFragment fragment = TeamDelegateAdminFragment.newInstance(team);

        // The subscription is made before the fragment is added, so a completed delegation always
        // reloads the member and re-applies admin visibility here.
        fragment.onDelegate().subscribe(this::onDelegated, Throwable::printStackTrace);

        activity.addFragment(fragment, true);
    }

    private void onDelegated(Void v) {
        loadMember();
    }

    private void onBanishClick(View v) {
        activity.addFragment(TeamBanishFragment.newInstance(team), true);
    }

    private void onToolbarNavClick(View v) {
        // Starts TeamDeleteActivity with type LEAVE. A RESULT_OK under request 6005 closes this
        // screen.
        Intent intent = new Intent(context, TeamDeleteActivity.class)
                .putExtra("TEAM_INTENT_KEY", team)
                .putExtra("TYPE_KEY", TeamDeleteActivity.Type.LEAVE.toString());

        ActivityStarter.startActivityForResult(compatible, intent, 6005);
    }

    private void onToolbarBackClick(View v) {
        // Starts TeamDeleteActivity with type DELETE. A RESULT_OK under request 60000 closes this
        // screen.
        Intent intent = new Intent(context, TeamDeleteActivity.class)
                .putExtra("TEAM_INTENT_KEY", team)
                .putExtra("TYPE_KEY", TeamDeleteActivity.Type.DELETE.toString());

        ActivityStarter.startActivityForResult(compatible, intent, 60000);
    }

    private void findToolbarConfiguration (View v) {
        
        // The tag was set by bindActivateItem. With "active", the screen starts the inactivate
        // flow under request 6004. With "inactive", it shows a confirm dialog. With any other tag,
        // for example before the first bind, the click does nothing.
        if (binding.rdsActivate.getTag() == "active") {
            Intent intent = new Intent(context, TeamDeleteActivity.class)
                    .putExtra("TEAM_INTENT_KEY", team)
                    .putExtra("TYPE_KEY",
                            TeamDeleteActivity.Type.INACTIVATE.toString());

            ActivityStarter
                    .startActivityForResult(compatible, intent, 6004);
        }
        else if (binding.rdsActivate.getTag() == "inactive") {
            showDialog(DialogFactory.create(context, R.string.team_settings_activate_confirm,
                    this::onCancelClick, R.string.word_terminate, R.color.secondary100,
                    TeamSettingsFragment::onConfirmClick, 0, R.color.secondary100, 0));

        }
    }

    private static void onConfirmClick(DialogInterface dialog, int which) {
        
    }

    private void onCancelClick(DialogInterface dialog, int which) {
        // Asks the presenter to activate this team. The outcome comes back through onActivated or
        // onActivateError.
        presenter.activate(team.getId());
    }

    @Override
    public void showWebViewProductGuideActivity() {
        Intent intent = new Intent(context, WebViewTeamProductActivity.class);
        ActivityStarter.startActivity(context, intent);
    }

    @Override
    public void showProductGuideFragment() {
        // Opens the product guide for the current team. Its payload marks the settings screen as
        // where it was opened from.
        activity.addFragment(TeamProductGuideFragment.Companion.newInstance(
                this.team,
                null,
                new TeamFromPayload("settings")
        ), true);
    }

    @Override
    public void onActivated() {
        showConfirmDialog(R.string.team_settings_activate_complete, 0);
    }

    @Override
    public void onActivateError(Throwable error) {
        // A "payment_failed" error code gets a titled dialog. Any other error shows the server
        // message as a toast.
        if ("payment_failed".equals(ErrorHandler.getCode(error))) {
            showConfirmDialog(R.string.team_settings_activate_fail, R.string.team_settings_activate_title);
        }
        else {
            showToast(ErrorHandler.getMessage(error));
        }
    }
}
