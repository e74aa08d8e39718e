/*
 * Drives the sharebook screen. It loads the team, picks the sharebook out of it by id, has the
 * view build its tabs, and logs the first entry to the member and memo tabs plus the member-list
 * tooltip. onCreate must run first, because the later handlers read the team and sharebook set in
 * loadTeam. The tooltip flag and the memo badge flag are kept in SessionPreferences2, which gates
 * their later display.
 */
package kr.co.lantadex.ui.teams.teambook;

import java.util.ArrayList;
import java.util.List;

import kr.co.lantadex.data.entity.log.CategoryPayload;
import kr.co.lantadex.data.entity.log.team.TeamLandingPayload;
import kr.co.lantadex.data.entity.log.team.TeamMemberCountPayload;
import kr.co.lantadex.data.entity.log.team.TeamPayload;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.sharebook.SharebookMember;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.data.helper.guidemail.TeamHelper;
import kr.co.lantadex.data.preferences.SessionPreferences2;
import kr.co.lantadex.ui.base.presenter.BasePresenter;
import kr.co.lantadex.ui.teams.TeamLogger;
import kr.co.lantadex.ui.teams.teambook.stack.SharebookTab;
import kr.co.lantadex.util.IdentifiableUtils;

import rx.subscriptions.CompositeSubscription;

public class SharebookPresenter extends BasePresenter {

    private final SharebookView view;
    private final TeamHelper teamRepository;

    private Team team;
    private Sharebook sharebook;
    private boolean justCreated;
    /**
     * -1 means members have not been loaded. This blocks the member entry log until
     * onMembersLoaded supplies a count of zero or more.
     */
    private int memberCount = -1;

    private TeamLogger teamLogger = new TeamLogger("teambookDetail");

    /**
     * Null until sendMemoListLogEntry runs; onMemoListSelected logs memo entry only once a query
     * exists.
     */
    private String pendingMemoQuery = null;
    /**
     * Each flag lets its entry log fire at most once for this presenter.
     */
    private boolean memberEntryLogged = false;
    private boolean memoEntryLogged = false;

    public SharebookPresenter(CompositeSubscription subscriptions, SharebookView view, TeamHelper teamRepository) {
        super(subscriptions, view);

        this.view = view;
        this.teamRepository = teamRepository;
    }

    public void onCreate(long teamId, long sharebookId, SharebookTab entryTab, boolean justCreated, String[] justCreatedNames, TeamLandingPayload justCreatedPayload) {
        this.justCreated = justCreated;

        // The view is turned off while loading. loadTeam turns it back on; on failure onLoadFailed
        // reports the error and navigates back instead.
        view.offView();
        subscriptions.add(teamRepository.get(teamId).subscribe(
                team -> loadTeam(sharebookId, entryTab, justCreated, justCreatedNames, justCreatedPayload, team),
                this::onLoadFailed
        ));
    }

    private void loadTeam(long sharebookId, SharebookTab entryTab, boolean justCreated, String[] justCreatedNames, TeamLandingPayload justCreatedPayload, Team team) {
        view.onView();
        this.team = team;
        // The sharebook comes from the loaded team's book list by id rather than from a separate
        // request.
        this.sharebook = IdentifiableUtils.getObjectById(team.getBooks(), sharebookId);
        view.onTeamLoaded(team, sharebook, entryTab, justCreated, justCreatedNames, justCreatedPayload);

        boolean memoListTabNewBadgeShown = SessionPreferences2.INSTANCE.getBoolean("SHAREBOOK_MEMO_LIST_TAB_NEW_BADGE_SHOWN", false);
        // Only the memo list badge can be enabled, and only while the stored
        // SHAREBOOK_MEMO_LIST_TAB_NEW_BADGE_SHOWN flag is false; the other three inputs are fixed
        // to false.
        view.initTabLayout(/* inducementMemoEnabled */ false, /* inducementMemoNotificationEnabled */ false, /* inducementMemoListEnabled */ !memoListTabNewBadgeShown, /* newMemberAvailable */ false);
    }

    private void onLoadFailed(Throwable t) {
        fail(t);

        view.onBack();
    }

    public void onMemberListSelected(boolean tooltipVisible) {
        if (memberCount >= 0 && !memberEntryLogged) {
            logMemberListEntry();

            memberEntryLogged = true;
        }

        // Selecting the tab while the tooltip shows counts as a tooltip click: it logs, stores the
        // shown flag and hides the tooltip, but does not switch pages as
        // onClickMemberListTooltipInducement does.
        if (tooltipVisible) {
            teamLogger.log("memberTooltipClick", null, new TeamPayload(team.getId()));

            SessionPreferences2.INSTANCE.put("SHAREBOOK_MEMBER_LIST_INDUCEMENT_TOOLTIP_SHOWN", true);
            view.hideMemberListInducementTooltip();
        }
    }

    public void onMemoListSelected(boolean tooltipVisible) {
        String memoQuery = pendingMemoQuery;
        if (memoQuery != null && !memoEntryLogged) {
            logMemoListEntry(memoQuery);

            memoEntryLogged = true;
        }

        if (tooltipVisible) {
            SessionPreferences2.INSTANCE.put("SHAREBOOK_MEMO_LIST_TAB_NEW_BADGE_SHOWN", true);
            view.hideMemoListTabNewBadge();
        }
    }

    public interface SharebookView extends BasePresenter.BaseView2 {

        void onTeamLoaded(Team team, Sharebook sharebook, SharebookTab entryTab, boolean justCreated, String[] justCreatedNames, TeamLandingPayload justCreatedPayload);

        void initTabLayout(boolean inducementMemoEnabled, boolean inducementMemoNotificationEnabled, boolean inducementMemoListEnabled, boolean newMemberAvailable);

        void initMemberListInducementTooltip();

        void hideMemberListInducementTooltip();

        void hideMemoListTabNewBadge();

        void showMemberListInducementTooltip();

        void setCurrentItemToMemberList();

    }

    public void onMembersLoaded(List<? extends SharebookMember> members, boolean newMemberUnchecked, int memberCount, boolean onDashboard) {
        // The count is stored even off the dashboard, so a later onMemberListSelected can log the
        // entry with it.
        this.memberCount = memberCount;

        if (onDashboard) {
            if (memberCount >= 0 && !memberEntryLogged) {
                logMemberListEntry();

                memberEntryLogged = true;
            }
        }

        if (shouldShowMemberTooltip(members, newMemberUnchecked)) {
            view.initMemberListInducementTooltip();
            view.showMemberListInducementTooltip();

            teamLogger.log("memberTooltipExposure", null, new TeamPayload(team.getId()));
        }
    }

    public void sendMemoListLogEntry(String query, boolean newMemoUnchecked) {
        pendingMemoQuery = query;

        // Logs right away only when there are unchecked new memos; otherwise the query waits in
        // pendingMemoQuery until the memo tab is selected.
        if (newMemoUnchecked && !memoEntryLogged) {
            logMemoListEntry(query);

            memoEntryLogged = true;
        }
    }

    private void logMemberListEntry() {
        // Three payloads in this order: team id, sharebook category and member count.
        List payloads = new ArrayList<>();
        payloads.add(new TeamPayload(team.getId()));
        payloads.add(new CategoryPayload(sharebook.getCategory()));
        payloads.add(new TeamMemberCountPayload(memberCount));

        new TeamLogger("teambookMembers").log("entry", null, payloads);
    }

    private void logMemoListEntry(String query) {
        new TeamLogger("teambookMemos").log("entry", query, new TeamPayload(team.getId()));
    }

    /**
     * Every check must pass. For example, with a default sharebook in a team that has an active
     * contract and was not just created, no unchecked new members and no stored shown flag, a list
     * holding exactly one admin gives true, while two members give false.
     */
    private boolean shouldShowMemberTooltip(List<? extends SharebookMember> members, boolean newMemberUnchecked) {
        if (justCreated) {
            return false;
        }

        if (!team.getContract().isActive()) {
            return false;
        }

        if (!sharebook.isDefault()) {
            return false;
        }

        if (newMemberUnchecked) {
            return false;
        }

        if (SessionPreferences2.INSTANCE.getBoolean("SHAREBOOK_MEMBER_LIST_INDUCEMENT_TOOLTIP_SHOWN", false)) {
            return false;
        }

        return members.size() == 1 && members.get(0).isAdmin();
    }

    public void onClickMemberListTooltipInducement() {
        teamLogger.log("memberTooltipClick", null, new TeamPayload(team.getId()));

        SessionPreferences2.INSTANCE.put("SHAREBOOK_MEMBER_LIST_INDUCEMENT_TOOLTIP_SHOWN", true);
        view.hideMemberListInducementTooltip();
        view.setCurrentItemToMemberList();
    }

}
