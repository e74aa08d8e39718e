/*
 * Maps a team member JSON object. The id, nickname and role are copied only when non-empty, the
 * nested "user" object goes to the injected TeamUserMapper, and both timestamps are set every
 * time. There is no shared instance, so callers must construct the mapper with a user mapper.
 */
package kr.co.lantadex.data.materializer.team;

import com.google.gson.JsonElement;

import java.util.Date;

import kr.co.lantadex.data.entity.team.TeamMember;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.data.json.JsonMapper;
import kr.co.lantadex.data.mapper.TeamUserMapper;

public class TeamMemberMaterializer extends JsonMapper<TeamMember> {
    private final TeamUserMapper teamUserMaterializer;

    @Override
    protected TeamMember newDomainObject() {
        return newTeamMember();
    }

    protected TeamMember newTeamMember() {
        return new TeamMember();
    }

    public TeamMemberMaterializer(TeamUserMapper teamUserMaterializer) {
        this.teamUserMaterializer = teamUserMaterializer;
    }

    @Override
    public void doMaterialize(JsonElement json, TeamMember m) {
        JsonElement id = json.getAsJsonObject().get("id");
        if (!GsonHolder.isEmpty(id)) {
            m.setId(id.getAsLong());
        }

        JsonElement nickname = json.getAsJsonObject().get("nickname");
        if (!GsonHolder.isEmpty(nickname)) {
            m.setNickname(nickname.getAsString());
        }

        JsonElement role = json.getAsJsonObject().get("role");
        if (!GsonHolder.isEmpty(role)) {
            m.setRole(role.getAsString());
        }

        // The "user" member is handed to the user mapper with no emptiness check, so a missing or
        // null user is handled by that mapper's materialize.
        m.setTeamUser(teamUserMaterializer.materialize(json.getAsJsonObject().get("user")));

        Date createdAt = GsonHolder.getDate(json.getAsJsonObject().get("created_at"));
        Date updatedAt = GsonHolder.getDate(json.getAsJsonObject().get("updated_at"));
        m.setCreatedAt(createdAt);
        m.setUpdatedAt(updatedAt);
    }
}
