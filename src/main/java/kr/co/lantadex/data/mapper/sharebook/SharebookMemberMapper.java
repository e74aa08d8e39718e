/*
 * Builds a SharebookMember from JSON. The id, team member id, nickname, role and status are
 * optional, the nested user object is always passed to the TeamUserMapper, and created_at and
 * updated_at go through GsonHolder.getDate with no emptiness check. The default constructor uses
 * TeamUserMapper.INSTANCE, the other accepts a substitute, and the field is final, so it cannot
 * change after construction.
 */
package kr.co.lantadex.data.mapper.sharebook;

import com.google.gson.JsonElement;

import java.util.Date;

import kr.co.lantadex.data.entity.sharebook.SharebookMember;
import kr.co.lantadex.data.entity.user.TeamUser;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.data.json.JsonMapper;
import kr.co.lantadex.data.mapper.TeamUserMapper;

public class SharebookMemberMapper extends JsonMapper {

    public static final SharebookMemberMapper INSTANCE = new SharebookMemberMapper();

    private final TeamUserMapper teamUserMapper;

    @Override
    public void doMaterialize(JsonElement json, Object dest) {
        doMaterialize(json, (SharebookMember) dest);
    }

    @Override
    protected Object newDomainObject() {
        return newSharebookMember();
    }

    public SharebookMemberMapper() {
        this.teamUserMapper = TeamUserMapper.INSTANCE;
    }

    public SharebookMemberMapper(TeamUserMapper mapper) {
        this.teamUserMapper = mapper;
    }

    public void doMaterialize(JsonElement json, SharebookMember member) {
        // json must be a JSON object, because getAsJsonObject is called on it again for every key.
        JsonElement id = json.getAsJsonObject().get("id");
        if (!GsonHolder.isEmpty(id)) {
            member.setId(id.getAsLong());
        }

        JsonElement teamMemberId = json.getAsJsonObject().get("team_member_id");
        if (!GsonHolder.isEmpty(teamMemberId)) {
            member.setTeamMemberId(teamMemberId.getAsLong());
        }

        JsonElement nickname = json.getAsJsonObject().get("nickname");
        if (!GsonHolder.isEmpty(nickname)) {
            member.setNickname(nickname.getAsString());
        }

        JsonElement role = json.getAsJsonObject().get("role");
        if (!GsonHolder.isEmpty(role)) {
            member.setRole(role.getAsString());
        }

        JsonElement status = json.getAsJsonObject().get("status");
        if (!GsonHolder.isEmpty(status)) {
            member.setStatus(status.getAsString());
        }

        // user is not checked here, so a missing key hands null to TeamUserMapper.materialize, and
        // its result is stored as is.
        TeamUser user = teamUserMapper.materialize(json.getAsJsonObject().get("user"));
        member.setTeamUser(user);

        // The dates are stored unchecked, in the same way as user.
        Date createdAt = GsonHolder.getDate(json.getAsJsonObject().get("created_at"));
        Date updatedAt = GsonHolder.getDate(json.getAsJsonObject().get("updated_at"));

        member.setCreatedAt(createdAt);
        member.setUpdatedAt(updatedAt);
    }

    protected SharebookMember newSharebookMember() {
        return new SharebookMember();
    }

}
