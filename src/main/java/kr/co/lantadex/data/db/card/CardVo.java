/*
 * Carries one card record with name, phone, fax, address, coordinate, company and image fields,
 * and links it to a DAO session for active operations. __setDaoSession stores the session and
 * caches its CardVoDao; until it is called with a non-null session, getImages, delete, update and
 * refresh throw DaoException. getImages loads the related CardImageVo list through the session
 * once and keeps it until resetImages clears it, guarding the store with the object's monitor.
 * delete, update and refresh hand this object to the cached DAO.
 */
package kr.co.lantadex.data.db.card;

import de.greenrobot.dao.DaoException;

import java.util.List;

import kr.co.lantadex.data.db.DaoSession;
import kr.co.lantadex.data.db.dao.card.CardVoDao;

public class CardVo {

    /**
     * Boxed Long so it can be null; getImages passes this value to the image query.
     */
    private Long id;
    /**
     * Boxed, unlike replica and weakData, so it has a third state: null when never set.
     */
    private Boolean live;
    private boolean replica;
    private boolean weakData;
    /**
     * Date fields are kept as mutable java.util.Date references; getters and setters pass the same
     * object through without copying, so changing a returned Date changes this entity.
     */
    private java.util.Date feedbackedAt;
    private java.util.Date userFirstUpdatedAt;
    private java.util.Date requestedAt;
    private java.util.Date createdAt;
    private java.util.Date updatedAt;
    /**
     * Primitive, so an unset stack id reads 0.
     */
    private long stackId;
    private String firstName;
    private String lastName;
    private String nameSort;
    private String mobileCountryCode;
    private String mobileLocalNumber;
    /**
     * Each phone group (mobile, tel, fax) keeps country code, local number and normalized number
     * as separate strings; nothing in this class derives one from the others, so callers must set
     * each one themselves.
     */
    private String mobileNormalizedNumber;
    private String telCountryCode;
    private String telLocalNumber;
    private String telNormalizedNumber;
    private String faxCountryCode;
    private String faxLocalNumber;
    private String faxNormalizedNumber;
    private String defaultAddress;
    private String detailAddress;
    /**
     * Latitude and longitude default to 0.0 when unset, which cannot be told apart from a real
     * point at 0,0.
     */
    private double latitude;
    private double longitude;
    private String email;
    private String company;
    private String companySort;
    private String department;
    private String position;
    /**
     * Front, back and avatar each have original, preview and square image strings; front and back
     * also carry an orientation string.
     */
    private String frontOriginal;
    private String frontOrientation;
    private String frontPreview;
    private String frontSquare;
    /**
     * The empty flags are stored independently of the image strings; no code here sets one from
     * the other.
     */
    private boolean frontEmpty;
    private String backOriginal;
    private String backOrientation;
    private String backPreview;
    private String backSquare;
    private boolean backEmpty;
    private String avatarOriginal;
    private String avatarPreview;
    private String avatarSquare;
    private boolean avatarEmpty;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient CardVoDao myDao;

    /**
     * Cache for the to-many image relation; null means not loaded yet, and there is no setter, so
     * only getImages fills it and only resetImages clears it.
     */
    private List<CardImageVo> images;

    /**
     * Leaves the entity detached: daoSession and myDao stay null until __setDaoSession is called.
     */
    public CardVo() {
    }

    /**
     * Sets only the key; every other field keeps its Java default.
     */
    public CardVo(Long id) {
        this.id = id;
    }

    /**
     * Copies every persistent column in declaration order but sets neither the session nor the
     * image list, so the entity starts detached with images unloaded.
     */
    public CardVo(Long id, Boolean live, boolean replica, boolean weakData, java.util.Date feedbackedAt, java.util.Date userFirstUpdatedAt, java.util.Date requestedAt, java.util.Date createdAt, java.util.Date updatedAt, long stackId, String firstName, String lastName, String nameSort, String mobileCountryCode, String mobileLocalNumber, String mobileNormalizedNumber, String telCountryCode, String telLocalNumber, String telNormalizedNumber, String faxCountryCode, String faxLocalNumber, String faxNormalizedNumber, String defaultAddress, String detailAddress, double latitude, double longitude, String email, String company, String companySort, String department, String position, String frontOriginal, String frontOrientation, String frontPreview, String frontSquare, boolean frontEmpty, String backOriginal, String backOrientation, String backPreview, String backSquare, boolean backEmpty, String avatarOriginal, String avatarPreview, String avatarSquare, boolean avatarEmpty) {
        this.id = id;
        this.live = live;
        this.replica = replica;
        this.weakData = weakData;
        this.feedbackedAt = feedbackedAt;
        this.userFirstUpdatedAt = userFirstUpdatedAt;
        this.requestedAt = requestedAt;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.stackId = stackId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.nameSort = nameSort;
        this.mobileCountryCode = mobileCountryCode;
        this.mobileLocalNumber = mobileLocalNumber;
        this.mobileNormalizedNumber = mobileNormalizedNumber;
        this.telCountryCode = telCountryCode;
        this.telLocalNumber = telLocalNumber;
        this.telNormalizedNumber = telNormalizedNumber;
        this.faxCountryCode = faxCountryCode;
        this.faxLocalNumber = faxLocalNumber;
        this.faxNormalizedNumber = faxNormalizedNumber;
        this.defaultAddress = defaultAddress;
        this.detailAddress = detailAddress;
        this.latitude = latitude;
        this.longitude = longitude;
        this.email = email;
        this.company = company;
        this.companySort = companySort;
        this.department = department;
        this.position = position;
        this.frontOriginal = frontOriginal;
        this.frontOrientation = frontOrientation;
        this.frontPreview = frontPreview;
        this.frontSquare = frontSquare;
        this.frontEmpty = frontEmpty;
        this.backOriginal = backOriginal;
        this.backOrientation = backOrientation;
        this.backPreview = backPreview;
        this.backSquare = backSquare;
        this.backEmpty = backEmpty;
        this.avatarOriginal = avatarOriginal;
        this.avatarPreview = avatarPreview;
        this.avatarSquare = avatarSquare;
        this.avatarEmpty = avatarEmpty;
    }

    /** Attaches this entity to a DAO session, or detaches it when null. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // myDao always follows the session: a non-null session supplies its CardVoDao, and null
        // clears both, detaching the entity for delete, update and refresh.
        myDao = daoSession != null ? daoSession.getCardVoDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Can return null; assigning the result to a primitive boolean then throws
     * NullPointerException.
     */
    public Boolean getLive() {
        return live;
    }

    public void setLive(Boolean live) {
        this.live = live;
    }

    public boolean getReplica() {
        return replica;
    }

    public void setReplica(boolean replica) {
        this.replica = replica;
    }

    public boolean getWeakData() {
        return weakData;
    }

    public void setWeakData(boolean weakData) {
        this.weakData = weakData;
    }

    public java.util.Date getFeedbackedAt() {
        return feedbackedAt;
    }

    public void setFeedbackedAt(java.util.Date feedbackedAt) {
        this.feedbackedAt = feedbackedAt;
    }

    public java.util.Date getUserFirstUpdatedAt() {
        return userFirstUpdatedAt;
    }

    public void setUserFirstUpdatedAt(java.util.Date userFirstUpdatedAt) {
        this.userFirstUpdatedAt = userFirstUpdatedAt;
    }

    public java.util.Date getRequestedAt() {
        return requestedAt;
    }

    public void setRequestedAt(java.util.Date requestedAt) {
        this.requestedAt = requestedAt;
    }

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

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getNameSort() {
        return nameSort;
    }

    public void setNameSort(String nameSort) {
        this.nameSort = nameSort;
    }

    public String getMobileCountryCode() {
        return mobileCountryCode;
    }

    public void setMobileCountryCode(String mobileCountryCode) {
        this.mobileCountryCode = mobileCountryCode;
    }

    public String getMobileLocalNumber() {
        return mobileLocalNumber;
    }

    public void setMobileLocalNumber(String mobileLocalNumber) {
        this.mobileLocalNumber = mobileLocalNumber;
    }

    public String getMobileNormalizedNumber() {
        return mobileNormalizedNumber;
    }

    public void setMobileNormalizedNumber(String mobileNormalizedNumber) {
        this.mobileNormalizedNumber = mobileNormalizedNumber;
    }

    public String getTelCountryCode() {
        return telCountryCode;
    }

    public void setTelCountryCode(String telCountryCode) {
        this.telCountryCode = telCountryCode;
    }

    public String getTelLocalNumber() {
        return telLocalNumber;
    }

    public void setTelLocalNumber(String telLocalNumber) {
        this.telLocalNumber = telLocalNumber;
    }

    public String getTelNormalizedNumber() {
        return telNormalizedNumber;
    }

    public void setTelNormalizedNumber(String telNormalizedNumber) {
        this.telNormalizedNumber = telNormalizedNumber;
    }

    public String getFaxCountryCode() {
        return faxCountryCode;
    }

    public void setFaxCountryCode(String faxCountryCode) {
        this.faxCountryCode = faxCountryCode;
    }

    public String getFaxLocalNumber() {
        return faxLocalNumber;
    }

    public void setFaxLocalNumber(String faxLocalNumber) {
        this.faxLocalNumber = faxLocalNumber;
    }

    public String getFaxNormalizedNumber() {
        return faxNormalizedNumber;
    }

    public void setFaxNormalizedNumber(String faxNormalizedNumber) {
        this.faxNormalizedNumber = faxNormalizedNumber;
    }

    public String getDefaultAddress() {
        return defaultAddress;
    }

    public void setDefaultAddress(String defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCompanySort() {
        return companySort;
    }

    public void setCompanySort(String companySort) {
        this.companySort = companySort;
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

    public String getFrontOriginal() {
        return frontOriginal;
    }

    public void setFrontOriginal(String frontOriginal) {
        this.frontOriginal = frontOriginal;
    }

    public String getFrontOrientation() {
        return frontOrientation;
    }

    public void setFrontOrientation(String frontOrientation) {
        this.frontOrientation = frontOrientation;
    }

    public String getFrontPreview() {
        return frontPreview;
    }

    public void setFrontPreview(String frontPreview) {
        this.frontPreview = frontPreview;
    }

    public String getFrontSquare() {
        return frontSquare;
    }

    public void setFrontSquare(String frontSquare) {
        this.frontSquare = frontSquare;
    }

    public boolean getFrontEmpty() {
        return frontEmpty;
    }

    public void setFrontEmpty(boolean frontEmpty) {
        this.frontEmpty = frontEmpty;
    }

    public String getBackOriginal() {
        return backOriginal;
    }

    public void setBackOriginal(String backOriginal) {
        this.backOriginal = backOriginal;
    }

    public String getBackOrientation() {
        return backOrientation;
    }

    public void setBackOrientation(String backOrientation) {
        this.backOrientation = backOrientation;
    }

    public String getBackPreview() {
        return backPreview;
    }

    public void setBackPreview(String backPreview) {
        this.backPreview = backPreview;
    }

    public String getBackSquare() {
        return backSquare;
    }

    public void setBackSquare(String backSquare) {
        this.backSquare = backSquare;
    }

    public boolean getBackEmpty() {
        return backEmpty;
    }

    public void setBackEmpty(boolean backEmpty) {
        this.backEmpty = backEmpty;
    }

    public String getAvatarOriginal() {
        return avatarOriginal;
    }

    public void setAvatarOriginal(String avatarOriginal) {
        this.avatarOriginal = avatarOriginal;
    }

    public String getAvatarPreview() {
        return avatarPreview;
    }

    public void setAvatarPreview(String avatarPreview) {
        this.avatarPreview = avatarPreview;
    }

    public String getAvatarSquare() {
        return avatarSquare;
    }

    public void setAvatarSquare(String avatarSquare) {
        this.avatarSquare = avatarSquare;
    }

    public boolean getAvatarEmpty() {
        return avatarEmpty;
    }

    public void setAvatarEmpty(boolean avatarEmpty) {
        this.avatarEmpty = avatarEmpty;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<CardImageVo> getImages() {
        // Unsynchronized first check lets an already loaded list return without taking the lock.
        if (images == null) {
            // Checked only when nothing is cached, so a list loaded before detaching is still
            // returned afterwards.
            if (daoSession == null) {
                // Detached here means __setDaoSession has not been given a session, or was last
                // given null.
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query runs outside the lock, so two threads arriving together may both query;
            // only the first result to reach the block below is kept.
            List<CardImageVo> imagesNew = daoSession.getCardImageVoDao()._queryCardVo_Images(id);
            synchronized (this) {
                // Re-check under the same monitor resetImages uses, so a concurrent loader's list
                // is not overwritten.
                if(images == null) {
                    images = imagesNew;
                }
            }
        }
        // Returns the cached instance itself, so each call until resetImages yields the same list
        // and changes a caller makes to it are seen by later callers.
        return images;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetImages() {
        // Takes the object's monitor so clearing cannot interleave with the guarded store in
        // getImages.
        images = null;
    }

    /** Deletes this entity through its DAO. Entity must be attached to a DAO context. */
    public void delete() {
        // Checks myDao rather than daoSession; both are set together by __setDaoSession, so either
        // tells whether the entity is attached.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Updates this entity through its DAO. Entity must be attached to a DAO context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Setters here only assign fields, so changes made through them reach the DAO only when
        // this or another DAO call runs.
        myDao.update(this);
    }

    /** Reloads this entity through its DAO. Entity must be attached to a DAO context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // This method does not touch the cached images list, so call resetImages too when the
        // image list must be reread.
        myDao.refresh(this);
    }

}
