/*
 * Holds one memo record: an id, its text value, creation and update times, and the stack id it
 * belongs to. StackVo.getMemos returns lists of these objects through the DAO session, and the
 * class has no behaviour beyond its constructors and accessors.
 */
package kr.co.lantadex.data.db.entity.stack;

public class MemoVo {

    /**
     * Boxed, so it can be null when not set, unlike stackId below, which reads 0 until assigned.
     */
    private Long id;
    private String value;
    private java.util.Date createdAt;
    private java.util.Date updatedAt;
    private long stackId;

    public MemoVo() {
    }

    public MemoVo(Long id) {
        this.id = id;
    }

    public MemoVo(Long id, String value, java.util.Date createdAt, java.util.Date updatedAt, long stackId) {
        this.id = id;
        this.value = value;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.stackId = stackId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Returns the stored Date itself, not a copy, so changing it changes this memo.
     */
    public java.util.Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(java.util.Date createdAt) {
        this.createdAt = createdAt;
    }

    public java.util.Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(java.util.Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public long getStackId() {
        return stackId;
    }

    public void setStackId(long stackId) {
        this.stackId = stackId;
    }

}
