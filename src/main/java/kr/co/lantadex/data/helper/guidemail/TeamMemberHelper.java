/*
 * Wraps the team-member endpoints as RxJava Observables: listing members page by page, leaving a
 * team, handing over or expelling a member, reading and renaming the caller's own membership, and
 * exporting a shared book. Each request runs on the io scheduler and its result is handled on the
 * Android main thread. A response whose code is not a success becomes a ResponseException that
 * goes to onError. Two calls also write to the SharebookStore singleton after a success: leave
 * removes the team and me records the caller's membership.
 */
package kr.co.lantadex.data.helper.guidemail;

import com.google.gson.JsonElement;

import java.util.List;

import kr.co.lantadex.data.entity.MetaInfo;
import kr.co.lantadex.data.entity.team.TeamMember;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.data.materializer.team.TeamMemberMaterializer;
import kr.co.lantadex.data.retrofit.PagedResponse;
import kr.co.lantadex.data.retrofit.Response;
import kr.co.lantadex.data.retrofit.ResponseCode;
import kr.co.lantadex.data.retrofit.ResponseException;
import kr.co.lantadex.data.retrofit.guidemail.TeamMemberService;
import kr.co.lantadex.data.store.SharebookStore;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TeamMemberHelper {

    /**
     * Member lists go through the injected materializer, while single members are parsed with the
     * shared Gson instance.
     */
    private final TeamMemberService api;
    private final TeamMemberMaterializer listParser;

    /**
     * Taken from the singleton when the helper is built; only leave uses this field.
     */
    private SharebookStore teamStore = SharebookStore.get();

    public TeamMemberHelper(TeamMemberService api, TeamMemberMaterializer listParser) {
        this.api = api;
        this.listParser = listParser;
    }

    /**
     * Emits one page of members together with the server's metainfo, so callers can tell whether
     * more pages exist.
     */
    public Observable<PagedResponse<TeamMember>> list(long teamId, int page, int per) {
        return api.list(teamId, page, per)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    if (!ResponseCode.isSuccess(response.getCode())) {
                        throw new ResponseException(response);
                    }

                    // Both "members" and "metainfo" sit side by side in the same data object.
                    JsonElement membersJson = response.getData().getAsJsonObject().get("members");
                    List<TeamMember> teamMembers = listParser.materializeList(membersJson);

                    JsonElement metaInfoJson = response.getData().getAsJsonObject().get("metainfo");
                    MetaInfo metaInfo = GsonHolder.gson.fromJson(metaInfoJson, MetaInfo.class);
                    return new PagedResponse<>(teamMembers, metaInfo);
                });
    }

    /**
     * The id passed here is used both for the leave request and as the team id to delete from the
     * store.
     */
    public Observable<Boolean> leave(long id) {
        return api.leave(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    if (!ResponseCode.isSuccess(response.getCode())) {
                        throw new ResponseException(response);
                    }
                    // The local team is removed only after the server confirms the leave, so a
                    // failed request leaves the store unchanged.
                    teamStore.deleteTeam(id);
                    return true;
                });
    }

    /**
     * Emits the server's message text rather than any member data.
     */
    public Observable<String> delegate(long teamId, long teamMemberId) {
        return api.delegate(teamId, teamMemberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    if (!ResponseCode.isSuccess(response.getCode())) {
                        throw new ResponseException(response);
                    }
                    return response.getMessage();
                });
    }


    /**
     * Calls the service's expel endpoint and, like delegate, emits only the message.
     */
    public Observable<String> banish(long teamId, long teamMemberId) {
        return api.expel(teamId, teamMemberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    if (!ResponseCode.isSuccess(response.getCode())) {
                        throw new ResponseException(response);
                    }
                    return response.getMessage();
                });
    }

    /**
     * Besides emitting the member, this caches it in the store as the caller's own membership, on
     * the main thread.
     */
    public Observable<TeamMember> me(long teamId) {
        return api.me(teamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    if (!ResponseCode.isSuccess(response.getCode())) {
                        throw new ResponseException(response);
                    }

                    JsonElement memberJson = response.getData().getAsJsonObject().get("member");
                    TeamMember member = GsonHolder.gson.fromJson(memberJson, TeamMember.class);
                    // Uses SharebookStore.get() directly rather than the teamStore field.
                    SharebookStore.get().setMyTeamMember(member);
                    return member;
                });
    }

    /**
     * Unlike me, the updated member is returned but not written to the store.
     */
    public Observable<TeamMember> updateMe(long teamId, String nickname) {
        return api.update(teamId, nickname)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    if (!ResponseCode.isSuccess(response.getCode())) {
                        throw new ResponseException(response);
                    }


                    JsonElement memberJson = response.getData().getAsJsonObject().get("member");
                    TeamMember member = GsonHolder.gson.fromJson(memberJson, TeamMember.class);
                    return member;
                });
    }

    /**
     * Emits the whole Response on success, so callers can read its code and message.
     */
    public Observable<Response> exportToMyBook(long sharedBookId, long targetBookId) {
        return api.exportToMyBook(sharedBookId, targetBookId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    if (!ResponseCode.isSuccess(response.getCode())) {
                        throw new ResponseException(response);
                    }
                    return response;
                });
    }
}
