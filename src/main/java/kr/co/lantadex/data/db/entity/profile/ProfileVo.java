/*
 * Holds a user's profile fields keyed by userId. Once attached to a DaoSession through
 * __setDaoSession, it can load its news entries lazily and delete, update or refresh itself
 * through its ProfileVoDao. Attaching stores both the session, used to resolve the news list, and
 * the DAO, used for the write and reload calls. While the entity is detached, each of those paths
 * throws DaoException. The news list is cached after its first load and is queried again only
 * after resetNews clears it.
 */
package kr.co.lantadex.data.db.entity.profile;

import de.greenrobot.dao.DaoException;

import java.util.List;

import kr.co.lantadex.data.db.DaoSession;
import kr.co.lantadex.data.db.dao.profile.ProfileVoDao;

public class ProfileVo {

    /**
     * Acts as the key: getNews passes this value to the news query as the owner id.
     */
    private Long userId;
    private String fullName;
    private String company;
    private String department;
    private String position;
    private String avatarUrl;
    private Integer birthMonth;
    private Integer birthDay;
    private String birthType;
    private Integer infoBirthMonth;
    private Integer infoBirthDay;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ProfileVoDao myDao;

    /**
     * Null means not yet loaded; getNews fills it from the news DAO and resetNews sets it back to
     * null.
     */
    private List<NewsVo> news;

    public ProfileVo() {
    }

    public ProfileVo(Long userId) {
        this.userId = userId;
    }

    /**
     * The birth and info-birth month and day values are stored as given, with no range check.
     */
    public ProfileVo(Long userId, String fullName, String company, String department, String position, String avatarUrl, Integer birthMonth, Integer birthDay, String birthType, Integer infoBirthMonth, Integer infoBirthDay) {
        this.userId = userId;
        this.fullName = fullName;
        this.company = company;
        this.department = department;
        this.position = position;
        this.avatarUrl = avatarUrl;
        this.birthMonth = birthMonth;
        this.birthDay = birthDay;
        this.birthType = birthType;
        this.infoBirthMonth = infoBirthMonth;
        this.infoBirthDay = infoBirthDay;
    }

    /** Attaches this entity to a DAO session, or detaches it when null. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null clears both fields. After that, getNews on an unloaded list, delete, update
        // and refresh all throw DaoException until the entity is attached again.
        myDao = daoSession != null ? daoSession.getProfileVoDao() : null;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public Integer getBirthMonth() {
        return birthMonth;
    }

    public void setBirthMonth(Integer birthMonth) {
        this.birthMonth = birthMonth;
    }

    public Integer getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(Integer birthDay) {
        this.birthDay = birthDay;
    }

    public String getBirthType() {
        return birthType;
    }

    public void setBirthType(String birthType) {
        this.birthType = birthType;
    }

    public Integer getInfoBirthMonth() {
        return infoBirthMonth;
    }

    public void setInfoBirthMonth(Integer infoBirthMonth) {
        this.infoBirthMonth = infoBirthMonth;
    }

    public Integer getInfoBirthDay() {
        return infoBirthDay;
    }

    public void setInfoBirthDay(Integer infoBirthDay) {
        this.infoBirthDay = infoBirthDay;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<NewsVo> getNews() {
        if (news == null) {
            // Read once into a local, so a concurrent __setDaoSession(null) after the check can't
            // turn the query call into a NullPointerException.
            DaoSession session = daoSession;
            if (session == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query runs outside the lock, so two threads may both query; the recheck below
            // keeps whichever list was stored first and drops the other.
            List<NewsVo> newsNew = session.getNewsVoDao()._queryProfileVo_News(userId);
            synchronized (this) {
                // Only a still-null field is overwritten, so a list another thread stored in the
                // meantime is never replaced.
                if(news == null) {
                    news = newsNew;
                }
            }
        }
        // Returns the cached list itself, so changes a caller makes to it stay in the cache until
        // resetNews.
        return news;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetNews() {
        news = null;
    }

    /** Deletes this entity through its DAO. Entity must be attached to an entity context. */
    public void delete() {
        // Read once into a local so the null check and the call use the same DAO even if the
        // session is changed concurrently; update and refresh do the same.
        ProfileVoDao dao = myDao;
        if (dao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        dao.delete(this);
    }

    /** Updates this entity through its DAO. Entity must be attached to an entity context. */
    public void update() {
        ProfileVoDao dao = myDao;
        if (dao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        dao.update(this);
    }

    /** Reloads this entity through its DAO. Entity must be attached to an entity context. */
    public void refresh() {
        ProfileVoDao dao = myDao;
        if (dao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        dao.refresh(this);
    }

}
