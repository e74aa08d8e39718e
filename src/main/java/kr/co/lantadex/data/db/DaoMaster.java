/*
 * Defines the whole greenDAO schema of the local SQLite database. It creates or drops all 22
 * tables in one fixed order and registers each DAO class so sessions can be opened over one
 * database handle. The constructor fills the inherited daoConfigMap with one DaoConfig per
 * registered DAO class. Each newSession call hands that map to a fresh DaoSession, which clones
 * the configs it needs. The static create and drop helpers take a raw SQLiteDatabase and need no
 * DaoMaster instance, so the open helper can call them before any session exists.
 */
package kr.co.lantadex.data.db;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

import kr.co.lantadex.data.db.dao.card.CardImageVoDao;
import kr.co.lantadex.data.db.dao.card.CardVoDao;
import kr.co.lantadex.data.db.dao.group.GroupIntegrationsVoDao;
import kr.co.lantadex.data.db.dao.group.GroupUnitVoDao;
import kr.co.lantadex.data.db.dao.group.GroupVoDao;
import kr.co.lantadex.data.db.dao.profile.NewsVoDao;
import kr.co.lantadex.data.db.dao.profile.ProfileVoDao;
import kr.co.lantadex.data.db.dao.requestCard.RequestCardBookGroupIdVoDao;
import kr.co.lantadex.data.db.dao.requestCard.RequestCardBookVoDao;
import kr.co.lantadex.data.db.dao.requestCard.RequestCardImageVoDao;
import kr.co.lantadex.data.db.dao.requestCard.RequestCardVoDao;
import kr.co.lantadex.data.db.dao.sharebook.SharebookVoDao;
import kr.co.lantadex.data.db.dao.stack.ContactSyncVoDao;
import kr.co.lantadex.data.db.dao.stack.IndexVoDao;
import kr.co.lantadex.data.db.dao.stack.MemoVoDao;
import kr.co.lantadex.data.db.dao.stack.StackVoDao;
import kr.co.lantadex.data.db.dao.stack.SyncStackIdVoDao;
import kr.co.lantadex.data.db.dao.team.TeamVoDao;
import kr.co.lantadex.data.db.dao.trace.BannerClickIdVoDao;
import kr.co.lantadex.data.db.dao.trace.BannerExposeIdVoDao;
import kr.co.lantadex.data.db.dao.trace.CareerBannerExposeVoDao;
import kr.co.lantadex.data.db.dao.trace.RecommendTraceVoDao;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Handed to the base class here and to SQLiteOpenHelper by RememberDbHelper. An installed
     * database with a lower stored version triggers onUpgrade, whose branches run up to the step
     * into version 21.
     */
    public static final int SCHEMA_VERSION = 21;

    /**
     * ifNotExists is passed through to each DAO unchanged. RememberDbHelper passes false, so
     * existing tables are not skipped, and a rebuild of the schema drops them first.
     */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists)
    {
        StackVoDao.createTable(db, ifNotExists);
        MemoVoDao.createTable(db, ifNotExists);
        SyncStackIdVoDao.createTable(db,ifNotExists);
        IndexVoDao.createTable(db,ifNotExists);
        ContactSyncVoDao.createTable(db,ifNotExists);
        CardVoDao.createTable(db, ifNotExists);
        CardImageVoDao.createTable(db, ifNotExists);
        ProfileVoDao.createTable(db, ifNotExists);
        NewsVoDao.createTable(db, ifNotExists);
        RequestCardVoDao.createTable(db, ifNotExists);
        RequestCardImageVoDao.createTable(db, ifNotExists);
        RequestCardBookVoDao.createTable(db, ifNotExists);
        RequestCardBookGroupIdVoDao.createTable(db, ifNotExists);
        GroupVoDao.createTable(db, ifNotExists);
        GroupUnitVoDao.createTable(db, ifNotExists);
        GroupIntegrationsVoDao.createTable(db, ifNotExists);
        TeamVoDao.createTable(db,ifNotExists);
        SharebookVoDao.createTable(db,ifNotExists);
        BannerClickIdVoDao.createTable(db,ifNotExists);
        BannerExposeIdVoDao.createTable(db,ifNotExists);
        RecommendTraceVoDao.createTable(db,ifNotExists);
        CareerBannerExposeVoDao.createTable(db,ifNotExists);
    }
    /**
     * With ifExists true a missing table is passed over, so the drop also works on a partly built
     * schema. It names the same 22 DAO classes as createAllTables, in the same order.
     */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists)
    {
        StackVoDao.dropTable(db, ifExists);
        MemoVoDao.dropTable(db, ifExists);
        SyncStackIdVoDao.dropTable(db, ifExists);
        IndexVoDao.dropTable(db, ifExists);
        ContactSyncVoDao.dropTable(db, ifExists);
        CardVoDao.dropTable(db, ifExists);

        CardImageVoDao.dropTable(db, ifExists);
        ProfileVoDao.dropTable(db, ifExists);
        NewsVoDao.dropTable(db, ifExists);
        RequestCardVoDao.dropTable(db, ifExists);
        RequestCardImageVoDao.dropTable(db, ifExists);
        RequestCardBookVoDao.dropTable(db, ifExists);
        RequestCardBookGroupIdVoDao.dropTable(db, ifExists);
        GroupVoDao.dropTable(db, ifExists);
        GroupUnitVoDao.dropTable(db, ifExists);
        GroupIntegrationsVoDao.dropTable(db, ifExists);
        TeamVoDao.dropTable(db,ifExists);
        SharebookVoDao.dropTable(db,ifExists);
        BannerClickIdVoDao.dropTable(db,ifExists);
        BannerExposeIdVoDao.dropTable(db,ifExists);
        RecommendTraceVoDao.dropTable(db,ifExists);
        CareerBannerExposeVoDao.dropTable(db,ifExists);
    }

    /**
     * Each registerDaoClass call builds a DaoConfig from the DAO class and stores it in
     * daoConfigMap under that class. DaoSession looks configs up by class, so every DAO it
     * constructs must be registered here.
     */
    public DaoMaster(SQLiteDatabase db)
    {
        super(db, SCHEMA_VERSION);
        registerDaoClass(StackVoDao.class);
        registerDaoClass(MemoVoDao.class);
        registerDaoClass(SyncStackIdVoDao.class);
        registerDaoClass(IndexVoDao.class);
        registerDaoClass(ContactSyncVoDao.class);
        registerDaoClass(CardVoDao.class);
        registerDaoClass(CardImageVoDao.class);
        registerDaoClass(ProfileVoDao.class);
        registerDaoClass(NewsVoDao.class);
        registerDaoClass(RequestCardVoDao.class);
        registerDaoClass(RequestCardImageVoDao.class);
        registerDaoClass(RequestCardBookVoDao.class);
        registerDaoClass(RequestCardBookGroupIdVoDao.class);
        registerDaoClass(GroupVoDao.class);
        registerDaoClass(GroupUnitVoDao.class);
        registerDaoClass(GroupIntegrationsVoDao.class);
        registerDaoClass(TeamVoDao.class);
        registerDaoClass(SharebookVoDao.class);
        registerDaoClass(BannerClickIdVoDao.class);
        registerDaoClass(BannerExposeIdVoDao.class);
        registerDaoClass(RecommendTraceVoDao.class);
        registerDaoClass(CareerBannerExposeVoDao.class);

    }

    @Override
    public DaoSession newSession()
    {
        // Defaults to a session-wide identity scope: within one session, loading the same key
        // again returns the cached entity object until DaoSession.clear empties it.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type)
    {
        // Lets the caller pick the identity scope type that DaoSession then applies to every
        // cloned config.
        return new DaoSession(db, type, daoConfigMap);
    }
}
