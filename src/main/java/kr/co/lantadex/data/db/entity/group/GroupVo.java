package kr.co.lantadex.data.db.entity.group;

import de.greenrobot.dao.DaoException;

import java.util.List;

import kr.co.lantadex.data.db.DaoSession;
import kr.co.lantadex.data.db.dao.group.GroupVoDao;

/**
 * Group entity with lazily loaded stackIds and integrations lists. Both lists, plus delete, update
 * and refresh, need a session attached through __setDaoSession.
 */
public class GroupVo {

    private Long id;
    private String name;
    private java.util.Date createdAt;
    private java.util.Date updatedAt;
    private java.util.Date deletedAt;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient GroupVoDao myDao;

    /**
     * Holds GroupUnitVo rows, not bare ids. Null until getStackIds loads it.
     */
    private List<GroupUnitVo> stackIds;
    /**
     * Holds GroupIntegrationsVo rows. Null until getIntegrations loads it.
     */
    private List<GroupIntegrationsVo> integrations;

    public GroupVo() {
    }

    public GroupVo(Long id) {
        this.id = id;
    }

    public GroupVo(Long id, String name, java.util.Date createdAt, java.util.Date updatedAt, java.util.Date deletedAt) {
        this.id = id;
        this.name = name;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.deletedAt = deletedAt;
    }

    /** Attaches this entity to a DAO session, or detaches it when null. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getGroupVoDao() : null;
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

    public java.util.Date getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(java.util.Date deletedAt) {
        this.deletedAt = deletedAt;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<GroupUnitVo> getStackIds() {
        if (stackIds == null) {
            // A list that is already loaded is still returned after detaching, because the session
            // is only checked while the list is null.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Queried outside the lock, so concurrent first calls may both query. The re-check
            // below keeps only the first list stored.
            List<GroupUnitVo> stackIdsNew = daoSession.getGroupUnitVoDao()._queryGroupVo_StackIds(id);
            synchronized (this) {
                if(stackIds == null) {
                    stackIds = stackIdsNew;
                }
            }
        }
        return stackIds;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetStackIds() {
        // Does not touch integrations, so each relation is reset on its own.
        stackIds = null;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<GroupIntegrationsVo> getIntegrations() {
        if (integrations == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Same pattern as stackIds. Both relations lock on this, so loading one briefly blocks
            // storing or resetting the other.
            List<GroupIntegrationsVo> integrationsNew = daoSession.getGroupIntegrationsVoDao()._queryGroupVo_Integrations(id);
            synchronized (this) {
                if(integrations == null) {
                    integrations = integrationsNew;
                }
            }
        }
        return integrations;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetIntegrations() {
        integrations = null;
    }

    /** Deletes this entity through its DAO. Entity must be attached to a DAO context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Cached stackIds and integrations lists are left as they are after the delete.
        myDao.delete(this);
    }

    /** Updates this entity through its DAO. Entity must be attached to a DAO context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Reloads this entity through its DAO. Entity must be attached to a DAO context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Neither relation list is cleared here. Call the matching reset method to reload them.
        myDao.refresh(this);
    }

}
