/*
 * Holds one row pairing a group id with a stack id, both primitive longs that read 0 until set,
 * plus a nullable boxed row id.
 */
package kr.co.lantadex.data.db.entity.group;

public class GroupUnitVo {

    private Long id;
    private long groupId;
    private long stackId;

    public GroupUnitVo() {
    }

    public GroupUnitVo(Long id) {
        this.id = id;
    }

    /**
     * Arguments are stored as given, with no check that either id is non-zero.
     */
    public GroupUnitVo(Long id, long groupId, long stackId) {
        this.id = id;
        this.groupId = groupId;
        this.stackId = stackId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public long getStackId() {
        return stackId;
    }

    public void setStackId(long stackId) {
        this.stackId = stackId;
    }

}
