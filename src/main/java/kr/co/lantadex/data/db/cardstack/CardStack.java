/*
 * Holds one card stack's values as a plain mutable record: a nullable id, a name, several
 * counters, a category, two timestamps and a team id. Each value is read and written through its
 * own getter and setter, with no checks and no derived values.
 */
package kr.co.lantadex.data.db.cardstack;

public class CardStack {

    private Long id;
    private String name;
    private Integer stackCount;
    private Integer maxStackCount;
    private Integer memberCount;
    private Integer thisMonthStackCount;
    private String category;
    private java.util.Date createdAt;
    private java.util.Date updatedAt;
    /**
     * Primitive long, unlike the boxed fields, so it can't be null; an instance made by either
     * shorter constructor reports 0 here until setTeamId is called.
     */
    private long teamId;

    public CardStack() {
    }

    /**
     * Sets only the id; every other boxed field stays null and teamId stays 0.
     */
    public CardStack(Long id) {
        this.id = id;
    }

    /**
     * Assigns each argument unchanged; null counters, names or dates are accepted as given.
     */
    public CardStack(Long id, String name, Integer stackCount, Integer maxStackCount, Integer memberCount, Integer thisMonthStackCount, String category, java.util.Date createdAt, java.util.Date updatedAt, long teamId) {
        this.id = id;
        this.name = name;
        this.stackCount = stackCount;
        this.maxStackCount = maxStackCount;
        this.memberCount = memberCount;
        this.thisMonthStackCount = thisMonthStackCount;
        this.category = category;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.teamId = teamId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getStackCount() {
        return stackCount;
    }

    public void setStackCount(Integer stackCount) {
        this.stackCount = stackCount;
    }

    public Integer getMaxStackCount() {
        return maxStackCount;
    }

    public void setMaxStackCount(Integer maxStackCount) {
        this.maxStackCount = maxStackCount;
    }

    public Integer getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(Integer memberCount) {
        this.memberCount = memberCount;
    }

    public Integer getThisMonthStackCount() {
        return thisMonthStackCount;
    }

    public void setThisMonthStackCount(Integer thisMonthStackCount) {
        this.thisMonthStackCount = thisMonthStackCount;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public java.util.Date getCreatedAt() {
        return createdAt;
    }

    /**
     * Keeps the caller's Date object itself, so later changes to that object show through
     * getCreatedAt; setUpdatedAt behaves the same way.
     */
    public void setCreatedAt(java.util.Date createdAt) {
        this.createdAt = createdAt;
    }

    public java.util.Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(java.util.Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public long getTeamId() {
        return teamId;
    }

    public void setTeamId(long teamId) {
        this.teamId = teamId;
    }

}
