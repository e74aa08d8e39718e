/*
 * Pairs an id with the stack id it points to, holding just these two values and adding no
 * behaviour.
 */
package kr.co.lantadex.data.db.entity.stack;

public class StackLink {

    private Long id;
    /**
     * Primitive, so it reads 0 until set.
     */
    private long stackId;

    public StackLink() {
    }

    public StackLink(Long id) {
        this.id = id;
    }

    public StackLink(Long id, long stackId) {
        this.id = id;
        this.stackId = stackId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getStackId() {
        return stackId;
    }

    public void setStackId(long stackId) {
        this.stackId = stackId;
    }

}
