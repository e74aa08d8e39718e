/*
 * Query for stack listings that can also travel between Android components as a Parcelable.
 * Chained setters fill optional filters, and build() starts from ApiQuery's paging map and adds
 * each non-null filter under a snake_case key. On the way it turns dates into server-format
 * strings, sort into a list of one-entry maps, and search text into a nested object. Parceling
 * writes the whole object as one Gson JSON string; the Parcel constructor parses that string into
 * a temporary StackApiQuery and copies every field from it with read().
 */
package kr.co.lantadex.data.retrofit.query;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.util.DateUtils;

public class StackApiQuery extends ApiQuery implements Parcelable {
    /**
     * 정렬 조건
     */
    private LinkedHashMap<String, String> sort;
    /**
     * 시작 시간
     */
    private Date startedAt;
    /**
     * 종료 시간
     */
    private Date endedAt;
    /**
     * 스택 ID 배열
     */
    private List<Long> stackIds;
    /**
     * 이런 스택 ID를 제외하고 불러옴
     */
    private List<Long> excludeStackIds;
    /**
     * 유저 ID 배열
     */
    private List<Long> userIds;
    /**
     * 이런 유저 ID를 제외하고 불러옴
     */
    private List<Long> excludeUserIds;
    /**
     * 그룹 ID 배열
     */
    private List<Long> groupIds;
    /**
     * 멤버 ID 배열
     */
    private List<Long> memberIds;
    /**
     * 검색하고자 하는 문자열
     */
    private String searchText;
    /**
     * Boxed so that null means unset and no "master" key is sent, while an explicit false is still
     * sent.
     */
    private Boolean master;
    /**
     * 사용자 관계
     */
    private String relation;

    private List<Long> requestCardIds;
    private String state;

    /**
     * Same tri-state as master: null omits "deleted", and true or false is sent as given.
     */
    private Boolean deleted;

    @Override
    public StackApiQuery setPage(int page) {
        this.page = page;
        return this;
    }

    @Override
    public StackApiQuery setPer(int per) {
        this.per = per;
        return this;
    }

    /**
     * Keeps a reference to the caller's map, so later changes to it show up in the next build();
     * the LinkedHashMap's insertion order decides the order of the sort criteria.
     */
    public StackApiQuery setSort(LinkedHashMap<String, String> sort) {
        this.sort = sort;
        return this;
    }

    public StackApiQuery setStartedAt(Date startedAt) {
        this.startedAt = startedAt;
        return this;
    }

    public StackApiQuery setEndedAt(Date endedAt) {
        this.endedAt = endedAt;
        return this;
    }

    public StackApiQuery setStackIds(List<Long> stackIds) {
        this.stackIds = stackIds;
        return this;
    }

    public StackApiQuery setExcludeStackIds(List<Long> excludeStackIds) {
        this.excludeStackIds = excludeStackIds;
        return this;
    }

    public StackApiQuery setUserIds(List<Long> userIds) {
        this.userIds = userIds;
        return this;
    }

    public StackApiQuery setExcludeUserIds(List<Long> excludeUserIds) {
        this.excludeUserIds = excludeUserIds;
        return this;
    }

    public StackApiQuery setGroupIds(List<Long> groupIds) {
        this.groupIds = groupIds;
        return this;
    }

    public StackApiQuery setMemberIds(List<Long> memberIds) {
        this.memberIds = memberIds;
        return this;
    }

    public StackApiQuery setSearchText(String searchText) {
        this.searchText = searchText;
        return this;
    }

    public StackApiQuery setMaster(Boolean master) {
        this.master = master;
        return this;
    }

    public StackApiQuery setRelation(String relation) {
        this.relation = relation;
        return this;
    }

    public StackApiQuery setRequestCardIds(List<Long> requestCardIds) {
        this.requestCardIds = requestCardIds;
        return this;
    }

    public StackApiQuery setState(String state) {
        this.state = state;
        return this;
    }

    public StackApiQuery setDeleted(Boolean deleted) {
        this.deleted = deleted;
        return this;
    }

    @Override
    public HashMap<String, Object> build() {
        // Each helper writes a key of its own, so no call overwrites another and reordering them
        // does not change which entries the map holds.
        HashMap<String, Object> builder = super.build();
        buildSort(builder);
        buildStartedAt(builder);
        buildEndedAt(builder);
        buildStackIds(builder);
        buildExcludeStackIds(builder);
        buildUserIds(builder);
        buildExcludeUserIds(builder);
        buildGroupIds(builder);
        buildMemberIds(builder);
        buildSearchText(builder);
        buildMaster(builder);
        buildRelation(builder);
        buildRequestCardIds(builder);
        buildState(builder);
        buildDeleted(builder);
        return builder;
    }

    private void buildSort(HashMap<String, Object> builder) {
        // Turns the ordered map into a list of one-entry maps so the order survives in the
        // request, e.g. {created_at=desc, id=asc} becomes [{created_at=desc}, {id=asc}]; an empty
        // map is skipped just like null.
        if (sort != null && !sort.isEmpty()) {
            // This local list shadows the field, which is why the loop reads the caller's map
            // through this.sort.
            final List<HashMap<String, String>> sort = new ArrayList<>();
            for (String index : this.sort.keySet()) {
                HashMap<String, String> _sort = new HashMap<>();
                _sort.put(index, this.sort.get(index));
                sort.add(_sort);
            }
            builder.put("sort", sort);
        }
    }

    private void buildStartedAt(HashMap<String, Object> builder) {
        // The date goes out as the string from DateUtils.convertServerFormat, not as a Date
        // object; endedAt is handled the same way.
        if (startedAt != null)
            builder.put("started_at", DateUtils.convertServerFormat(startedAt));
    }

    private void buildEndedAt(HashMap<String, Object> builder) {
        if (endedAt != null)
            builder.put("ended_at", DateUtils.convertServerFormat(endedAt));
    }

    private void buildStackIds(HashMap<String, Object> builder) {
        if (stackIds != null)
            builder.put("stack_ids", stackIds);
    }

    private void buildExcludeStackIds(HashMap<String, Object> builder) {
        if (excludeStackIds != null)
            builder.put("exclude_stack_ids", excludeStackIds);
    }

    private void buildUserIds(HashMap<String, Object> builder) {
        if (userIds != null)
            builder.put("user_ids", userIds);
    }

    private void buildExcludeUserIds(HashMap<String, Object> builder) {
        if (excludeUserIds != null)
            builder.put("exclude_user_ids", excludeUserIds);
    }

    private void buildGroupIds(HashMap<String, Object> builder) {
        if (groupIds != null)
            builder.put("group_ids", groupIds);
    }

    private void buildMemberIds(HashMap<String, Object> builder) {
        if (memberIds != null)
            builder.put("member_ids", memberIds);
    }

    private void buildSearchText(HashMap<String, Object> builder) {
        // Wraps the text as search = {text: ...}; an empty string is still sent, and only null is
        // skipped.
        if (searchText != null) {
            HashMap<String, String> search = new HashMap<>();
            search.put("text", searchText);
            builder.put("search", search);
        }
    }

    private void buildMaster(HashMap<String, Object> builder) {
        if (master != null)
            builder.put("master", master);
    }

    private void buildRelation(HashMap<String, Object> builder) {
        if (relation != null)
            builder.put("relation", relation);
    }

    private void buildRequestCardIds(HashMap<String, Object> builder) {
        if (requestCardIds != null)
            builder.put("request_card_ids", requestCardIds);
    }

    private void buildState(HashMap<String, Object> builder) {
        if (state != null)
            builder.put("state", state);
    }

    private void buildDeleted(HashMap<String, Object> builder) {
        if (deleted != null)
            builder.put("deleted", deleted);
    }

    /**
     * Leaves every filter null and page and per at zero, so build() yields an empty map until
     * setters run.
     */
    public StackApiQuery() {
    }

    public StackApiQuery(Parcel in) {
        // Reads the single string that writeToParcel wrote. The parsed object's static type is
        // StackApiQuery, so the overload read(StackApiQuery) runs and copies all filters as well
        // as page and per.
        read(GsonHolder.gson.fromJson(in.readString(), StackApiQuery.class));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson serializes inherited fields too, so page and per travel inside this one string; the
        // static INTENT_KEY is not included.
        dest.writeString(toJson());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Overloads rather than overrides ApiQuery.read and calls it first for page and per. It copies
     * references, not contents, so afterwards both queries share the same lists, map and Date
     * objects.
     */
    public void read(StackApiQuery query) {
        super.read(query);
        sort = query.sort;
        startedAt = query.startedAt;
        endedAt = query.endedAt;
        stackIds = query.stackIds;
        excludeStackIds = query.excludeStackIds;
        userIds = query.userIds;
        excludeUserIds = query.excludeUserIds;
        groupIds = query.groupIds;
        memberIds = query.memberIds;
        searchText = query.searchText;
        master = query.master;
        relation = query.relation;
        requestCardIds = query.requestCardIds;
        state = query.state;
        deleted = query.deleted;
    }

    /**
     * Parcelable lookup point; createFromParcel defers to the Parcel constructor, which must read
     * exactly what writeToParcel wrote.
     */
    public static final Creator<StackApiQuery> CREATOR = new Creator<StackApiQuery>() {
        @Override
        public StackApiQuery createFromParcel(Parcel in) {
            return new StackApiQuery(in);
        }

        @Override
        public StackApiQuery[] newArray(int size) {
            return new StackApiQuery[size];
        }
    };
}
