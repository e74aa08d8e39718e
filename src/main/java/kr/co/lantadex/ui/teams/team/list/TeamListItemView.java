/*
 * Renders one team row, showing the name or a rename placeholder, the contract grade icon and
 * status text, and a nested list of the team's sharebooks, and turns taps into team actions. Both
 * the team box tap and the add-teambook tap first require teambook policy agreement; without it
 * they show TeamTermsDialog and retry on dismiss. When the team still needs a rename, the current
 * member is fetched and admins are sent to the rename screen. Otherwise the box tap opens team
 * settings and the add tap walks the contract checks toward the sharebook creation screen. bind
 * must run before any tap, since every handler reads the stored team.
 */
package kr.co.lantadex.ui.teams.team.list;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranotra.designsystem.component.teambook.JoinBookTitle;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.log.team.TeamPayload;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.data.entity.team.TeamMember;
import kr.co.lantadex.data.helper.guidemail.TeamMemberHelper;
import kr.co.lantadex.data.preferences.SessionPreferences;
import kr.co.lantadex.data.retrofit.ErrorHandler;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.base.view.BaseItemView;
import kr.co.lantadex.ui.teams.TeamLogger;
import kr.co.lantadex.ui.teams.team.TeamTermsDialog;
import kr.co.lantadex.ui.teams.team.settings.TeamActivateGuideDialog;
import kr.co.lantadex.ui.teams.team.settings.TeamProductGuideDialog;
import kr.co.lantadex.ui.teams.team.settings.TeamSettingsActivity;
import kr.co.lantadex.ui.teams.team.settings.rename.TeamRenameActivity;
import kr.co.lantadex.ui.teams.teambook.SharebookItemView;
import kr.co.lantadex.ui.teams.teambook.create.SharebookCreateActivity;
import kr.co.lantadex.util.intent.ActivityStarter;
import kr.co.lantadex.util.resource.ResourceProvider;
import kr.co.lantadex.util.text.StringUtils;

import rx.subscriptions.CompositeSubscription;

public class TeamListItemView extends BaseItemView<Team> {

    @BindView(R.id.img_rename) ImageView imgRename;
    @BindView(R.id.txt_name) TextView txtName;
    @BindView(R.id.img_product) ImageView imgProduct;
    @BindView(R.id.txt_status) TextView txtStatus;
    @BindView(R.id.box_list) LinearLayout boxList;
    @BindView(R.id.rds_joinbook_title) JoinBookTitle rdsJoinBookTitle;

    /**
     * Non-private so the Dagger members injector can assign them; they are used only in tap paths,
     * not during bind.
     */
    ResourceProvider resources;
    TeamMemberHelper teamMemberHelper;

    private Team team;
    /**
     * Copied from the team in bind; decides whether taps go through the member lookup first.
     */
    private boolean requireRename;
    /**
     * May be null, in which case the add-teambook tap is not logged.
     */
    private String logCategory;

    public TeamListItemView(Context context, BaseFragment fragment, CompositeSubscription subscription, String logCategory) {
        super(context, fragment, subscription);
        // The layout must be inflated into this view before ButterKnife.bind looks up the bound
        // views, and setupListeners needs rdsJoinBookTitle already bound.
        inflate(context, R.layout.view_team_list_item, this);
        ButterKnife.bind(this, this);
        this.logCategory = logCategory;
        setupListeners();
    }

    private void setupListeners() {
        rdsJoinBookTitle.setOnAddCardClickListener(this::onItemClicked);
    }

    private void onItemClicked(View view) {

        if (logCategory != null) {
            // Logged before the policy check, so a tap is recorded even when the terms dialog then
            // blocks it.
            new TeamLogger(logCategory).log("addTeambookClick", null, new TeamPayload(team.getId()));
        }

        if (SessionPreferences.TEAMBOOK_POLICY_AGREE()) {
            checkAddTeambook();
        } else {
            TeamTermsDialog dialog = new TeamTermsDialog();
            dialog.setOnDismissListener(this::onTermsDismissedForAdd);
            showDialog(dialog);
        }
    }

    /**
     * Dismissal fires whether or not the user agreed, so the preference is read again and nothing
     * happens if it is still false.
     */
    private void onTermsDismissedForAdd(DialogInterface dialogInterface) {
        if (SessionPreferences.TEAMBOOK_POLICY_AGREE()) {
            checkAddTeambook();
        }
    }

    public void bind(Team team) {
        this.team = team;
        this.requireRename = team.getRequireRename();
        // bindStatus reads requireRename, so the flag is stored first.
        bindStatus();
        bindBooks();
    }

    private void bindStatus() {
        if (requireRename) {
            imgRename.setVisibility(VISIBLE);
            txtName.setText(R.string.team_rename_placeholder);
            txtName.setTextColor(ContextCompat.getColor(context, R.color.contents200));
        } else {
            imgRename.setVisibility(GONE);
            txtName.setText(team.getName());
            txtName.setTextColor(ContextCompat.getColor(context, R.color.contents000));
        }

        // A basic contract is shown as basic regardless of isActive, and only non-basic contracts
        // split into active and disabled premium. Status text colors are set only for the warning
        // and information description types.
        if (team.getContract().isBasic()) {
            imgProduct.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_teambook_grade_basic_default));
            txtStatus.setVisibility(GONE);
        } else if (team.getContract().isActive()) {
            imgProduct.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_teambook_grade_premium_default));
            String content = team.getContract().getDescription();
            if (StringUtils.isEmpty(content)) {
                txtStatus.setVisibility(GONE);
            } else {
                txtStatus.setVisibility(VISIBLE);
                txtStatus.setText(content);
                switch (team.getContract().getDescriptionType()) {
                    case "warning":
                        txtStatus.setTextColor(ContextCompat.getColor(context, R.color.accent100));
                        break;
                    case "information":
                        txtStatus.setTextColor(ContextCompat.getColor(context, R.color.contents150));
                        break;
                }
            }
        } else {
            imgProduct.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_teambook_grade_premium_disable));
            String content = team.getContract().getDescription();
            if (StringUtils.isEmpty(content)) {
                txtStatus.setVisibility(GONE);
            } else {
                txtStatus.setVisibility(VISIBLE);
                txtStatus.setText(content);
                switch (team.getContract().getDescriptionType()) {
                    case "warning":
                        txtStatus.setTextColor(ContextCompat.getColor(context, R.color.accent100));
                        break;
                    case "information":
                        txtStatus.setTextColor(ContextCompat.getColor(context, R.color.contents150));
                        break;
                }
            }
        }
    }

    private void bindBooks() {
        // Rows are reused across teams, so the previous team's book views are cleared before this
        // team's are added.
        boxList.removeAllViews();
        // A new SharebookItemView is built per book on every bind. For three books, i runs from 0
        // to 2 and only i = 2 meets i >= last - 1; an empty list adds nothing.
        int last = team.getBooks().size();
        for (int i = 0; i < last; i++) {
            Sharebook book = team.getBooks().get(i);
            SharebookItemView itemView = new SharebookItemView(context, environment(), subscription);
            itemView.bind(team, book);
            // the last book has no divider
            if (i >= last - 1)
                itemView.hideUnderline();
            boxList.addView(itemView);
        }
    }

    @OnClick(R.id.box_team)
    void onClickBoxTeam() {
        if (SessionPreferences.TEAMBOOK_POLICY_AGREE()) {
            checkBoxTeamAccess();
        } else {
            TeamTermsDialog dialog = new TeamTermsDialog();
            dialog.setOnDismissListener(this::onTermsDismissedForBox);
            showDialog(dialog);
        }
    }

    private void onTermsDismissedForBox(DialogInterface dialogInterface) {
        if (SessionPreferences.TEAMBOOK_POLICY_AGREE()) {
            checkBoxTeamAccess();
        }
    }

    private void checkBoxTeamAccess() {
        // offView() here is paired with onView() in both the success and the error callback.
        if (requireRename) {
            offView();
            subscription.add(
                    teamMemberHelper.me(team.getId())
                            .subscribe(this::onMemberLoadedForBox, this::onSettingsLoadError)
            );
        } else {
            openTeamSettings();
        }
    }

    private void onMemberLoadedForBox(TeamMember teamMember) {
        onView();
        // Admins go to rename with only the team id; other members skip renaming and get settings
        // with the whole team.
        if (teamMember.isAdmin()) {
            ActivityStarter.startActivity(context, new Intent(context, TeamRenameActivity.class).putExtra("TEAM_ID_INTENT_KEY", team.getId()));
        } else {
            openTeamSettings();
        }
    }

    private void onSettingsLoadError(Throwable throwable) {
        onView();
        ErrorHandler.failToast(throwable, activity);
    }

    private void openTeamSettings() {
        // The whole Team object goes in as an extra under TEAM_INTENT_KEY, unlike the rename
        // screen, which takes TEAM_ID_INTENT_KEY.
        ActivityStarter.startActivity(context, new Intent(context, TeamSettingsActivity.class).putExtra("TEAM_INTENT_KEY", team));
    }

    /**
     * Mirrors checkBoxTeamAccess, but non-admins and teams that need no rename continue to
     * startTeambookCreate.
     */
    private void checkAddTeambook() {
        if (requireRename) {
            offView();
            subscription.add(
                    teamMemberHelper.me(team.getId())
                            .subscribe(this::onMemberLoadedForAdd, this::onAddLoadError)
            );
        } else {
            startTeambookCreate();
        }
    }

    private void onMemberLoadedForAdd(TeamMember teamMember) {
        onView();
        if (teamMember.isAdmin()) {
            ActivityStarter.startActivity(context, new Intent(context, TeamRenameActivity.class).putExtra("TEAM_ID_INTENT_KEY", team.getId()));
        } else {
            startTeambookCreate();
        }
    }

    private void onAddLoadError(Throwable throwable) {
        onView();
        ErrorHandler.failToast(throwable, activity);
    }

    private void startTeambookCreate() {
        // Only an active non-basic contract reaches the creation screen; a basic contract shows
        // the product guide and an inactive one shows the activation guide.
        if (team.getContract().isBasic()) {
            showProductGuide();
        } else if (team.getContract().isActive() == false) {
            showDialog(TeamActivateGuideDialog.newInstance(team));
        } else {
            ActivityStarter.startActivity(context, new Intent(context, SharebookCreateActivity.class).putExtra("TEAM_INTENT_KEY", team));
        }
    }

    private void showProductGuide() {
        // Shown with the hosting activity's support fragment manager and tagged with the dialog
        // class's simple name; resources must already be injected.
        TeamProductGuideDialog
                .newInstance(
                        resources.getString(R.string.team_product_guide_dialog_title_to_add_team_book),
                        resources.getString(R.string.team_product_guide_dialog_message_to_add_team_book),
                        team,
                        logCategory
                ).show(environment().activity().getSupportFragmentManager(), TeamProductGuideDialog.class.getSimpleName());
    }

}
