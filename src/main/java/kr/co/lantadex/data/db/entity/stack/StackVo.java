/*
 * Represents a stack record with user, card, name, company, flag and timestamp fields, plus three
 * lazily loaded lists: memos, cards and groupIds. Once __setDaoSession has attached a DaoSession,
 * each list getter queries the matching DAO on first use and caches the result until the
 * corresponding reset method clears it. delete, update and refresh forward this object to the
 * StackVoDao taken from that session. Calling any of these before attaching, or after detaching
 * with null, throws DaoException, except that a list getter still returns a list it has already
 * cached.
 */
package kr.co.lantadex.data.db.entity.stack;

import de.greenrobot.dao.DaoException;

import java.util.List;

import kr.co.lantadex.data.db.DaoSession;
import kr.co.lantadex.data.db.dao.stack.StackVoDao;
import kr.co.lantadex.data.db.card.CardVo;
import kr.co.lantadex.data.db.entity.group.GroupUnitVo;

public class StackVo {

    private Long id;
    private Boolean master;
    private Long userId;
    private Long mainCardId;
    private Long candidateCardId;
    private java.util.Date inviteEmailSentAt;
    private java.util.Date createdAt;
    private java.util.Date updatedAt;
    private String relation;
    private java.util.Date readAt;
    private String fullName;
    private String company;
    private Boolean live;
    private java.util.Date requestedAt;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient StackVoDao stackVoDao;

    /**
     * Each list stays null until its getter first runs, and null means not yet loaded. A loaded
     * empty list is therefore kept and not queried again.
     */
    private List<MemoVo> memos;
    private List<CardVo> cards;
    private List<GroupUnitVo> groupIds;

    public StackVo() {
    }

    public StackVo(Long id) {
        this.id = id;
    }

    /**
     * Many neighbouring arguments share a type (five Dates, three Longs after id, three Strings
     * and two Booleans), so misordered arguments compile without error. Like the other
     * constructors, it leaves daoSession unset, so the object starts detached.
     */
    public StackVo(Long id, Boolean master, Long userId, Long mainCardId, Long candidateCardId, java.util.Date inviteEmailSentAt, java.util.Date createdAt, java.util.Date updatedAt, String relation, java.util.Date readAt, String fullName, String company, Boolean live, java.util.Date requestedAt) {
        this.id = id;
        this.master = master;
        this.userId = userId;
        this.mainCardId = mainCardId;
        this.candidateCardId = candidateCardId;
        this.inviteEmailSentAt = inviteEmailSentAt;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.relation = relation;
        this.readAt = readAt;
        this.fullName = fullName;
        this.company = company;
        this.live = live;
        this.requestedAt = requestedAt;
    }

    /** Attaches this entity to a DAO session, or detaches it when null. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Setting daoSession and stackVoDao together means the relation getters, which check
        // daoSession, and delete, update and refresh, which check stackVoDao, agree on whether the
        // entity is attached. Detaching does not clear lists already loaded.
        stackVoDao = daoSession != null ? daoSession.getStackVoDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean getMaster() {
        return master;
    }

    public void setMaster(Boolean master) {
        this.master = master;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getMainCardId() {
        return mainCardId;
    }

    public void setMainCardId(Long mainCardId) {
        this.mainCardId = mainCardId;
    }

    public Long getCandidateCardId() {
        return candidateCardId;
    }

    public void setCandidateCardId(Long candidateCardId) {
        this.candidateCardId = candidateCardId;
    }

    public java.util.Date getInviteEmailSentAt() {
        return inviteEmailSentAt;
    }

    public void setInviteEmailSentAt(java.util.Date inviteEmailSentAt) {
        this.inviteEmailSentAt = inviteEmailSentAt;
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

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public java.util.Date getReadAt() {
        return readAt;
    }

    public void setReadAt(java.util.Date readAt) {
        this.readAt = readAt;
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

    public Boolean getLive() {
        return live;
    }

    public void setLive(Boolean live) {
        this.live = live;
    }

    public java.util.Date getRequestedAt() {
        return requestedAt;
    }

    public void setRequestedAt(java.util.Date requestedAt) {
        this.requestedAt = requestedAt;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<MemoVo> getMemos() {
        // This fast path takes no lock, so once a list is loaded it is returned even if the entity
        // has since been detached.
        if (memos == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query runs outside the lock, so two threads arriving together may both query.
            // The recheck below keeps only the first result, and both callers then return that
            // same list.
            List<MemoVo> memosNew = daoSession.getMemoVoDao()._queryStackVo_Memos(id);
            synchronized (this) {
                if(memos == null) {
                    memos = memosNew;
                }
            }
        }
        return memos;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetMemos() {
        // After this, getMemos needs an attached session again; otherwise it throws DaoException.
        memos = null;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<CardVo> getCards() {
        if (cards == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Uses the same load-once pattern as getMemos, with the CardVo DAO and this entity's
            // id as the key.
            List<CardVo> cardsNew = daoSession.getCardVoDao()._queryStackVo_Cards(id);
            synchronized (this) {
                if(cards == null) {
                    cards = cardsNew;
                }
            }
        }
        return cards;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetCards() {
        cards = null;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<GroupUnitVo> getGroupIds() {
        if (groupIds == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Uses the same pattern again with the GroupUnitVo DAO, so the list holds GroupUnitVo
            // objects queried by this entity's id.
            List<GroupUnitVo> groupIdsNew = daoSession.getGroupUnitVoDao()._queryStackVo_GroupIds(id);
            synchronized (this) {
                if(groupIds == null) {
                    groupIds = groupIdsNew;
                }
            }
        }
        return groupIds;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetGroupIds() {
        groupIds = null;
    }

    /** Convenient call for StackVoDao#delete. Entity must be attached to an entity context. */
    public void delete() {
        // Only the DAO reference is needed here. The cached lists are left as they are, so they
        // can still be read after the delete.
        if (stackVoDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        stackVoDao.delete(this);
    }

    /** Convenient call for StackVoDao#update. Entity must be attached to an entity context. */
    public void update() {
        if (stackVoDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        stackVoDao.update(this);
    }

    /** Convenient call for StackVoDao#refresh. Entity must be attached to an entity context. */
    public void refresh() {
        if (stackVoDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // This method leaves memos, cards and groupIds cached, so call the matching reset methods
        // when those lists must be read again.
        stackVoDao.refresh(this);
    }

}
