/*
 * Shared base for book groups. It holds id, name, category and timestamps and gives every group
 * the same ordering, titles, Bundle and Intent packing, and JSON form. The category decides where
 * a group sorts: the synthetic categories use the fixed negative ids that the subclasses' factory
 * methods assign. Subclasses supply getStackCount and copy these base fields with read when they
 * rebuild themselves from a parcel.
 */
package kr.co.lantadex.data.entity.group;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import kr.co.lantadex.common.sort.DateDescComparator;
import kr.co.lantadex.common.sort.NameAscComparator;
import kr.co.lantadex.common.sort.SortingOrderComparator;
import kr.co.lantadex.data.entity.interfaces.DateInterface;
import kr.co.lantadex.data.entity.interfaces.IdentifiableLong;
import kr.co.lantadex.data.entity.interfaces.NameInterface;
import kr.co.lantadex.data.json.GsonHolder;

/**
 * 그룹(북) 모델 추상 클래스
 */
public abstract class BaseGroup implements DateInterface, IdentifiableLong, NameInterface {

    /**
     * Category values. A custom group carries CATEGORY_CUSTOM, and the other three mark the
     * synthetic total, unassigned and add entries.
     */
    public static final String CATEGORY_TOTAL = "total";
    public static final String CATEGORY_UNSET = "unset";
    public static final String CATEGORY_ADD = "add";
    public static final String CATEGORY_CUSTOM = "custom";

    /**
     * Fixed ids given to the synthetic total, unassigned and add groups by the subclass factory
     * methods.
     */
    public static final int TOTAL_ID = -1;
    public static final int UNSET_ID = -2;
    public static final int ADD_ID = -3;

    public static final String GROUP_INTENT_KEY = "GROUP_INTENT_KEY";

    protected long id;
    protected String name;
    protected String category;

    @SerializedName("created_at")
    protected Date createdAt;
    @SerializedName("updated_at")
    protected Date updatedAt;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public Long getIdentity() {
        return getId();
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    @Override
    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Needs both the same runtime class and the same id, so a Group and a SharebookGroup that
     * share an id are not identical.
     */
    public boolean identical(BaseGroup bg) {
        return this.getClass().equals(bg.getClass()) && id == bg.id;
    }

    @Override
    public String toString() {
        return "BaseGroup{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", category='" + category + '\'' +
                ", createdAt=" + createdAt +
                ", updatedAt=" + updatedAt +
                '}';
    }

    /**
     * 미분류 그룹, 추가 항목, 나머지 그룹 순의 정렬 순서를 반환.
     */
    public int getSortingOrder() {
        // category must be non-null here, or equals throws a NullPointerException.
        if (category.equals(CATEGORY_UNSET)) {
            return 0;
        } else if (category.equals(CATEGORY_ADD)) {
            return 1;
        }
        return 2;
    }

    /**
     * 그룹 리스트를 이름순으로 정렬함.
     */
    public static void sortGroupsByName(List<? extends BaseGroup> groups) {
        // Sorting twice works because Collections.sort is stable: after the name sort, the order
        // sort keeps names ordered within each bucket, for example unset, add, then Alpha, Beta.
        Collections.sort(groups, new NameAscComparator());
        sortUnset(groups);
    }

    /**
     * 그룹 리스트를 생성일순으로 정렬함.
     */
    public static void sortGroupsByCreatedAt(List<? extends BaseGroup> groups) {
        // Same two-pass approach as the name sort, so dates stay in descending order inside each
        // bucket.
        Collections.sort(groups, new DateDescComparator());
        sortUnset(groups);
    }

    private static void sortUnset(List<? extends BaseGroup> groups) {
        Collections.sort(groups, new SortingOrderComparator());
    }

    abstract public int getStackCount();

    /**
     * Only Group and SharebookGroup are stored. An instance of any other subclass leaves the
     * bundle unchanged.
     */
    public void putArgs(Bundle bundle, String key) {
        if (this instanceof Group) {
            bundle.putParcelable(key, (Group) this);
        } else if (this instanceof SharebookGroup) {
            bundle.putParcelable(key, (SharebookGroup) this);
        }
    }

    public void putArgs(Intent intent, String key) {
        if (this instanceof Group) {
            intent.putExtra(key, (Group) this);
        } else if (this instanceof SharebookGroup) {
            intent.putExtra(key, (SharebookGroup) this);
        }
    }

    /**
     * 그룹 정보를 그룹 명 + 그룹내 스택 개수 로 표시
     */
    public String getTitle() {
        return getTitle(getName(), getStackCount());
    }

    /**
     * Only the total and unassigned categories count as non-groups. Add, custom and a null
     * category all return true.
     */
    public boolean isGroup() {
        return !(CATEGORY_TOTAL.equals(category) || CATEGORY_UNSET.equals(category));
    }
    /**
     *  그룹 명과 그룹내 스택 개수 로 그룹 정보 표시
     */
    public static String getTitle(String groupName, int stackCount) {
        // For example, "Work" with 3 stacks becomes "Work (3)".
        return groupName + " (" + stackCount + ")";
    }

    /**
     * 상위 그룹클래스 Read
     *
     * @param group 복사할 BaseGroup 객체
     */
    protected void read(BaseGroup group) {
        // Copies references, so the source's Date objects are shared.
        setId(group.getId());
        setName(group.getName());
        setCategory(group.getCategory());
        setCreatedAt(group.getCreatedAt());
        setUpdatedAt(group.getUpdatedAt());
    }

    /**
     * Json 데이터로 반환
     *
     * @return json data
     */
    public String toJson() {
        // Gson serializes the runtime class, so subclass fields such as stack_ids are included.
        return GsonHolder.gson.toJson(this);
    }
}
