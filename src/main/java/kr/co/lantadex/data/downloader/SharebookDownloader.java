/*
 * Serves teams, sharebooks, sharebook groups and members as RxJava Observables. Each loader reads
 * a local source first and calls a helper only when that source misses or a refresh is asked for.
 * Teams and sharebooks are looked up through TeamService and SharebookService. Groups and members
 * come from the in-memory SharebookStore, keyed by sharebook id. After a helper call for a team,
 * sharebook or group list, the value emitted is re-read from the local source, not taken from the
 * helper's response. Zero or negative team or sharebook ids skip all lookups and yield an empty
 * list, or a null member.
 */
package kr.co.lantadex.data.downloader;

import java.util.ArrayList;
import java.util.List;

import kr.co.lantadex.data.entity.group.SharebookGroup;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.sharebook.SharebookMember;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.data.helper.guidemail.TeamHelper;
import kr.co.lantadex.data.helper.sharebook.SharebookGroupHelper;
import kr.co.lantadex.data.helper.sharebook.SharebookHelper;
import kr.co.lantadex.data.helper.sharebook.SharebookMemberHelper;
import kr.co.lantadex.data.repository.team.SharebookService;
import kr.co.lantadex.data.repository.team.TeamService;
import kr.co.lantadex.data.retrofit.PagedResponse;
import kr.co.lantadex.data.store.SharebookStore;
import kr.co.lantadex.util.IdentifiableUtils;

import rx.Observable;

public class SharebookDownloader {
    /**
     * Shared instance built with the helpers' own INSTANCE singletons.
     */
    public static final SharebookDownloader INSTANCE = new SharebookDownloader();

    private final TeamHelper teamHelper;
    private final SharebookHelper sharebookHelper;
    private final SharebookGroupHelper sharebookGroupHelper;
    private final SharebookMemberHelper sharebookMemberHelper;
    /**
     * Set by the field initializer, so both constructors use SharebookStore.get() as the group and
     * member cache.
     */
    private final SharebookStore cacheStore = SharebookStore.get();

    public SharebookDownloader() {
        this.teamHelper = TeamHelper.INSTANCE;
        this.sharebookHelper = SharebookHelper.INSTANCE;
        this.sharebookGroupHelper = SharebookGroupHelper.INSTANCE;
        this.sharebookMemberHelper = SharebookMemberHelper.INSTANCE;
    }

    /**
     * Lets callers supply the helpers. The cache store is still SharebookStore.get().
     */
    public SharebookDownloader(TeamHelper teamHelper, SharebookHelper sharebookHelper, SharebookGroupHelper sharebookGroupHelper, SharebookMemberHelper sharebookMemberHelper) {
        this.teamHelper = teamHelper;
        this.sharebookHelper = sharebookHelper;
        this.sharebookGroupHelper = sharebookGroupHelper;
        this.sharebookMemberHelper = sharebookMemberHelper;
    }

    /**
     * isMember only reaches the helper; the local path ignores it. Without refresh, a null or
     * empty local list still falls through to the helper, so having no stored teams means a helper
     * call on every load.
     */
    public Observable<List<Team>> loadTeams(boolean refresh, boolean isMember) {
        if (!refresh) {
            List<Team> teams = TeamService.findAll();
            if (teams != null && !teams.isEmpty()) {
                return Observable.just(teams);
            }
        }
        return teamHelper.list(isMember);
    }

    public Observable<Team> loadTeam(long id) {
        return loadTeam(id, false);
    }

    public Observable<Team> loadTeam(long id, boolean refresh) {
        if (!refresh) {
            Team team = TeamService.read(id);
            if (team != null) {
                return Observable.just(team);
            }
        }
        // readTeam ignores the fetched object and re-reads the team by id from TeamService.
        return teamHelper.get(id).map(team1 -> SharebookDownloader.readTeam(id, team1));
    }

    private static Team readTeam(long id, Team team) {
        return TeamService.read(id);
    }

    public Observable<List<Sharebook>> loadSharebooks(boolean refresh) {
        // Flattens the books of every team into one list in team order, loading teams with
        // isMember false. Duplicates are not removed.
        return loadTeams(refresh, false).map(SharebookDownloader::collectSharebooks);
    }

    private static List<Sharebook> collectSharebooks(List<Team> teams) {
        List<Sharebook> sharebooks = new ArrayList<>();
        for (Team team : teams) {
            sharebooks.addAll(team.getBooks());
        }
        return sharebooks;
    }

    public Observable<Sharebook> loadSharebook(long teamId, long sharebookId) {
        return loadSharebook(teamId, sharebookId, false);
    }

    public Observable<Sharebook> loadSharebook(long teamId, long sharebookId, boolean refresh) {
        if (!refresh) {
            Sharebook sharebook = SharebookService.read(sharebookId);
            if (sharebook != null) {
                return Observable.just(sharebook);
            }
        }
        return sharebookHelper.get(teamId, sharebookId).map(sharebook1 -> SharebookDownloader.readSharebook(sharebookId, sharebook1));
    }

    private static Sharebook readSharebook(long id, Sharebook sharebook) {
        return SharebookService.read(id);
    }

    public Observable<List<SharebookGroup>> loadGroups(long teamId, long sharebookId) {
        if (teamId <= 0 || sharebookId <= 0) {
            return Observable.just(new ArrayList<>());
        }
        // A missing or empty cached list triggers a helper call. A non-empty one is answered
        // without touching the helper.
        List<SharebookGroup> groupsCache = cacheStore.getGroups().get(sharebookId);
        if (groupsCache == null || groupsCache.isEmpty()) {
            // getCachedGroups ignores the response list and emits whatever the store holds for
            // this sharebook once the request finishes.
            return sharebookGroupHelper.list(teamId, sharebookId).map(sharebookGroups -> this.getCachedGroups(sharebookId, sharebookGroups));
        }
        // Emits a copy, so callers changing the list leave the cached one unchanged.
        return Observable.just(new ArrayList<>(groupsCache));
    }

    private List<SharebookGroup> getCachedGroups(long sharebookId, List<SharebookGroup> sharebookGroups) {
        return cacheStore.getGroups().get(sharebookId);
    }

    public Observable<List<SharebookMember>> loadMembers(long teamId, long sharebookId, int limit) {
        // Always requests the first page.
        return loadMembers(teamId, sharebookId, 1, limit);
    }

    public Observable<List<SharebookMember>> loadMembers(long teamId, long sharebookId, int page, int limit) {
        if (teamId <= 0 || sharebookId <= 0) {
            return Observable.just(new ArrayList<>());
        }
        // Only the list is passed on; the paging information in PagedResponse is dropped.
        return sharebookMemberHelper.list(teamId, sharebookId, page, limit).map(PagedResponse::getList);
    }

    public Observable<List<SharebookMember>> loadMembers(long teamId, long sharebookId, List<Long> memberIds) {
        if (teamId <= 0 || sharebookId <= 0) {
            return Observable.just(new ArrayList<>());
        }
        // The cache answers only when it holds every requested id. For example, asking for ids 4,
        // 7 and 9 when the cache has only 4 and 7 gives two matches against three ids, so all
        // three are requested from the helper.
        List<SharebookMember> memberCache = cacheStore.getMembers().get(sharebookId);
        if (memberCache != null && !memberCache.isEmpty()) {
            List<SharebookMember> cachedMembers = IdentifiableUtils.getObjectsByIds(memberCache, memberIds);
            if (cachedMembers.size() == memberIds.size()) {
                return Observable.just(cachedMembers);
            }
        }
        // Asks the helper for page 1 with a limit of 50, filtered by the requested ids.
        return sharebookMemberHelper.list(teamId, sharebookId, 1, 50, memberIds).map(PagedResponse::getList);
    }

    public Observable<SharebookMember> loadMember(long teamId, long sharebookId, long memberId) {
        if (teamId <= 0 || sharebookId <= 0) {
            // Emits a single null item instead of completing empty.
            return Observable.just(null);
        }
        List<SharebookMember> memberCache = cacheStore.getMembers().get(sharebookId);
        if (memberCache != null && !memberCache.isEmpty()) {
            SharebookMember cached = IdentifiableUtils.getObjectById(memberCache, memberId);
            if (cached != null) {
                return Observable.just(cached);
            }
        }
        return sharebookMemberHelper.get(teamId, sharebookId, memberId);
    }

    public Observable<SharebookMember> me(long teamId, long sharebookId) {
        // Unlike the other member loaders, the ids are not validated here before the store lookup
        // or the helper call.
        SharebookMember cachedMember = SharebookStore.get().getMySharebookMember(sharebookId);
        if (cachedMember != null) {
            return Observable.just(cachedMember);
        }
        return sharebookMemberHelper.me(teamId, sharebookId);
    }
}
