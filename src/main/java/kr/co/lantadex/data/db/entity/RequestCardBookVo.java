package kr.co.lantadex.data.db.entity;

import de.greenrobot.dao.DaoException;

import java.util.List;

import kr.co.lantadex.data.db.DaoSession;
import kr.co.lantadex.data.db.dao.requestCard.RequestCardBookVoDao;

/**
 * Active entity with one lazily loaded relation, groupIds. Detached instances throw DaoException
 * on relation loading, delete, update and refresh.
 */
public class RequestCardBookVo {

    private Long id;
    private Long bookId;
    private long request_card_id;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient RequestCardBookVoDao myDao;

    /**
     * Null means not loaded. It is set directly by setGroupIds or filled by getGroupIds on first
     * call.
     */
    private List<RequestCardBookGroupId> groupIds;

    public RequestCardBookVo() {
    }

    public RequestCardBookVo(Long id) {
        this.id = id;
    }

    public RequestCardBookVo(Long id, Long bookId, long request_card_id) {
        this.id = id;
        this.bookId = bookId;
        this.request_card_id = request_card_id;
    }

    /** Attaches this entity to a DAO session, or detaches it when null. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getRequestCardBookVoDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getBookId() {
        return bookId;
    }

    public void setBookId(Long bookId) {
        this.bookId = bookId;
    }

    public long getRequestCardId() {
        return request_card_id;
    }

    public void setRequestCardId(long request_card_id) {
        this.request_card_id = request_card_id;
    }

    /**
     * A non-null list set here is returned by getGroupIds without any query. Passing null makes
     * the next get query again.
     */
    public void setGroupIds(List<RequestCardBookGroupId> groupIds) {
        this.groupIds = groupIds;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<RequestCardBookGroupId> getGroupIds() {
        if (groupIds == null) {
            DaoSession session = daoSession;
            if (session == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Keyed by id. The query runs outside the lock, and if two threads race only the first
            // result stored is kept.
            List<RequestCardBookGroupId> groupIdsNew = session.getRequestCardBookGroupIdVoDao()._queryRequestCardBookVo_GroupIds(id);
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

    /** Deletes this entity through its DAO. Entity must be attached to an entity context. */
    public void delete() {
        // Local copy so the check and the call see the same DAO even if the session changes
        // meanwhile.
        RequestCardBookVoDao dao = myDao;
        if (dao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        dao.delete(this);
    }

    /** Updates this entity through its DAO. Entity must be attached to an entity context. */
    public void update() {
        RequestCardBookVoDao dao = myDao;
        if (dao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        dao.update(this);
    }

    /** Reloads this entity through its DAO. Entity must be attached to an entity context. */
    public void refresh() {
        RequestCardBookVoDao dao = myDao;
        if (dao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        dao.refresh(this);
    }

}
