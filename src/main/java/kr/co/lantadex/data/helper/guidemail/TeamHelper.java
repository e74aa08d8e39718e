/*
 * Wraps the team endpoints of TeamService (list, fetch, usage, create, rename and delete) and
 * keeps the shared SharebookStore in step with each successful response. Requests run on the io
 * scheduler; parsing and store writes run on the Android main thread. A response without a success
 * code becomes a ResponseException. New or joined teams enter the store through addTeam, and
 * fetched or renamed teams through updateTeam. A delete, or a not_found error on a fetch, removes
 * the team. Listing rewrites the store only when the caller asks for it.
 */
package kr.co.lantadex.data.helper.guidemail;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.data.retrofit.Response;
import kr.co.lantadex.data.retrofit.ResponseCode;
import kr.co.lantadex.data.retrofit.ResponseException;
import kr.co.lantadex.data.retrofit.RetrofitManager;
import kr.co.lantadex.data.retrofit.guidemail.TeamService;
import kr.co.lantadex.data.store.SharebookStore;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class TeamHelper {
    /**
     * Shared instance built with the no-argument constructor, so it uses the TeamService made by
     * RetrofitManager.
     */
    public static final TeamHelper INSTANCE = new TeamHelper();
    private SharebookStore teamStore;
    private final TeamService api;

    public TeamHelper() {
        teamStore = SharebookStore.get();
        this.api = RetrofitManager.get().getInstance(TeamService.class);
    }

    /**
     * Lets a caller inject its own TeamService while still sharing the same store.
     */
    public TeamHelper(final TeamService api) {
        teamStore = SharebookStore.get();
        this.api = api;
    }

    /**
     * 팀 목록 요청
     *
     * @return Observable<List<Team>>
     */
    public Observable<List<Team>> list(boolean clearCache) {
        return api.list()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map((Response teamsResp) -> parseTeams(clearCache, teamsResp));
    }

    /**
     * clearCache true일 경우 기존 팀 정보 삭제 후 응답값으로 업데이트한다.
     *
     * @param clearCache boolean
     * @param teamsResp  Response
     * @return List<Team>
     */
    private List<Team> parseTeams(boolean clearCache, Response teamsResp) {
        // The check comes first so that a failed list never clears the stored teams.
        if (!ResponseCode.isSuccess(teamsResp.getCode())) {
            throw new ResponseException(teamsResp);
        }
        final JsonElement data = teamsResp.getData().getAsJsonObject().get("teams");
        // The anonymous TypeToken subclass keeps the List<Team> element type that erasure would
        // drop, so Gson builds Team objects.
        final Type listType = new TypeToken<List<Team>>() {
        }.getType();
        final List<Team> teams = GsonHolder.gson.fromJson(data, listType);
        // Without clearCache the store is left untouched and the list is only returned. With it,
        // clearing first and then writing each team drops teams the server no longer lists. For
        // example, stored teams 1, 2 and 3 with a response of 1 and 3 leaves only 1 and 3 stored.
        if (clearCache) {
            teamStore.clearTeams();
            for (Team t : teams) {
                teamStore.updateTeam(t);
            }
        }
        return teams;
    }

    /**
     * 팀 정보 새로고침. 팀이 없다는 응답(not_found)이면 저장된 팀을 삭제한다.
     *
     * @param teamId The unique team id.
     * @return Observable<Team>
     */
    public Observable<Team> get(long teamId) {
        // The success check sits in doOnNext so that its ResponseException passes through
        // doOnError before reaching the subscriber. That is why parseTeam needs no check of its
        // own. Errors thrown later, inside parseTeam, come after doOnError and are not seen by it.
        return api.get(teamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(TeamHelper::ensureSuccess)
                .doOnError((Throwable throwable) -> deleteTeamOnNotFound(teamId, throwable))
                .map(this::parseTeam);
    }

    private static void ensureSuccess(Response result) {
        if (!ResponseCode.isSuccess(result.getCode())) {
            throw new ResponseException(result);
        }
    }

    /**
     * Only a ResponseException for which equalCode("not_found") holds removes the stored team.
     * Network failures and other errors leave the store as it was.
     */
    private void deleteTeamOnNotFound(long teamId, Throwable throwable) {
        if ((throwable instanceof ResponseException)) {
            ResponseException e = (ResponseException) throwable;
            //noinspection SpellCheckingInspection
            if ((e.equalCode("not_found"))) {
                teamStore.deleteTeam(teamId);
            }
        }
    }

    /**
     * Reached only after ensureSuccess has passed, so it reads "team" directly and overwrites the
     * stored copy with updateTeam.
     */
    private Team parseTeam(Response result) {
        final JsonElement dataElement = result.getData().getAsJsonObject().get("team");
        final Team team = GsonHolder.gson.fromJson(dataElement, Team.class);
        teamStore.updateTeam(team);
        return team;
    }

    /**
     * 팀의 멤버수, 북수, 스택수 사용량 요청
     *
     * @param teamId The unique team id.
     * @return Observable<HashMap<String, Integer>>
     */
    public Observable<HashMap<String, Integer>> getUsage(long teamId) {
        return api.getUsage(teamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(teamsResp -> parseUsage(teamsResp));
    }

    /**
     * Turns the "usage" object's member_count, book_count and stack_count into the keys
     * memberCount, bookCount and stackCount. All three fields must be present, since calling
     * getAsInt on a missing one fails and the call ends in an error.
     */
    private static HashMap<String, Integer> parseUsage(Response result) {
        if (!ResponseCode.isSuccess(result.getCode())) {
            throw new ResponseException(result);
        }
        final HashMap<String, Integer> map = new HashMap<String, Integer>();

        final JsonElement data = result.getData().getAsJsonObject().get("usage");
        int teamMemberCount = data.getAsJsonObject().get("member_count").getAsInt();
        int bookCount = data.getAsJsonObject().get("book_count").getAsInt();
        int stackCount = data.getAsJsonObject().get("stack_count").getAsInt();

        map.put("memberCount", teamMemberCount);
        map.put("bookCount", bookCount);
        map.put("stackCount", stackCount);
        return map;
    }

    /**
     * Create a new team.
     *
     * @param title
     * @param intro
     * @param grade
     * @param image
     * @param memberProfiles
     * @return Observable<Team>
     */
    public Observable<Team> create(String title, String intro, String grade, String image, List<Long> memberProfiles) {
        return api.create(title, intro, grade, image, memberProfiles)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(teamResp -> parseCreatedTeam(teamResp));
    }

    /**
     * A newly created team is added to the store with addTeam, and only after a success code.
     */
    private Team parseCreatedTeam(Response result) {
        if (!ResponseCode.isSuccess(result.getCode())) {
            throw new ResponseException(result);
        }
        final JsonElement teamElement = result.getData().getAsJsonObject().get("team");
        final Team team = GsonHolder.gson.fromJson(teamElement, Team.class);
        teamStore.addTeam(team);
        return team;
    }


    /**
     * Update an existing team's name.
     *
     * @param teamId The unique team id.
     * @param title  The new name for the team.
     * @return Observable<Team>
     */
    public Observable<Team> updateName(long teamId, String title) {
        return api.update(teamId, title)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(updateTeamResp -> parseUpdatedTeam(updateTeamResp));
    }

    /**
     * Renaming stores the team exactly as the server returns it, so any other fields the server
     * sends are saved too.
     */
    private Team parseUpdatedTeam(Response result) {
        if (!ResponseCode.isSuccess(result.getCode())) {
            throw new ResponseException(result);
        }
        final JsonElement dataElement = result.getData().getAsJsonObject().get("team");
        final Team team = GsonHolder.gson.fromJson(dataElement, Team.class);
        teamStore.updateTeam(team);
        return team;
    }

    /**
     * Deletes a team.
     *
     * @param teamId The unique team id.
     * @return Observable<Boolean>
     */
    public Observable<Boolean> delete(long teamId) {
        return api.delete(teamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(result -> deleteTeamResult(teamId, result));
    }

    /**
     * The local copy is removed only after a success code, so a failed delete leaves the store as
     * it was. The emitted value is always true, because a failure arrives as an error instead.
     */
    private Boolean deleteTeamResult(long teamId, Response result) {
        if (!ResponseCode.isSuccess(result.getCode())) {
            throw new ResponseException(result);
        }
        teamStore.deleteTeam(teamId);
        return true;
    }
}
