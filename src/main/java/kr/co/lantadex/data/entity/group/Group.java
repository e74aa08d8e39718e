/*
 * A book group that lists its stack ids, its deletion time and its integration types. The stack
 * count is the length of the id list, so the synthetic total and unassigned groups fill that list
 * with placeholder zeros sized to the counts from StackService. Parceling writes the whole group
 * as JSON, and the Parcel constructor parses that JSON back and copies every field through read.
 */
package kr.co.lantadex.data.entity.group;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.data.repository.live.StackService;
import kr.co.lantadex.util.ResourceUtil;

public class Group extends BaseGroup implements Parcelable {

    @SerializedName("stack_ids")
    private List<Long> stackIds = new ArrayList<>();

    @SerializedName("deleted_at")
    private Date deletedAt;

    @SerializedName("integrations")
    private List<String> integrations = new ArrayList<>();

    public Group() {
    }

    public Group(Parcel in) {
        // The JSON parses to a Group, so the read(Group) overload runs and restores both the base
        // and subclass fields.
        read(GsonHolder.gson.fromJson(in.readString(), Group.class));
    }

    public List<Long> getStackIds() {
        return stackIds;
    }

    public void setStackIds(List<Long> stackIds) {
        this.stackIds = stackIds;
    }

    public Date getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(Date deletedAt) {
        this.deletedAt = deletedAt;
    }

    public List<String> getIntegrations() {
        return integrations;
    }

    public void setIntegrations(List<String> integrations) {
        this.integrations = integrations;
    }

    @Override
    public String toString() {
        return "Group{" +
                "stackIds=" + stackIds +
                ", deletedAt=" + deletedAt +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", category='" + category + '\'' +
                ", createdAt=" + createdAt +
                ", updatedAt=" + updatedAt +
                ", integrations=" + integrations +
                '}';
    }

    @Override
    public int getStackCount() {
        // The count is taken from the list length alone, so placeholder entries in the synthetic
        // groups are counted too.
        return stackIds.size();
    }

    public List<Stack> getStacks() {
        // An empty group returns a new empty list without querying StackService.
        if (stackIds.isEmpty()) {
            return new ArrayList<>();
        }
        return StackService.findByGroupId(getId());
    }

    public boolean hasStack(long stackId) {
        // Linear scan over stackIds, so each call costs O(n).
        for (long id : stackIds)
            if (id == stackId)
                return true;
        return false;
    }

    /**
     * The parameter hides the field. This returns the given ids that this group contains, and
     * duplicates collapse in the set.
     */
    public HashSet<Long> getIncludedStackIds(Collection<Long> stackIds) {
        HashSet<Long> out = new HashSet<>();
        for (long id : stackIds) {
            if (hasStack(id))
                out.add(id);
        }
        return out;
    }

    /**
     * "총 카드" 그룹 객체 생성
     */
    public static Group createTotalGroup() {
        final Group group = new Group();
        group.setId(TOTAL_ID);
        group.setCategory(CATEGORY_TOTAL);
        group.setName(ResourceUtil.getString(R.string.word_total_card));
        // nCopies gives a list of zeros whose length is the count. For example, 5 stacks gives
        // [0,0,0,0,0], so getStackCount returns 5.
        group.setStackIds(new ArrayList<>(Collections.nCopies(StackService.countHasStacks(), (long) 0)));
        group.setCreatedAt(new Date());
        group.setIntegrations(new ArrayList<>());
        return group;
    }

    /**
     * "미할당" 그룹 객체 생성
     */
    public static Group createUnsetGroup() {
        final Group group = new Group();
        group.setId(UNSET_ID);
        group.setCategory(CATEGORY_UNSET);
        group.setName(ResourceUtil.getString(R.string.word_unlabel_card));
        group.setStackIds(new ArrayList<>(Collections.nCopies(StackService.countUngroupedStacks(), (long) 0)));
        group.setCreatedAt(new Date());
        group.setIntegrations(new ArrayList<>());
        return group;
    }

    public static Group createAddInstance() {
        final Group group = new Group();
        group.setId(ADD_ID);
        group.setCategory(CATEGORY_ADD);
        group.setName(ResourceUtil.getString(R.string.group_add));
        // An empty list, so the add entry's title shows a count of 0.
        group.setStackIds(new ArrayList<>());
        group.setCreatedAt(new Date());
        group.setIntegrations(new ArrayList<>());
        return group;
    }

    /**
     * 상위 그룹클래스 Read
     */
    public void read(Group group) {
        // The lists are assigned, not copied, so this group and the source share them afterwards.
        super.read(group);
        setStackIds(group.getStackIds());
        setDeletedAt(group.getDeletedAt());
        setIntegrations(group.getIntegrations());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes one JSON string, which Group(Parcel) reads back.
        out.writeString(toJson());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Group> CREATOR = new Creator<Group>() {
        @Override
        public Group createFromParcel(Parcel source) {
            return new Group(source);
        }

        @Override
        public Group[] newArray(int size) {
            return new Group[size];
        }
    };

    public static boolean isSalesforceGroup(BaseGroup group) {
        // Only a Group can match. A SharebookGroup, or any other BaseGroup, always gives false.
        if (group instanceof Group && ((Group) group).getIntegrations().contains(GroupIntegration.SALESFORCE.getType()))
            return true;
        return false;
    }
}
