/*
 * Builds a shareable team invite link for a chosen sharing channel and passes it to the view.
 * setTeam must run before issue, because issue reads the stored team id and the link builders read
 * the team name. With no current invite code, a new code is issued and paired with the caller's
 * own member record. Otherwise the given code is reused and only the member record is fetched. The
 * view is switched off while the link is built and back on when it arrives; errors go to the base
 * presenter's fail handler.
 */
package kr.co.lantadex.ui.teams.team.invite;

import android.util.Pair;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.InviteCode;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.data.entity.team.TeamMember;
import kr.co.lantadex.data.helper.guidemail.InviteHelper;
import kr.co.lantadex.data.helper.guidemail.TeamMemberHelper;
import kr.co.lantadex.third.branch.BranchUtil;
import kr.co.lantadex.ui.base.presenter.BasePresenter;
import kr.co.lantadex.util.validation.NetworkUtils;

import rx.Observable;

public class TeamInvitePresenter extends BasePresenter {

    public static final String TAG = "d";
    private final InviteHelper inviteHelper;
    private final TeamMemberHelper memberHelper;
    private final TeamInviteView view;
    /**
     * Filled only by setTeam; until then team is null and teamId is 0.
     */
    private Team team;
    private long teamId;

    public interface TeamInviteView extends BasePresenter.BaseView2 {
        void setInviteCode(InviteCode inviteCode);

        void showLink(String link, String channel);
    }

    public TeamInvitePresenter(rx.subscriptions.CompositeSubscription subscriptions, TeamInviteView view, TeamMemberHelper memberHelper, InviteHelper inviteHelper) {
        super(subscriptions, view);
        this.view = view;
        this.memberHelper = memberHelper;
        this.inviteHelper = inviteHelper;
    }

    public void setTeam(Team team) {
        this.team = team;
        teamId = team.getId();
    }

    /**
     * Without a connection, issue only shows the offline toast and returns, so the view is never
     * switched off and nothing is subscribed.
     */
    public void issue(final InviteCode currentInviteCode, final int drawable) {
        // offline
        if (!NetworkUtils.isOnline()) {
            view.showToast(R.string.alert_offline_mode);
            return;
        }

        // The channel comes from the tapped icon's resource id; an unknown icon yields an empty
        // channel, and the link is still built with it.
        final String channel = getChannelName(drawable);

        final Observable<String> linkObservable;

        if (currentInviteCode == null) {
            // zip waits for both the newly issued code and the member lookup, then pairs them as
            // (code, member) for createLinkFromPair.
            linkObservable = Observable.zip(inviteHelper.issue(teamId),
                    memberHelper.me(teamId), Pair::new)
                    .flatMap(pair -> createLinkFromPair(channel, pair));

        } else {
            linkObservable = memberHelper.me(teamId).flatMap(me -> createLinkWithCode(channel, currentInviteCode, me));
        }

        // The view goes off before subscribing and comes back on only in onLinkCreated.
        view.offView();

        // Adding to the shared composite subscription lets the base presenter release the request
        // together with its other work.
        subscriptions.add(linkObservable.subscribe(
                link -> onLinkCreated(channel, link), this::fail
        ));
    }

    private Observable<String> createLinkFromPair(String channel, Pair<InviteCode, TeamMember> pair) {
        // Only a newly issued code is handed to the view; when an existing code was passed in, the
        // view is not updated.
        view.setInviteCode(pair.first);
        return BranchUtil.createTeamInviteLink(null, channel, pair.first, team.getName(), pair.second.getNickname());
    }

    private Observable<String> createLinkWithCode(String channel, InviteCode inviteCode, TeamMember me) {
        return BranchUtil.createTeamInviteLink(null, channel, inviteCode, team.getName(), me.getNickname());
    }

    private void onLinkCreated(String channel, String s) {
        view.onView();
        view.showLink(s, channel);
    }

    /**
     * Maps the sharing icon to the channel label used in the link, for example icon_mail_m gives
     * "email" and icon_link_m gives "etc".
     */
    private String getChannelName(int drawable) {
        final String channel;

        switch (drawable) {
            case R.drawable.icon_mail_m:
                channel = "email";
                break;

            case R.drawable.image_brand_kakaotalk_color:
                channel = "kakao";
                break;

            case R.drawable.icon_message_m:
                channel = "sms";
                break;

            case R.drawable.icon_link_m:
                channel = "etc";
                break;

            default:
                channel = "";
                break;
        }
        return channel;
    }
}
