/*
 * Holds one row pairing a group id with a single integrations string; id is boxed and may stay
 * null, while groupId is a primitive that reads 0 until set.
 */
package kr.co.lantadex.data.db.entity.group;

public class GroupIntegrationsVo {

    private Long id;
    private long groupId;
    /**
     * Stored as one string; this class does not parse or split it.
     */
    private String integrations;

    public GroupIntegrationsVo() {
    }

    public GroupIntegrationsVo(Long id) {
        this.id = id;
    }

    public GroupIntegrationsVo(Long id, long groupId, String integrations) {
        this.id = id;
        this.groupId = groupId;
        this.integrations = integrations;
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

    public String getIntegrations() {
        return integrations;
    }

    public void setIntegrations(String integrations) {
        this.integrations = integrations;
    }

}
