/*
 * Carries one sync record that ties a raw contact id to a stack id, along with the account name
 * and type, a status string and the last update time. Values go in through the constructors or
 * setters and come back unchanged, with no validation.
 */
package kr.co.lantadex.data.db.entity.stack;

public class RawContactSync {

    private Long id;
    /**
     * rawContactId is a boxed Long and may be null, while stackId is a primitive long that
     * defaults to 0. A record built with the one-argument constructor therefore reports stackId 0,
     * not null.
     */
    private Long rawContactId;
    private long stackId;
    private java.util.Date updatedAt;
    private String accountName;
    private String accountType;
    private String status;

    public RawContactSync() {
    }

    public RawContactSync(Long id) {
        this.id = id;
    }

    /**
     * Arguments are positional, and accountName, accountType and status are all Strings, so
     * swapping any two still compiles and stores them in the wrong fields.
     */
    public RawContactSync(Long id, Long rawContactId, long stackId, java.util.Date updatedAt, String accountName, String accountType, String status) {
        this.id = id;
        this.rawContactId = rawContactId;
        this.stackId = stackId;
        this.updatedAt = updatedAt;
        this.accountName = accountName;
        this.accountType = accountType;
        this.status = status;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getRawContactId() {
        return rawContactId;
    }

    public void setRawContactId(Long rawContactId) {
        this.rawContactId = rawContactId;
    }

    public long getStackId() {
        return stackId;
    }

    public void setStackId(long stackId) {
        this.stackId = stackId;
    }

    public java.util.Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(java.util.Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
