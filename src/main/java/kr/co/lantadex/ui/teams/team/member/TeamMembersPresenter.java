/*
 * Loads one team's members page by page, filters each page to available users, and records
 * analytics events through a TeamLogger. setTeamId and setLogArgument must be called first,
 * because fetchPage reads the team id and logEvent uses the logger. applyPage keeps the response's
 * total count, which is sent with every event, and logs the entry event after the first page.
 * banish removes a member through the repository, switching the view off before the request and
 * back on when a result arrives.
 */
package kr.co.lantadex.ui.teams.team.member;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.log.FromPayload;
import kr.co.lantadex.data.entity.log.Payload;
import kr.co.lantadex.data.entity.log.team.TeamMemberCountPayload;
import kr.co.lantadex.data.entity.log.team.TeamPayload;
import kr.co.lantadex.data.entity.team.TeamMember;
import kr.co.lantadex.data.exception.NetworkException;
import kr.co.lantadex.data.helper.guidemail.TeamMemberHelper;
import kr.co.lantadex.data.retrofit.PagedResponse;
import kr.co.lantadex.ui.base.presenter.ListPresenter;
import kr.co.lantadex.ui.teams.TeamLogger;
import kr.co.lantadex.util.validation.NetworkUtils;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class TeamMembersPresenter extends ListPresenter<TeamMember> {
    private final TeamMembersView view;
    private final TeamMemberHelper repository;

    protected long teamId;
    /**
     * Set after the first applied page, so the entry event is never logged twice.
     */
    private boolean entryLogged = false;
    private TeamLogger logger;
    /**
     * This is the total count from the latest applied page. It is 0 until a page arrives, so an
     * invite click before then logs a count of 0.
     */
    private int memberCount = 0;
    private FromPayload fromPayload;

    @Inject public TeamMembersPresenter(
        CompositeSubscription subscription,
        TeamMembersView view,
        TeamMemberHelper repository) {

        super(subscription, view);

        this.view = view;
        this.repository = repository;
    }

    public void setTeamId(long teamId) {
        this.teamId = teamId;
    }

    public void setLogArgument(String category, FromPayload fromPayload) {
        // A null category leaves the logger unset, and the entry event is then skipped.
        if (category != null) {
            logger = new TeamLogger(category);
        }

        this.fromPayload = fromPayload;
    }

    public Observable<TeamMember> me(long memberId) {
        return repository.me(memberId);
    }

    public Observable<String> banish(long memberId) {
        // When offline, a toast is shown and an error is returned before the view is switched off.
        if (!NetworkUtils.isOnline()) {
            view.showToast(R.string.alert_offline_mode);
            return Observable.error(new NetworkException());
        }

        view.offView();

        // A result turns the view back on through onViewReady; an error is passed to fail.
        return repository.banish(teamId, memberId)
            .doOnNext(result -> onViewReady())
            .doOnError(this::fail);
    }

    private void onViewReady() {
        view.onView();
    }

    protected List<TeamMember> wrapItems(List<TeamMember> items) {
        // Each page's list goes through TeamMember.filterAvailableUser before the base class sees
        // it.
        return TeamMember.filterAvailableUser(items);
    }

    public void onClickInvite() {
        logEvent("click", "banner");
    }

    @Override protected Observable<PagedResponse<TeamMember>> fetchPage(int pageNumber) {
        // Pages are requested 50 members at a time for the stored team id.
        return repository.list(teamId, pageNumber, 50).map(this::mapPage);
    }

    private PagedResponse mapPage(PagedResponse pagedResponse) {
        return new PagedResponse<>(wrapItems(pagedResponse.getList()), pagedResponse.getMetaInfo());
    }

    @Override protected void applyPage(boolean clear, int pageNumber, PagedResponse pagedResponse) {
        super.applyPage(clear, pageNumber, pagedResponse);

        // The response's total count is kept, not the number of rows loaded so far.
        memberCount = pagedResponse.getTotalCount();

        // The entry event is logged once, on the first loaded page
        if (!entryLogged && logger != null) {
            logEvent("entry", null);
        }

        // This is set even when the logger is null, so a logger set later never logs the entry
        // event.
        entryLogged = true;
    }

    private void logEvent(String action, String label) {
        // Payload order: team id, member count, and then the origin payload when one was given.
        List<Payload> parcelables = new ArrayList<>();
        parcelables.add(new TeamPayload(teamId));
        parcelables.add(new TeamMemberCountPayload(memberCount));

        if (fromPayload != null) {
            parcelables.add(fromPayload);
        }

        logger.log(action, label, parcelables);
    }

    @Override protected Observable<List<TeamMember>> fetchAll() {
        return null;
    }

    public interface TeamMembersView extends ListPresenter.ListView<TeamMember> {

    }
}
