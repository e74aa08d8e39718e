/*
 * Shows one shared book as a list row with an avatar and a title, and opens it on tap. Tapping
 * first requires agreement to the team book policy, showing a terms dialog if needed. It then
 * either opens SharebookActivity directly, or, for a team that requires a rename, looks up the
 * current member and sends admins to TeamRenameActivity instead. Requests go into the
 * CompositeSubscription supplied by the owner.
 */
package kr.co.lantadex.ui.teams.teambook;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;

import com.bumptech.glide.RequestManager;

import kr.co.lantadex.binding.ShareBookItemBinding;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.data.entity.team.TeamMember;
import kr.co.lantadex.data.helper.guidemail.TeamMemberHelper;
import kr.co.lantadex.data.preferences.SessionPreferences;
import kr.co.lantadex.data.retrofit.ErrorHandler;
import kr.co.lantadex.ui.base.DialogHost;
import kr.co.lantadex.ui.base.view.BaseItemView;
import kr.co.lantadex.ui.teams.team.TeamTermsDialog;
import kr.co.lantadex.ui.teams.team.settings.rename.TeamRenameActivity;
import kr.co.lantadex.util.AvatarUtil;
import kr.co.lantadex.util.intent.ActivityStarter;

import rx.subscriptions.CompositeSubscription;

public class SharebookItemView extends BaseItemView<Sharebook> {

    /**
     * Image loader passed to AvatarUtil in bind; it must be set before bind is called.
     */
    RequestManager glide;
    /**
     * Used by openTeam to load the current user's membership for teams that need a rename.
     */
    TeamMemberHelper teamMemberHelper;

    private final ShareBookItemBinding binding;

    public SharebookItemView(Context context, DialogHost dialogHost, CompositeSubscription subscription) {
        super(context, dialogHost, subscription);

        // Inflates the row layout and attaches it to this view.
        binding = ShareBookItemBinding.inflate(LayoutInflater.from(context), this, true);
    }

    private Sharebook sharebook;
    private Team team;

    /**
     * Must be called before any click, because openTeam reads both team and sharebook.
     */
    public void bind(Team team, Sharebook sharebook) {
        super.setItem(sharebook);
        this.team = team;
        this.sharebook = sharebook;

        // The avatar is derived from the sharebook id, with no image URL passed.
        AvatarUtil.setAvatar(glide, binding.imgAvatar, null, binding.imgIcon, sharebook.getId(), null);
        binding.txtTitle.setText(sharebook.getName());

        // Makes the whole root box clickable through the base class's click handling.
        setOnClickListener(binding.boxRoot);
    }

    public void hideUnderline() {
        binding.underline.setVisibility(GONE);
    }

    @Override
    protected boolean shouldConsumeClick() {
        // Every path returns true, so the base click is always considered handled by this view.
        if (super.shouldConsumeClick()) return true;

        // 팀북 정책 동의 여부 확인
        if (SessionPreferences.TEAMBOOK_POLICY_AGREE()) {
            openTeam();
            return true;
        }

        final TeamTermsDialog dialog = new TeamTermsDialog();
        // Agreement is checked again when the dialog closes, so dismissing without agreeing leaves
        // the user on the list.
        dialog.setOnDismissListener(this::onTermsDismissed);

        showDialog(dialog);
        return true;
    }

    private void onTermsDismissed(DialogInterface dialog) {
        if (SessionPreferences.TEAMBOOK_POLICY_AGREE()) {
            openTeam();
        }
    }

    private void openTeam() {
        // A team flagged for rename needs a network lookup first; offView marks the view busy
        // until onTeamMemberLoaded calls onView.
        if (team.getRequireRename()) {
            offView();

            subscription.add(teamMemberHelper.me(team.getId())
                    .subscribe(this::onTeamMemberLoaded, this::onLoadError));
        } else {
            // Opens the book directly with the team and book ids; no initial tab extra is set, so
            // SharebookActivity starts on its first tab.
            ActivityStarter.startActivity(context, new Intent(context, SharebookActivity.class)
                    .putExtra("TEAM_ID_INTENT_KEY", team.getId())
                    .putExtra("SHAREBOOK_ID_INTENT_KEY", sharebook.getId())
            );
        }

    }

    private void onTeamMemberLoaded(TeamMember member) {
        onView();
        // An admin is sent to rename the team instead of opening the book.
        if (member.isAdmin()) {
            ActivityStarter.startActivity(context, new Intent(context, TeamRenameActivity.class)
                    .putExtra("TEAM_ID_INTENT_KEY", team.getId())
            );
            return;
        }

        // A non-admin opens the book even though a rename is pending.
        ActivityStarter.startActivity(context, new Intent(context, SharebookActivity.class)
                .putExtra("TEAM_ID_INTENT_KEY", team.getId())
                .putExtra("SHAREBOOK_ID_INTENT_KEY", sharebook.getId())
        );
    }

    private void onLoadError(Throwable error) {
        // Shows a toast for the error through ErrorHandler.
        ErrorHandler.failToast(error, view);
    }
}
