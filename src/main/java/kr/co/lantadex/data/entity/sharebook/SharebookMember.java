package kr.co.lantadex.data.entity.sharebook;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kr.co.lantadex.data.entity.interfaces.IdentifiableLong;
import kr.co.lantadex.data.entity.interfaces.NameInterface;
import kr.co.lantadex.data.entity.user.TeamUser;
import kr.co.lantadex.data.json.GsonHolder;

/**
 * 공유북에 초대된 사람의 정보를 담는 클래스입니다.
 */
public class SharebookMember implements Parcelable, IdentifiableLong, NameInterface
{
    /**
     * 멤버의 상태 "참여"
     */
    public static final String STATUS_JOINED = "joined";
    /**
     * 멤버의 상태 "스스로 탈퇴"
     */
    public static final String STATUS_LEFT = "left";
    /**
     * 멤버의 상태 "강제 탈퇴"
     */
    public static final String STATUS_EXPELLED = "expelled";

    /**
     * @see SharebookMember
     */
    public static final String SHAREBOOK_MEMBER_INTENT_KEY = "SHAREBOOK_MEMBER_INTENT_KEY";

    /**
     * @see SharebookMember
     */
    public static final String SHAREBOOK_MEMBER_ID_INTENT_KEY = "SHAREBOOK_MEMBER_ID_INTENT_KEY";

    /**
     * 공유북 멤버를 식별하기 위한 ID(PK)
     */
    private long id;

    /**
     * 초대된 사람의 팀 멤버 ID.
     */
    @SerializedName("team_member_id")
    private long teamMemberId;

    /**
     * 초대된 사람의 이름
     */
    private String nickname;
    /**
     * 초대된 사람의 유저 정보.<br />
     * {@code null}일 수 있습니다.
     */
    @SerializedName("user")
    private TeamUser teamUser;

    /**
     * 초대된 사람이 가지고 있는 역할. 관리자인 경우 "admin"입니다.
     */
    private String role;
    /**
     * 멤버의 상태. "joined", "left", "expelled" 중 하나입니다.
     */
    private String status;
    @SerializedName("created_at")
    private Date createdAt;
    @SerializedName("updated_at")
    private Date updatedAt;

    public SharebookMember()
    {
    }

    public SharebookMember(long id)
    {
        this.id = id;
    }

    public long getId()
    {
        return id;
    }

    @Override
    public Long getIdentity()
    {
        return getId();
    }

    public void setId(long id)
    {
        this.id = id;
    }

    /**
     * The field is a primitive, so the boxed result is never null.
     */
    public Long getTeamMemberId()
    {
        return teamMemberId;
    }

    public void setTeamMemberId(long teamMemberId)
    {
        this.teamMemberId = teamMemberId;
    }

    public String getNickname()
    {
        return nickname;
    }

    public void setNickname(String nickname)
    {
        this.nickname = nickname;
    }

    public TeamUser getTeamUser()
    {
        return teamUser;
    }

    public void setTeamUser(TeamUser teamUser)
    {
        this.teamUser = teamUser;
    }

    public String getRole()
    {
        return role;
    }

    public void setRole(String role)
    {
        this.role = role;
    }

    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public Date getCreatedAt()
    {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt)
    {
        this.createdAt = createdAt;
    }

    public Date getUpdatedAt()
    {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt)
    {
        this.updatedAt = updatedAt;
    }

    @Override
    public String toString()
    {
        return "SharebookMember{" +
            "id=" + id +
            ", teamMemberId=" + teamMemberId +
            ", nickname='" + nickname + '\'' +
            ", teamUser=" + teamUser +
            ", role='" + role + '\'' +
            ", status='" + status + '\'' +
            ", createdAt=" + createdAt +
            ", updatedAt=" + updatedAt +
            '}';
    }

    /**
     * This is false when the member has no user info, so members with a null teamUser never count
     * as "me" in the filters below.
     */
    public boolean isMaster()
    {
        return teamUser != null && teamUser.isMaster();
    }

    /**
     * role must not be null here. The match against "admin" is exact and case-sensitive.
     */
    public boolean isAdmin()
    {
        return role.equals("admin");
    }

    @Override
    public String getName()
    {
        return getNickname();
    }

    /**
     * 파라미터 리스트에서 내 계정을 제거하고 그 리스트를 반환합니다.
     *
     * @param sharebookMembers 필터링할 대상 리스트
     * @return 내 계정이 제거된 리스트
     */
    public static List<SharebookMember> excludeMe(List<SharebookMember> sharebookMembers)
    {
        // The caller's list is modified in place and returned as the same object, so it must be
        // mutable. "Me" is the first member whose isMaster() is true. Only that one entry is
        // removed, and the list is unchanged when there is none.
        int size = sharebookMembers.size(), myIndex = -1;
        for (int i = 0; i < size; i++)
        {
            SharebookMember sharebookMember = sharebookMembers.get(i);
            if (sharebookMember.isMaster())
            {
                myIndex = i;
                break;
            }
        }

        if (myIndex >= 0)
        {
            sharebookMembers.remove(myIndex);
        }

        return sharebookMembers;
    }

    /**
     * 파라미터 리스트 중 참여 상태인 멤버만 담은 새로운 리스트를 반환합니다.
     *
     * @param sharebookMembers 필터링할 대상 리스트
     * @return 참여 상태인 멤버 목록
     */
    public static List<SharebookMember> filterJoined(List<SharebookMember> sharebookMembers)
    {
        List<SharebookMember> filtered = new ArrayList<>();
        for (SharebookMember member : sharebookMembers)
        {
            // status must not be null here. Members who left or were expelled are dropped, and the
            // input list is left untouched.
            if (member.getStatus().equals(STATUS_JOINED))
            {
                filtered.add(member);
            }
        }

        return filtered;
    }

    /**
     * 파라미터 리스트 중 참여 상태인 멤버(includeMe가 true면 내 계정 포함)로 새로운 리스트를 반환합니다.
     *
     * @param sharebookMembers 필터링할 대상 리스트
     * @param includeMe 내 계정 포함 여부
     * @return 참여 상태인 멤버 목록
     */
    public static List<SharebookMember> filterJoinedAndMe(List<SharebookMember> sharebookMembers, boolean includeMe)
    {
        List<SharebookMember> filtered = new ArrayList<>();
        for (SharebookMember member : sharebookMembers)
        {
            // && binds before ||. With includeMe, the master is kept even when their status is
            // "left" or "expelled". A joined master is still added only once.
            if (member.getStatus().equals(STATUS_JOINED) || includeMe && member.isMaster())
            {
                filtered.add(member);
            }
        }

        return filtered;
    }

    /**
     * 파라미터 리스트 중 참여 상태이고 관리자가 아닌 멤버로 새로운 리스트를 반환합니다.
     *
     * @param sharebookMembers 필터링할 대상 리스트
     * @return 참여 상태이고 관리자가 아닌 멤버 목록
     */
    public static List<SharebookMember> filterJoinedAndNonAdmin(List<SharebookMember> sharebookMembers)
    {
        List<SharebookMember> filtered = new ArrayList<>();
        for (SharebookMember sharebookMember : sharebookMembers)
        {
            // status and role must both be non-null for every member, because isAdmin() calls
            // equals on role.
            if (sharebookMember.getStatus().equals(STATUS_JOINED) && !sharebookMember.isAdmin())
            {
                filtered.add(sharebookMember);
            }
        }

        return filtered;
    }

    public static final Creator<SharebookMember> CREATOR = new Creator<SharebookMember>()
    {
        @Override
        public SharebookMember createFromParcel(Parcel in)
        {
            return new SharebookMember(in);
        }

        @Override
        public SharebookMember[] newArray(int size)
        {
            return new SharebookMember[size];
        }
    };

    /**
     * Fields are copied by reference, so teamUser and the Date objects are shared with source.
     */
    public void read(SharebookMember source)
    {
        this.id = source.getId();
        this.teamMemberId = source.getTeamMemberId();
        this.nickname = source.getNickname();
        this.teamUser = source.getTeamUser();
        this.role = source.getRole();
        this.status = source.getStatus();
        this.createdAt = source.getCreatedAt();
        this.updatedAt = source.getUpdatedAt();
    }

    /**
     * This must read exactly what writeToParcel wrote: a single JSON string holding the whole
     * member, teamUser included.
     */
    public SharebookMember(Parcel in)
    {
        String json = in.readString();
        SharebookMember source = GsonHolder.gson.fromJson(json, SharebookMember.class);
        read(source);
    }

    public String toJson()
    {
        return GsonHolder.gson.toJson(this);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The member travels as one Gson JSON string, so any field Gson does not map is not
        // carried across the Parcel.
        dest.writeString(toJson());
    }
}
