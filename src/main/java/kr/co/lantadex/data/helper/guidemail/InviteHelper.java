/*
 * Wraps the invite-link endpoints of TeamLinkService: issuing a link for a team, joining a team
 * with a code, and checking a code before joining. Each call runs on the io scheduler and is
 * parsed on the Android main thread, where a response without a success code becomes a
 * ResponseException error. Only joining changes local state, by adding the returned team to the
 * shared SharebookStore. Issuing and confirming just turn the response's JSON into entities.
 */
package kr.co.lantadex.data.helper.guidemail;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;

import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.data.entity.InviteCode;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.data.entity.team.TeamMember;
import kr.co.lantadex.data.retrofit.Response;
import kr.co.lantadex.data.retrofit.ResponseCode;
import kr.co.lantadex.data.retrofit.ResponseException;
import kr.co.lantadex.data.retrofit.guidemail.TeamLinkService;
import kr.co.lantadex.data.store.SharebookStore;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class InviteHelper {
    /**
     * Shared store from SharebookStore.get(); only parseJoinedTeam writes to it.
     */
    private SharebookStore teamStore;
    private final TeamLinkService api;

    public InviteHelper(final TeamLinkService api) {
        teamStore = SharebookStore.get();
        this.api = api;
    }

    /**
     * 팀 초대 링크 요청
     *
     * @param teamId The unique team id.
     * @return Observable<InviteCode>
     */
    public Observable<InviteCode> issue(long teamId) {
        // The method reference runs parseInviteCode on the main thread, after observeOn.
        return api.issue(teamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(InviteHelper::parseInviteCode);
    }

    /**
     * Static because it uses only the response. It parses the "link" object into an InviteCode and
     * copies the response's message onto it, so callers get the server's text along with the code.
     */
    private static InviteCode parseInviteCode(Response result) {
        if (!ResponseCode.isSuccess(result.getCode())) {
            throw new ResponseException(result);
        }
        final JsonElement linkElement = result.getData().getAsJsonObject().get("link");
        final InviteCode inviteCode = GsonHolder.gson.fromJson(linkElement, InviteCode.class);
        inviteCode.setMessage(result.getMessage());
        return inviteCode;
    }

    /**
     * 팀 초대 링크 사용
     *
     * @param profileName
     * @param code        The invite code to join the team.
     * @return Observable<Team>
     */
    public Observable<Team> use(String profileName, String code) {
        return api.use(profileName, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(teamResp -> parseJoinedTeam(teamResp));
    }

    /**
     * A successful join puts the returned team into the store with addTeam, the same call
     * TeamHelper makes after creating a team. A failed join leaves the store unchanged.
     */
    private Team parseJoinedTeam(Response result) {
        if (!ResponseCode.isSuccess(result.getCode())) {
            throw new ResponseException(result);
        }
        final JsonElement teamElement = result.getData().getAsJsonObject().get("team");
        Team team = GsonHolder.gson.fromJson(teamElement, Team.class);
        teamStore.addTeam(team);
        return team;
    }

    /**
     * 초대링크 확인
     *
     * @param code
     * @return Observable<HashMap<String, Object>> team, member, link
     */
    public Observable<HashMap<String, Object>> confirm(String code) {
        return api.confirm(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> parseConfirmation(response));
    }

    /**
     * Reads the "team", "member" and "link" objects from the same data object. Callers must look
     * them up with exactly the three string keys used below. A missing object becomes a null
     * value, since Gson returns null for a null element.
     */
    private static HashMap<String, Object> parseConfirmation(Response response) {
        if (!ResponseCode.isSuccess(response.getCode())) {
            throw new ResponseException(response);
        }
        final JsonObject data = response.getData().getAsJsonObject();

        final JsonElement teamElement = data.get("team");
        final Team team = GsonHolder.gson.fromJson(teamElement, Team.class);

        final JsonElement teamMemberElement = data.get("member");
        final TeamMember member = GsonHolder.gson.fromJson(teamMemberElement, TeamMember.class);

        final JsonElement inviteLinkElement = data.get("link");
        final InviteCode inviteCode = GsonHolder.gson.fromJson(inviteLinkElement, InviteCode.class);

        // A map of Object values lets three different types travel in a single emission, at the
        // cost of casts on the caller's side.
        final HashMap<String, Object> result = new HashMap<String, Object>();
        result.put("TEAM_INTENT_KEY", team);
        result.put("TEAM_MEMBER_INTENT_KEY", member);
        result.put("INVITE_CODE_INTENT_KEY", inviteCode);
        return result;
    }
}
