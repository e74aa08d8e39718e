/*
 * Dialog telling the user to ask an admin, either for a team (REQUEST_TEAM) or for a shared book
 * (REQUEST_BOOK). onCreateView reads the request type, the team id and, for books, the sharebook
 * id from the arguments. onViewCreated sets the body and button texts for the type. The
 * check-admin button opens the team members screen or the shared book members screen, then
 * dismisses the dialog.
 */
package kr.co.lantadex.ui.teams.team.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.data.repository.team.TeamService;
import kr.co.lantadex.ui.base.BaseDialog;
import kr.co.lantadex.ui.teams.team.member.TeamMembersActivity;
import kr.co.lantadex.ui.teams.teambook.member.list.SharebookMembersActivity;
import kr.co.lantadex.util.IdentifiableUtils;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.intent.ActivityStarter;

public class TeamRequestAdminDialog extends BaseDialog {

    public static final String REQUEST_KEY = "REQUEST_KEY";

    /**
     * Values of the REQUEST_KEY argument. Any other value leaves the texts as in the layout and
     * makes the check button only dismiss the dialog.
     */
    public static final int REQUEST_TEAM = 0;
    public static final int REQUEST_BOOK = 1;

    @BindView(R.id.txt_body)        TextView txtBody;
    @BindView(R.id.btn_check_admin) TextView btnCheckAdmin;

    private long teamId;
    private long sharebookId;
    private int requestType;

    /**
     * No sharebook id is stored, so sharebookId reads as 0 later; use this form with REQUEST_TEAM.
     */
    public static TeamRequestAdminDialog newInstance(long teamId, int type) {
        Bundle arguments = new Bundle();
        arguments.putLong("TEAM_ID_INTENT_KEY", teamId);
        arguments.putInt(REQUEST_KEY, type);
        TeamRequestAdminDialog pane = new TeamRequestAdminDialog();
        pane.setArguments(arguments);
        return pane;
    }

    public static TeamRequestAdminDialog newInstance(long teamId, long sharebookId, int type) {
        Bundle arguments = new Bundle();
        arguments.putLong("TEAM_ID_INTENT_KEY", teamId);
        arguments.putLong("SHAREBOOK_ID_INTENT_KEY", sharebookId);
        arguments.putInt(REQUEST_KEY, type);
        TeamRequestAdminDialog pane = new TeamRequestAdminDialog();
        pane.setArguments(arguments);
        return pane;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.dialog_team_request_admin, container, false);
        ButterKnife.bind(this, view);

        // The arguments are read here, before the switch in onViewCreated uses requestType.
        injectSelf();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        switch (requestType) {
            case REQUEST_TEAM:
                txtBody.setText(ResourceUtil.getString(R.string.team_activate_ask_admin));
                btnCheckAdmin.setText(R.string.team_check_admin);
                break;
            case REQUEST_BOOK:
                txtBody.setText(ResourceUtil.getString(R.string.sharebook_permission_ask_admin));
                btnCheckAdmin.setText(R.string.sharebook_check_admin);
                break;
        }
    }

    private void injectSelf() {
        teamId = getArguments().getLong("TEAM_ID_INTENT_KEY");
        sharebookId = getArguments().getLong("SHAREBOOK_ID_INTENT_KEY");
        requestType = getArguments().getInt(REQUEST_KEY);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.btn_check_admin) void onClickBtnCheckAdmin() {
        // requestType picks both the screen to open and the extras it receives: the team id alone,
        // or the full Team and Sharebook parcels.
        switch (requestType) {
            case REQUEST_TEAM:
                ActivityStarter.startActivity(this.appContext, new Intent(this.appContext, TeamMembersActivity.class)
                        .putExtra("TEAM_ID_INTENT_KEY", teamId));
                break;
            case REQUEST_BOOK:
                // The team is read from TeamService, and the book is found in its book list by
                // sharebookId. If either is null the switch exits, and the dialog closes without
                // opening anything.
                Team team = TeamService.read(teamId);
                if (team == null) break;
                Sharebook sharebook = IdentifiableUtils.getObjectById(team.getBooks(), sharebookId);
                if (sharebook == null) break;
                ActivityStarter.startActivity(this.appContext, new Intent(this.appContext, SharebookMembersActivity.class)
                        .putExtra("TEAM_INTENT_KEY", team)
                        .putExtra("SHAREBOOK_INTENT_KEY", sharebook));
                break;
        }

        dismiss();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.btn_cancel) void onClickBtnCancel() {
        dismiss();
    }
}
