/*
 * Represents a team record: its name, admin user id, timestamps, a set of contract fields and a
 * set of instrument fields, plus a lazily loaded list of CardStack objects named books. After
 * __setDaoSession attaches a DaoSession, getBooks asks that session's SharebookVoDao for the books
 * of this team id on first use and caches them until resetBooks. delete, update and refresh pass
 * this object to the session's TeamVoDao. Without an attached session those calls throw
 * DaoException, except getBooks when a list is already cached. Every other member only stores or
 * returns a value.
 */
package kr.co.lantadex.data.db.entity.team;

import de.greenrobot.dao.DaoException;

import java.util.List;

import kr.co.lantadex.data.db.DaoSession;
import kr.co.lantadex.data.db.dao.team.TeamVoDao;
import kr.co.lantadex.data.db.cardstack.CardStack;

public class TeamVo {

    /**
     * Boxed Long, so it is null when built with the no-argument constructor. getBooks passes this
     * value as its query key.
     */
    private Long id;
    private String name;
    /**
     * The Boolean fields here are boxed, so a caller that unboxes one, for example in an if
     * condition, gets a NullPointerException when the value was never set.
     */
    private Boolean requireRename;
    private java.util.Date createdAt;
    private java.util.Date updatedAt;
    private Long adminUserId;
    private String contractGrade;
    private String contractState;
    private String contractStateDetail;
    private String contractDescription;
    private String contractDescriptionType;
    /**
     * These three are Integer rather than int, so null (not set) stays distinct from 0. A team
     * built with the one-argument constructor reports a null unit price, not 0.
     */
    private Integer contractUnitPrice;
    private Integer contractPaymentDay;
    private Integer contractTrialMonth;
    /**
     * Like the other Date fields, its getter returns the stored object itself, so changing it
     * through the returned reference changes this team.
     */
    private java.util.Date contractTrialExpiresAt;
    private Boolean contractPaymentable;
    /**
     * Held as a String, so a value such as "0042" keeps its leading zeros, which an int would
     * drop.
     */
    private String instrumentLastCard4Digit;
    /**
     * The customer name, mobile and email fields are plain Strings with no format checks, so
     * whatever is set is stored and returned as given.
     */
    private String instrumentCustomerName;
    private String instrumentCustomerMobile;
    private String instrumentCustomerEmail;
    private String instrumentState;
    private String instrumentInactiveReason;
    private String instrumentRegistrationInducement;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient TeamVoDao teamVoDao;

    /**
     * Null until getBooks first loads it. A loaded empty list is cached like any other, while a
     * null result from the query leaves it to be queried again.
     */
    private List<CardStack> books;

    public TeamVo() {
    }

    public TeamVo(Long id) {
        this.id = id;
    }

    /**
     * Takes all 23 fields positionally, 13 of them Strings and three Integers. Because
     * neighbouring arguments often share a type, swapping two compiles and silently stores values
     * in the wrong fields. The object starts detached from any session.
     */
    public TeamVo(Long id, String name, Boolean requireRename, java.util.Date createdAt, java.util.Date updatedAt, Long adminUserId, String contractGrade, String contractState, String contractStateDetail, String contractDescription, String contractDescriptionType, Integer contractUnitPrice, Integer contractPaymentDay, Integer contractTrialMonth, java.util.Date contractTrialExpiresAt, Boolean contractPaymentable, String instrumentLastCard4Digit, String instrumentCustomerName, String instrumentCustomerMobile, String instrumentCustomerEmail, String instrumentState, String instrumentInactiveReason, String instrumentRegistrationInducement) {
        this.id = id;
        this.name = name;
        this.requireRename = requireRename;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.adminUserId = adminUserId;
        this.contractGrade = contractGrade;
        this.contractState = contractState;
        this.contractStateDetail = contractStateDetail;
        this.contractDescription = contractDescription;
        this.contractDescriptionType = contractDescriptionType;
        this.contractUnitPrice = contractUnitPrice;
        this.contractPaymentDay = contractPaymentDay;
        this.contractTrialMonth = contractTrialMonth;
        this.contractTrialExpiresAt = contractTrialExpiresAt;
        this.contractPaymentable = contractPaymentable;
        this.instrumentLastCard4Digit = instrumentLastCard4Digit;
        this.instrumentCustomerName = instrumentCustomerName;
        this.instrumentCustomerMobile = instrumentCustomerMobile;
        this.instrumentCustomerEmail = instrumentCustomerEmail;
        this.instrumentState = instrumentState;
        this.instrumentInactiveReason = instrumentInactiveReason;
        this.instrumentRegistrationInducement = instrumentRegistrationInducement;
    }

    /** Attaches this entity to a DAO session, or detaches it when null. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // daoSession feeds getBooks, and teamVoDao feeds delete, update and refresh, so setting
        // both here keeps their attached checks in step. Passing null leaves a cached books list
        // in place.
        teamVoDao = daoSession != null ? daoSession.getTeamVoDao() : null;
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

    public Boolean getRequireRename() {
        return requireRename;
    }

    public void setRequireRename(Boolean requireRename) {
        this.requireRename = requireRename;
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

    public Long getAdminUserId() {
        return adminUserId;
    }

    public void setAdminUserId(Long adminUserId) {
        this.adminUserId = adminUserId;
    }

    public String getContractGrade() {
        return contractGrade;
    }

    public void setContractGrade(String contractGrade) {
        this.contractGrade = contractGrade;
    }

    public String getContractState() {
        return contractState;
    }

    public void setContractState(String contractState) {
        this.contractState = contractState;
    }

    public String getContractStateDetail() {
        return contractStateDetail;
    }

    public void setContractStateDetail(String contractStateDetail) {
        this.contractStateDetail = contractStateDetail;
    }

    public String getContractDescription() {
        return contractDescription;
    }

    public void setContractDescription(String contractDescription) {
        this.contractDescription = contractDescription;
    }

    public String getContractDescriptionType() {
        return contractDescriptionType;
    }

    public void setContractDescriptionType(String contractDescriptionType) {
        this.contractDescriptionType = contractDescriptionType;
    }

    public Integer getContractUnitPrice() {
        return contractUnitPrice;
    }

    public void setContractUnitPrice(Integer contractUnitPrice) {
        this.contractUnitPrice = contractUnitPrice;
    }

    public Integer getContractPaymentDay() {
        return contractPaymentDay;
    }

    public void setContractPaymentDay(Integer contractPaymentDay) {
        this.contractPaymentDay = contractPaymentDay;
    }

    public Integer getContractTrialMonth() {
        return contractTrialMonth;
    }

    public void setContractTrialMonth(Integer contractTrialMonth) {
        this.contractTrialMonth = contractTrialMonth;
    }

    public java.util.Date getContractTrialExpiresAt() {
        return contractTrialExpiresAt;
    }

    public void setContractTrialExpiresAt(java.util.Date contractTrialExpiresAt) {
        this.contractTrialExpiresAt = contractTrialExpiresAt;
    }

    public Boolean getContractPaymentable() {
        return contractPaymentable;
    }

    public void setContractPaymentable(Boolean contractPaymentable) {
        this.contractPaymentable = contractPaymentable;
    }

    public String getInstrumentLastCard4Digit() {
        return instrumentLastCard4Digit;
    }

    public void setInstrumentLastCard4Digit(String instrumentLastCard4Digit) {
        this.instrumentLastCard4Digit = instrumentLastCard4Digit;
    }

    public String getInstrumentCustomerName() {
        return instrumentCustomerName;
    }

    public void setInstrumentCustomerName(String instrumentCustomerName) {
        this.instrumentCustomerName = instrumentCustomerName;
    }

    public String getInstrumentCustomerMobile() {
        return instrumentCustomerMobile;
    }

    public void setInstrumentCustomerMobile(String instrumentCustomerMobile) {
        this.instrumentCustomerMobile = instrumentCustomerMobile;
    }

    public String getInstrumentCustomerEmail() {
        return instrumentCustomerEmail;
    }

    public void setInstrumentCustomerEmail(String instrumentCustomerEmail) {
        this.instrumentCustomerEmail = instrumentCustomerEmail;
    }

    public String getInstrumentState() {
        return instrumentState;
    }

    public void setInstrumentState(String instrumentState) {
        this.instrumentState = instrumentState;
    }

    public String getInstrumentInactiveReason() {
        return instrumentInactiveReason;
    }

    public void setInstrumentInactiveReason(String instrumentInactiveReason) {
        this.instrumentInactiveReason = instrumentInactiveReason;
    }

    public String getInstrumentRegistrationInducement() {
        return instrumentRegistrationInducement;
    }

    public void setInstrumentRegistrationInducement(String instrumentRegistrationInducement) {
        this.instrumentRegistrationInducement = instrumentRegistrationInducement;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<CardStack> getBooks() {
        // This fast path takes no lock, so a cached list is returned even after the entity is
        // detached.
        if (books == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query runs before the lock is taken, so concurrent first calls may each query.
            // Only the first to enter the block stores its list, and both callers then return the
            // stored list.
            List<CardStack> booksNew = daoSession.getSharebookVoDao()._queryTeamVo_Books(id);
            synchronized (this) {
                if(books == null) {
                    books = booksNew;
                }
            }
        }
        return books;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetBooks() {
        // After this, getBooks needs an attached session again or it throws DaoException.
        books = null;
    }

    /** Convenient call for TeamVoDao#delete. Entity must be attached to an entity context. */
    public void delete() {
        // Only teamVoDao is checked, and the books cache is not touched, so getBooks still returns
        // a list loaded before the delete.
        if (teamVoDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        teamVoDao.delete(this);
    }

    /** Convenient call for TeamVoDao#update. Entity must be attached to an entity context. */
    public void update() {
        if (teamVoDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        teamVoDao.update(this);
    }

    /** Convenient call for TeamVoDao#refresh. Entity must be attached to an entity context. */
    public void refresh() {
        if (teamVoDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Leaves books cached, so call resetBooks when the list must be read again.
        teamVoDao.refresh(this);
    }

}
