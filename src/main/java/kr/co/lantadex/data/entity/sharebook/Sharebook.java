/*
 * Models a shared book: its counts, optional storage limit, category, timestamps and group ids,
 * with JSON field names mapped through Gson annotations. Static factories also build three
 * pseudo-books that carry negative sentinel ids (my book, "all", and a Salesforce group dummy),
 * and isSharebook treats every other id as a real shared book. Parceling writes the whole object
 * as one Gson JSON string, and the Parcel constructor parses that string into a temporary instance
 * and copies its fields through read. Capacity checks compare stackCount, plus an optional pending
 * amount, against maxStackCount, and a null maximum means no limit.
 */
package kr.co.lantadex.data.entity.sharebook;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.group.SharebookGroup;
import kr.co.lantadex.data.entity.interfaces.IdentifiableLong;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.data.repository.live.StackService;
import kr.co.lantadex.data.repository.team.TeamService;
import kr.co.lantadex.util.ResourceUtil;

/**
 * 공유북(팀북) 정보를 담는 엔티티입니다.
 */
public class Sharebook implements Parcelable, IdentifiableLong {
	/**
	 * @see Sharebook
	 */
	public static final String SHAREBOOK_INTENT_KEY = "SHAREBOOK_INTENT_KEY";

	/**
	 * @see Sharebook
	 */
	public static final String SHAREBOOK_ID_INTENT_KEY = "SHAREBOOK_ID_INTENT_KEY";

	public static final String MY_BOOK = "mybook";

	public static final String SHARE_BOOK = "teambook";

	/**
	 * 일반/커스텀 구분: 기본 공유북
	 */
	public static final String CATEGORY_DEFAULT = "default";

	/**
	 * 일반/커스텀 구분: 커스텀 공유북
	 */
	public static final String CATEGORY_CUSTOM = "custom";

	/**
	 * "전체" 공유북 Id.
	 */
	public static final long ID_ALL = -1l;

	/**
	 * 마이북 Id.
	 */
	public static final long ID_MYBOOK = -2l;
	/**
	 * 세일즈포스 그룹 더미 Id.
	 */
	public static final long ID_SALESFORCE = -3l;

	/**
	 * Either a server id or one of the sentinels ID_ALL, ID_MYBOOK or ID_SALESFORCE, which getTeam
	 * and the isXxx checks branch on.
	 */
	private long id;

	/**
	 * For the my-book and Salesforce pseudo-books the factories set this to the same sentinel as
	 * id; createAllBook leaves it at 0.
	 */
	@SerializedName("team_id")
	private long teamId;

	private String name;

	@SerializedName("stack_count")
	private int stackCount;

	/**
	 * nullable. 최대 보관가능한 스택수
	 * {@link #getMaxStackCount()}이 null인 경우: 제한 없음
	 */
	@SerializedName("max_stack_count")
	private Integer maxStackCount;

	@SerializedName("this_month_stack_count")
	private int thisMonthStackCount;

	@SerializedName("member_count")
	private int memberCount;

	/**
	 * 일반/커스텀 구분
	 * @see #CATEGORY_CUSTOM
	 * @see #CATEGORY_DEFAULT
	 */
	private String category;

	@SerializedName("created_at")
	private Date createdAt;

	@SerializedName("updated_at")
	private Date updatedAt;

	// 그룹 Id 목록
	private List<Long> groupIds;

	@Override
	public Long getIdentity() {
		// Boxes the primitive id so it satisfies the Long-typed identity interface.
		return getId();
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getTeamId() {
		return teamId;
	}

	public void setTeamId(long teamId) {
		this.teamId = teamId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getStackCount() {
		return stackCount;
	}

	public void setStackCount(int stackCount) {
		this.stackCount = stackCount;
	}

	public Integer getMaxStackCount() {
		return maxStackCount;
	}

	public void setMaxStackCount(Integer maxStackCount) {
		this.maxStackCount = maxStackCount;
	}

	public int getThisMonthStackCount() {
		return thisMonthStackCount;
	}

	public void setThisMonthStackCount(int thisMonthStackCount) {
		this.thisMonthStackCount = thisMonthStackCount;
	}

	public int getMemberCount() {
		return memberCount;
	}

	public void setMemberCount(int memberCount) {
		this.memberCount = memberCount;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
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

	public Sharebook(long id) {
		this.id = id;
	}

	public List<Long> getGroupIds() {
		return groupIds;
	}

	public void setGroupIds(List<Long> groupIds) {
		this.groupIds = groupIds;
	}

	@Override
	public String toString() {
		return "Sharebook{" +
			"id=" + id +
			", teamId=" + teamId +
			", name='" + name + '\'' +
			", stackCount=" + stackCount +
			", maxStackCount=" + maxStackCount +
			", thisMonthStackCount=" + thisMonthStackCount +
			", memberCount=" + memberCount +
			", category='" + category + '\'' +
			", createdAt=" + createdAt +
			", updatedAt=" + updatedAt +
			", groupIds=" + groupIds +
			'}';
	}

	/**
	 * The total group is built from the current stackCount, so it reflects only the count held at
	 * call time.
	 */
	public SharebookGroup createTotalGroup() {
		return SharebookGroup.createTotalGroup(getStackCount());
	}

	public Team getTeam() {
		// The sentinel checks come first; ID_ALL matches none of the three branches and gets null.
		if (isMybook(getId())) {
			return Team.createMybookTeam();
		} else if (isSalesforceGroupDummy(getId())) {
			return Team.createSalesforceGroupDummyTeam();
		} else if (isSharebook(getId())) {
			// Only real shared books reach here, so the team is looked up by teamId rather than
			// built locally.
			return TeamService.read(getTeamId());
		}

		return null;
	}


	public boolean isMybook() {
		return isMybook(getId());
	}

	public boolean isSharebook() {
		return isSharebook(getId());
	}

	/**
	 * Inclusive check: with max 10 and count 10 this is true; with a null max it is always false.
	 */
	public boolean geMax() {
		return getMaxStackCount() != null && getStackCount() >= getMaxStackCount();
	}

	/**
	 * Inclusive with a pending amount: count 8 plus 2 added gives 10 >= 10, so true.
	 */
	public boolean geMax(int addedStackCount) {
		return getMaxStackCount() != null && getStackCount() + addedStackCount >= getMaxStackCount();
	}

	/**
	 * 보관된 스택의 개수가 최대 보관 개수를 넘어섰는지 여부입니다.
	 * @param addedStackCount 앞으로 보관될 스택의 개수
	 * @return 넘어선 경우 true, 아닌 경우 false. 최대 보관 개수가 정해지지 않은 경우 false
	 */
	public boolean gtMax(int addedStackCount) {
		// Strict comparison: count 8 plus 2 gives 10 > 10, which is false; adding 3 makes it true.
		return getMaxStackCount() != null && getStackCount() + addedStackCount > getMaxStackCount();
	}

	public boolean isStackOver() {
		// Same test as geMax(): reaching the limit exactly already counts as over.
		return getMaxStackCount() != null && getStackCount() >= getMaxStackCount();
	}

	public boolean isStackOver(int tentative) {
		// Unlike the no-argument form, this uses a strict > like gtMax, so filling the book
		// exactly to the limit is allowed.
		return getMaxStackCount() != null && getStackCount() + tentative > getMaxStackCount();
	}

	/**
	 * 기본 공유북인지 여부를 반환합니다.
	 */
	public boolean isDefault() {
		// Calling equals on the constant means a null category returns false and does not throw.
		return CATEGORY_DEFAULT.equals(category);
	}

	public static Sharebook createMybook() {
		// The stack count comes from StackService at call time, not from the server's sharebook
		// data.
		return createMybook(StackService.countHasStacks());
	}

	public static Sharebook createMybook(int stackCount) {
		// maxStackCount stays null, so every capacity check on my book returns false.
		Sharebook mybook = new Sharebook();
		mybook.setId(ID_MYBOOK);
		mybook.setTeamId(ID_MYBOOK);
		mybook.setName(ResourceUtil.getString(R.string.word_mybook));
		mybook.setStackCount(stackCount);

		return mybook;
	}

	public static Sharebook createSalesforceGroup(int stackCount, long groupId, String groupName) {
		// A new single-element list holding only the given group id.
		List<Long> groupIds = new ArrayList<>();
		groupIds.add(groupId);

		Sharebook salesforceGroupDummy = new Sharebook();
		salesforceGroupDummy.setId(ID_SALESFORCE);
		salesforceGroupDummy.setTeamId(ID_SALESFORCE);
		salesforceGroupDummy.setName(groupName);
		salesforceGroupDummy.setStackCount(stackCount);
		salesforceGroupDummy.setGroupIds(groupIds);

		return salesforceGroupDummy;
	}

	public static Sharebook createAllBook() {
		Sharebook allBook = new Sharebook();
		// teamId and stackCount stay 0; getTeam returns null for this book.
		allBook.setId(ID_ALL);
		allBook.setName(ResourceUtil.getString(R.string.word_all_book));

		return allBook;
	}

	// Parcelable
	public static final Creator<Sharebook> CREATOR = new Creator<Sharebook>() {
		@Override
		public Sharebook createFromParcel(Parcel in) {
			return new Sharebook(in);
		}

		@Override
		public Sharebook[] newArray(int size) {
			return new Sharebook[size];
		}
	};

	public Sharebook() {
	}

	/**
	 * Fields are assigned by reference, so the groupIds list and Date objects end up shared with
	 * source.
	 */
	public void read(Sharebook source) {
		this.id = source.getId();
		this.teamId = source.getTeamId();
		this.name = source.getName();
		this.stackCount = source.getStackCount();
		this.maxStackCount = source.getMaxStackCount();
		this.thisMonthStackCount = source.getThisMonthStackCount();
		this.memberCount = source.getMemberCount();

		this.category = source.getCategory();

		this.createdAt = source.getCreatedAt();
		this.updatedAt = source.getUpdatedAt();

		this.groupIds = source.getGroupIds();
	}

	/**
	 * Reads exactly one string, matching the single writeString in writeToParcel; the two must
	 * stay in the same order and format.
	 */
	public Sharebook(Parcel in) {
		String json = in.readString();
		Sharebook source = GsonHolder.gson.fromJson(json, Sharebook.class);
		read(source);
	}

	public String toJson() {
		return GsonHolder.gson.toJson(this);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The whole object goes into one JSON string and the flags are ignored; any field Gson
		// does not serialize is lost on the round trip.
		dest.writeString(toJson());
	}

	public static boolean isMybook(long sharebookId) {
		return sharebookId == ID_MYBOOK;
	}

	/**
	 * Private instance method, unlike the static isMybook and isSharebook, so it can only be used
	 * inside this class.
	 */
	private boolean isSalesforceGroupDummy(long sharebookId) {
		return sharebookId == ID_SALESFORCE;
	}

	public static boolean isSharebook(long sharebookId) {
		// Any id other than the three sentinels counts as a real shared book, including 0 and
		// other negative values.
		return (sharebookId != ID_MYBOOK && sharebookId != ID_ALL && sharebookId != ID_SALESFORCE);
	}
}
