/*
 * Mutable holder for one exchange candidate, filled and read through plain setters and getters.
 * Two fields start with values rather than null, so a fresh instance already has a state and a
 * name.
 */
package kr.co.lantadex.data.entity.live;

import java.util.Date;

import kr.co.lantadex.data.entity.Name;

/**
 * A contact who uses the app and can be asked for a card exchange. state records whether the
 * request was already sent from this device.
 */
public class Candidate {

    public enum State {
        DEFAULT, REQUEST_SENT
    }

    /**
     * Primitive, so it is 0 until set.
     */
    private long id;
    /**
     * Starts as DEFAULT. Only setState changes it, and setState also accepts null.
     */
    private State state = State.DEFAULT;
    /**
     * Non-null until setName is called, so a new Candidate's name can be read without a null
     * check.
     */
    private Name name = new Name();
    private String company;
    private String profileImageUrl;
    private Date createdAt;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    public Name getName() {
        return name;
    }

    public void setName(Name name) {
        this.name = name;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }
}
