/*
 * Models one team membership (a linked user, a nickname, a role string and timestamps) that the
 * app can search, filter and pass between components. Search goes through getField, which finds
 * the first field a query matches, then getFieldData, which returns that field's text; both check
 * the nickname, then the user's phone numbers, then hand off to the user's Stack. Parcelling
 * stores the whole object as one JSON string through GsonHolder, and the Parcel constructor
 * rebuilds it by parsing that string and copying the fields with read.
 */
package kr.co.lantadex.data.entity.team;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kr.co.lantadex.data.db.entity.stack.SearchIndex;
import kr.co.lantadex.data.entity.interfaces.IdentifiableLong;
import kr.co.lantadex.data.entity.interfaces.IndexInterface;
import kr.co.lantadex.data.entity.interfaces.NameInterface;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.entity.user.TeamUser;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.util.text.StringUtils;

public class TeamMember implements Parcelable, IdentifiableLong, IndexInterface, NameInterface {
    public static final String TEAM_MEMBER_INTENT_KEY = "TEAM_MEMBER_INTENT_KEY";
    public static final String TEAM_MEMBER_ID_INTENT_KEY = "TEAM_MEMBER_ID_INTENT_KEY";

    public static final String ROLE_ADMIN = "admin";
    public static final String ROLE_MEMBER = "member";

    /**
     * Rebuilds members from the single JSON string that writeToParcel writes.
     */
    public static final Creator<TeamMember> CREATOR = new Creator<TeamMember>() {
        @Override
        public TeamMember createFromParcel(Parcel source) {
            return new TeamMember(source);
        }

        @Override
        public TeamMember[] newArray(int size) {
            return new TeamMember[size];
        }
    };

    /**
     * Null for a member with no linked user; the filters and search methods treat that as
     * unavailable or unmatched.
     */
    @SerializedName("user")
    private TeamUser teamUser;

    private long id;

    private String nickname;

    /**
     * Compared against ROLE_ADMIN by exact, case-sensitive equality.
     */
    private String role;

    @SerializedName("created_at")
    private Date createdAt;

    @SerializedName("updated_at")
    private Date updatedAt;

    /**
     * Search index data held for IndexInterface; getField and getFieldData do not read it.
     */
    @Expose
    protected SearchIndex indexVo;

    public TeamUser getTeamUser() {
        return teamUser;
    }

    public void setTeamUser(TeamUser teamUser) {
        this.teamUser = teamUser;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Boxes the primitive id so the member can be identified through IdentifiableLong.
     */
    @Override
    public Long getIdentity() {
        return getId();
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public SearchIndex getIndexVo() {
        return indexVo;
    }

    @Override
    public void setIndexVo(SearchIndex indexVo) {
        this.indexVo = indexVo;
    }

    @Override
    public String toString() {
        return "TeamMember{" +
                "teamUser=" + teamUser +
                ", id=" + id +
                ", nickname='" + nickname + '\'' +
                ", role='" + role + '\'' +
                ", createdAt=" + createdAt +
                ", updatedAt=" + updatedAt +
                ", indexVo=" + indexVo +
                '}';
    }

    /**
     * Master status comes from the linked user, not from role, and is false when there is no user.
     */
    public boolean isMaster() {
        return teamUser != null && teamUser.isMaster();
    }

    public boolean isAdmin() {
        // Only the exact string "admin" counts, so "Admin" or "member" give false.
        return role.equals(ROLE_ADMIN);
    }

    /**
     * Returns the key of the first field the query matches, trying nickname, national number,
     * normalized number and then the user's Stack, so a nickname hit hides a phone hit. Matching
     * ignores case by lowercasing both sides with Locale.US. For example, query "010" against
     * nickname "Kim" and national number "01012345678" returns "phone". An empty string means no
     * user or no Stack.
     */
    @Override
    public String getField(String queryStr) {
        String lowerQuery = queryStr.toLowerCase(Locale.US);

        String nickname = getNickname();
        if (!StringUtils.isEmpty(nickname)) {
            if (nickname.toLowerCase(Locale.US).contains(lowerQuery)) {
                return "name";
            }
        }
        TeamUser teamUser = getTeamUser();
        if (teamUser == null) {
            return "";
        }

        String account = teamUser.getMobile().getNationalNumber();
        if (!StringUtils.isEmpty(account)) {
            if (account.toLowerCase(Locale.US).contains(lowerQuery)) {
                return "phone";
            }
        }
        String pnomalizedNumber = teamUser.getMobile().getNormalizedNumber();
        if (!StringUtils.isEmpty(pnomalizedNumber)) {
            if (pnomalizedNumber.toLowerCase(Locale.US).contains(lowerQuery)) {
                return "phone";
            }
        }

        Stack stack = teamUser.getStack();
        if (stack == null) {
            return "";
        }

        return stack.getField(queryStr);
    }

    /**
     * Turns a key from getField back into text: "name" gives the nickname and "phone" always gives
     * the national number, even when the match was on the normalized number. Any other key goes to
     * the Stack.
     */
    @Override
    public String getFieldData(String field, String query) {
        if ("name".equals(field)) {
            return getNickname();
        }
        TeamUser teamUser = getTeamUser();
        if (teamUser == null) {
            return "";
        }
        if ("phone".equals(field)) {
            return teamUser.getMobile().getNationalNumber();
        }
        Stack stack = teamUser.getStack();
        if (stack == null) {
            return "";
        }
        return stack.getFieldData(field, query);
    }

    /**
     * Builds a new list of the members that have a linked user; the input list is left unchanged.
     */
    public static List<TeamMember> filterAvailableUser(List<TeamMember> userList){
        List<TeamMember> result = new ArrayList<>();
        for(TeamMember teamMember : userList){
            if(teamMember.getTeamUser() != null){
                result.add(teamMember);
            }
        }
        return result;
    }

    /**
     * Also drops members whose role is exactly "admin".
     */
    public static List<TeamMember> filterAvailableUserAndNonAdmin(List<TeamMember> userList){
        List<TeamMember> result = new ArrayList<>();
        for(TeamMember teamMember : userList){
            if(teamMember.getTeamUser() != null && !teamMember.isAdmin()){
                result.add(teamMember);
            }
        }
        return result;
    }

    public TeamMember() {
    }

    /**
     * Parses the JSON string into a temporary member and copies its fields, because a constructor
     * cannot return the instance Gson creates.
     */
    public TeamMember(Parcel source) {
        TeamMember vo = GsonHolder.gson.fromJson(source.readString(), TeamMember.class);
        read(vo);
    }

    /**
     * Copies each field by reference, so this member and vo share the same TeamUser, Date and
     * SearchIndex objects.
     */
    public void read(TeamMember vo) {
        this.teamUser = vo.getTeamUser();
        this.id = vo.getId();
        this.nickname = vo.getNickname();
        this.role = vo.getRole();

        this.createdAt = vo.getCreatedAt();
        this.updatedAt = vo.getUpdatedAt();
        this.indexVo = vo.getIndexVo();
    }

    @Override
    public String getName() {
        return getNickname();
    }

    public String toJson() {
        return GsonHolder.gson.toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The whole object goes into the parcel as one JSON string, the format the Parcel constructor
     * expects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(toJson());
    }


}
