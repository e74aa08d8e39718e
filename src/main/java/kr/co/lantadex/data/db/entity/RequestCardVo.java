package kr.co.lantadex.data.db.entity;

import de.greenrobot.dao.DaoException;

import java.util.List;

import kr.co.lantadex.data.db.DaoSession;
import kr.co.lantadex.data.db.dao.requestCard.RequestCardVoDao;

/**
 * Active entity with two independent lazily loaded relations, images and books, each with its own
 * cache and reset. Detached instances throw DaoException from both relation getters and from
 * delete, update and refresh.
 */
public class RequestCardVo {

    private Long id;
    /**
     * Boxed Boolean, so it can be null as well as true or false. Unboxing a null value throws
     * NullPointerException.
     */
    private Boolean master;
    private String trackingCode;
    private String uploadState;
    private String deferMessage;
    private String frontOriginal;
    private String frontOrientation;
    private String backOriginal;
    private String backOrientation;
    private String avatarOriginal;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient RequestCardVoDao myDao;

    /**
     * Null means not loaded. Neither list has a setter, so only its getter fills it and only its
     * reset clears it.
     */
    private List<RequestCardImageVo> images;
    private List<RequestCardBookVo> books;

    public RequestCardVo() {
    }

    public RequestCardVo(Long id) {
        this.id = id;
    }

    public RequestCardVo(Long id, Boolean master, String trackingCode, String uploadState, String deferMessage, String frontOriginal, String frontOrientation, String backOriginal, String backOrientation, String avatarOriginal) {
        this.id = id;
        this.master = master;
        this.trackingCode = trackingCode;
        this.uploadState = uploadState;
        this.deferMessage = deferMessage;
        this.frontOriginal = frontOriginal;
        this.frontOrientation = frontOrientation;
        this.backOriginal = backOriginal;
        this.backOrientation = backOrientation;
        this.avatarOriginal = avatarOriginal;
    }

    /** Attaches this entity to a DAO session, or detaches it when null. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // The DAO is taken from the session, so both are null together or set together.
        myDao = daoSession != null ? daoSession.getRequestCardVoDao() : null;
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

    public String getTrackingCode() {
        return trackingCode;
    }

    public void setTrackingCode(String trackingCode) {
        this.trackingCode = trackingCode;
    }

    public String getUploadState() {
        return uploadState;
    }

    public void setUploadState(String uploadState) {
        this.uploadState = uploadState;
    }

    public String getDeferMessage() {
        return deferMessage;
    }

    public void setDeferMessage(String deferMessage) {
        this.deferMessage = deferMessage;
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

    public String getAvatarOriginal() {
        return avatarOriginal;
    }

    public void setAvatarOriginal(String avatarOriginal) {
        this.avatarOriginal = avatarOriginal;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<RequestCardImageVo> getImages() {
        if (images == null) {
            // Read once so a concurrent detach cannot null the session between the check and the
            // query.
            DaoSession session = daoSession;
            if (session == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Keyed by this entity's id. The query runs outside the lock, so racing threads may
            // each query, and the double check keeps only the first result.
            List<RequestCardImageVo> imagesNew = session.getRequestCardImageVoDao()._queryRequestCardVo_Images(id);
            synchronized (this) {
                if(images == null) {
                    images = imagesNew;
                }
            }
        }
        // Returns the cached list itself, shared by every caller until resetImages.
        return images;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetImages() {
        // Clears only images; books stays cached until resetBooks.
        images = null;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<RequestCardBookVo> getBooks() {
        if (books == null) {
            DaoSession session = daoSession;
            if (session == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Same pattern as images but with its own cache, so loading books never touches
            // images.
            List<RequestCardBookVo> booksNew = session.getRequestCardBookVoDao()._queryRequestCardVo_Books(id);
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
        books = null;
    }

    /** Deletes this entity through its DAO. Entity must be attached to an entity context. */
    public void delete() {
        // Local copy so the check and the call use the same DAO even if the session changes
        // meanwhile.
        RequestCardVoDao dao = myDao;
        if (dao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        dao.delete(this);
    }

    /** Updates this entity through its DAO. Entity must be attached to an entity context. */
    public void update() {
        RequestCardVoDao dao = myDao;
        if (dao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        dao.update(this);
    }

    /** Reloads this entity through its DAO. Entity must be attached to an entity context. */
    public void refresh() {
        RequestCardVoDao dao = myDao;
        if (dao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        dao.refresh(this);
    }

}
