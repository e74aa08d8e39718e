/*
 * Holds one DAO per table for a single session over the shared database. The constructor works in
 * three passes. First it clones each DaoConfig from the master's map and gives the clone an
 * identity scope of the requested type. Then it builds each DAO from its clone and this session.
 * Finally it registers each DAO under an entity class so the inherited generic entity methods can
 * find it. The configs stay in fields because clear reaches each identity scope through them, and
 * each getter returns the DAO built here, the same instance for the session's whole life.
 */
package kr.co.lantadex.data.db;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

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
import kr.co.lantadex.data.db.entity.stack.StackLink;
import kr.co.lantadex.data.db.entity.stack.StackVo;
import kr.co.lantadex.data.db.entity.stack.MemoVo;
import kr.co.lantadex.data.db.entity.stack.SearchIndex;
import kr.co.lantadex.data.db.entity.stack.RawContactSync;
import kr.co.lantadex.data.db.card.CardVo;
import kr.co.lantadex.data.db.card.CardImageVo;
import kr.co.lantadex.data.db.entity.profile.ProfileVo;
import kr.co.lantadex.data.db.entity.profile.NewsVo;
import kr.co.lantadex.data.db.entity.RequestCardVo;
import kr.co.lantadex.data.db.entity.RequestCardImageVo;
import kr.co.lantadex.data.db.entity.RequestCardBookVo;
import kr.co.lantadex.data.db.entity.RequestCardBookGroupId;
import kr.co.lantadex.data.db.entity.group.GroupVo;
import kr.co.lantadex.data.db.entity.group.GroupUnitVo;
import kr.co.lantadex.data.db.entity.group.GroupIntegrationsVo;
import kr.co.lantadex.data.db.entity.team.TeamVo;
import kr.co.lantadex.data.db.cardstack.CardStack;
import kr.co.lantadex.data.db.entity.trace.BannerClickEvent;
import kr.co.lantadex.data.db.entity.trace.BannerClickRecord;
import kr.co.lantadex.data.db.entity.trace.MultiBannerEvent;
import kr.co.lantadex.data.db.entity.trace.InteractionEvent;

public class DaoSession extends AbstractDaoSession {
    /**
     * These are per-session copies of the master's configs. Each holds the identity scope that
     * initIdentityScope created for this session, which is the cache its DAO uses for loaded
     * entities.
     */
    private final DaoConfig stackVoConfig;
    private final DaoConfig memoVoConfig;
    private final DaoConfig syncStackIdVoConfig;
    private final DaoConfig indexVoConfig;
    private final DaoConfig contactSyncVoConfig;
    private final DaoConfig cardVoConfig;
    private final DaoConfig cardImageVoConfig;
    private final DaoConfig profileVoConfig;
    private final DaoConfig newsVoConfig;
    private final DaoConfig requestCardVoConfig;
    private final DaoConfig requestCardImageVoConfig;
    private final DaoConfig requestCardBookVoConfig;
    private final DaoConfig requestCardBookGroupIdVoConfig;
    private final DaoConfig groupVoConfig;
    private final DaoConfig groupUnitVoConfig;
    private final DaoConfig groupIntegrationsVoConfig;
    private final DaoConfig teamVoConfig;
    private final DaoConfig sharebookVoConfig;
    private final DaoConfig bannerClickIdVoConfig;
    private final DaoConfig bannerExposeIdVoConfig;
    private final DaoConfig recommendTraceVoConfig;
    private final DaoConfig careerBannerExposeVoConfig;


    /**
     * Each DAO is built once in the constructor from its matching config above and is returned
     * unchanged by its getter.
     */
    private final StackVoDao stackVoDao;
    private final MemoVoDao memoVoDao;
    private final SyncStackIdVoDao syncStackIdVoDao;
    private final IndexVoDao indexVoDao;
    private final ContactSyncVoDao contactSyncVoDao;
    private final CardVoDao cardVoDao;
    private final CardImageVoDao cardImageVoDao;
    private final ProfileVoDao profileVoDao;
    private final NewsVoDao newsVoDao;
    private final RequestCardVoDao requestCardVoDao;
    private final RequestCardImageVoDao requestCardImageVoDao;
    private final RequestCardBookVoDao requestCardBookVoDao;
    private final RequestCardBookGroupIdVoDao requestCardBookGroupIdVoDao;
    private final GroupVoDao groupVoDao;
    private final GroupUnitVoDao groupUnitVoDao;
    private final GroupIntegrationsVoDao groupIntegrationsVoDao;
    private final TeamVoDao teamVoDao;
    private final SharebookVoDao sharebookVoDao;
    private final BannerClickIdVoDao bannerClickIdVoDao;
    private final BannerExposeIdVoDao bannerExposeIdVoDao;
    private final RecommendTraceVoDao recommendTraceVoDao;
    private final CareerBannerExposeVoDao careerBannerExposeVoDao;

    /**
     * type applies to every table alike. daoConfigMap is the map filled by DaoMaster's
     * registerDaoClass calls, and it is only read here, since each entry is cloned before a scope
     * is attached.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        // The base session keeps this database, and its generic entity methods and transactions
        // run against it.
        super(db);

        // Cloning first leaves the master's shared config untouched, so the scope is attached to
        // this session's copy only. A DAO class missing from the map would make get return null
        // and clone throw NullPointerException.
        stackVoConfig = daoConfigMap.get(StackVoDao.class).clone();
        // With IdentityScopeType.Session this creates a cache keyed by primary key. The same two
        // steps repeat for every table below.
        stackVoConfig.initIdentityScope(type);

        memoVoConfig = daoConfigMap.get(MemoVoDao.class).clone();
        memoVoConfig.initIdentityScope(type);

        syncStackIdVoConfig = daoConfigMap.get(SyncStackIdVoDao.class).clone();
        syncStackIdVoConfig.initIdentityScope(type);

        indexVoConfig = daoConfigMap.get(IndexVoDao.class).clone();
        indexVoConfig.initIdentityScope(type);

        contactSyncVoConfig = daoConfigMap.get(ContactSyncVoDao.class).clone();
        contactSyncVoConfig.initIdentityScope(type);

        cardVoConfig = daoConfigMap.get(CardVoDao.class).clone();
        cardVoConfig.initIdentityScope(type);

        cardImageVoConfig = daoConfigMap.get(CardImageVoDao.class).clone();
        cardImageVoConfig.initIdentityScope(type);

        profileVoConfig = daoConfigMap.get(ProfileVoDao.class).clone();
        profileVoConfig.initIdentityScope(type);

        newsVoConfig = daoConfigMap.get(NewsVoDao.class).clone();
        newsVoConfig.initIdentityScope(type);

        requestCardVoConfig = daoConfigMap.get(RequestCardVoDao.class).clone();
        requestCardVoConfig.initIdentityScope(type);

        requestCardImageVoConfig = daoConfigMap.get(RequestCardImageVoDao.class).clone();
        requestCardImageVoConfig.initIdentityScope(type);


        requestCardBookVoConfig = daoConfigMap.get(RequestCardBookVoDao.class).clone();
        requestCardBookVoConfig.initIdentityScope(type);


        requestCardBookGroupIdVoConfig = daoConfigMap.get(RequestCardBookGroupIdVoDao.class).clone();
        requestCardBookGroupIdVoConfig.initIdentityScope(type);


        groupVoConfig = daoConfigMap.get(GroupVoDao.class).clone();
        groupVoConfig.initIdentityScope(type);

        groupUnitVoConfig = daoConfigMap.get(GroupUnitVoDao.class).clone();
        groupUnitVoConfig.initIdentityScope(type);

        groupIntegrationsVoConfig = daoConfigMap.get(GroupIntegrationsVoDao.class).clone();
        groupIntegrationsVoConfig.initIdentityScope(type);

        teamVoConfig = daoConfigMap.get(TeamVoDao.class).clone();
        teamVoConfig.initIdentityScope(type);

        sharebookVoConfig = daoConfigMap.get(SharebookVoDao.class).clone();
        sharebookVoConfig.initIdentityScope(type);

        bannerClickIdVoConfig = daoConfigMap.get(BannerClickIdVoDao.class).clone();
        bannerClickIdVoConfig.initIdentityScope(type);

        bannerExposeIdVoConfig = daoConfigMap.get(BannerExposeIdVoDao.class).clone();
        bannerExposeIdVoConfig.initIdentityScope(type);

        recommendTraceVoConfig = daoConfigMap.get(RecommendTraceVoDao.class).clone();
        recommendTraceVoConfig.initIdentityScope(type);
        careerBannerExposeVoConfig = daoConfigMap.get(CareerBannerExposeVoDao.class).clone();
        careerBannerExposeVoConfig.initIdentityScope(type);

        // The DAOs are built only after every config has its scope, so each DAO starts out bound
        // to the cache prepared above.
        stackVoDao = new StackVoDao(stackVoConfig, this);
        memoVoDao = new MemoVoDao(memoVoConfig, this);
        syncStackIdVoDao = new SyncStackIdVoDao(syncStackIdVoConfig, this);

        indexVoDao = new IndexVoDao(indexVoConfig, this);
        contactSyncVoDao = new ContactSyncVoDao(contactSyncVoConfig, this);
        cardVoDao = new CardVoDao(cardVoConfig, this);
        cardImageVoDao = new CardImageVoDao(cardImageVoConfig, this);

        profileVoDao = new ProfileVoDao(profileVoConfig, this);
        newsVoDao = new NewsVoDao(newsVoConfig, this);

        requestCardVoDao = new RequestCardVoDao(requestCardVoConfig, this);
        requestCardImageVoDao = new RequestCardImageVoDao(requestCardImageVoConfig, this);
        requestCardBookVoDao = new RequestCardBookVoDao(requestCardBookVoConfig, this);
        requestCardBookGroupIdVoDao = new RequestCardBookGroupIdVoDao(requestCardBookGroupIdVoConfig,this);
        groupVoDao = new GroupVoDao(groupVoConfig,this);
        groupUnitVoDao = new GroupUnitVoDao(groupUnitVoConfig,this);
        groupIntegrationsVoDao = new GroupIntegrationsVoDao(groupIntegrationsVoConfig,this);
        teamVoDao = new TeamVoDao(teamVoConfig,this);
        sharebookVoDao = new SharebookVoDao(sharebookVoConfig,this);
        bannerClickIdVoDao = new BannerClickIdVoDao(bannerClickIdVoConfig,this);
        bannerExposeIdVoDao = new BannerExposeIdVoDao(bannerExposeIdVoConfig,this);
        recommendTraceVoDao = new RecommendTraceVoDao(recommendTraceVoConfig,this);
        careerBannerExposeVoDao = new CareerBannerExposeVoDao(careerBannerExposeVoConfig,this);

        // registerDao fills the inherited entity-to-DAO map keyed by entity class, which generic
        // calls such as insert(entity) or load(Class, key) use to pick a DAO. The pairs do not
        // follow the names: StackLink goes to syncStackIdVoDao, SearchIndex to indexVoDao and
        // RawContactSync to contactSyncVoDao.
        registerDao(StackVo.class, stackVoDao);
        registerDao(MemoVo.class, memoVoDao);
        registerDao(StackLink.class, syncStackIdVoDao);

        registerDao(SearchIndex.class, indexVoDao);
        registerDao(RawContactSync.class, contactSyncVoDao);
        registerDao(CardVo.class, cardVoDao);
        registerDao(CardImageVo.class, cardImageVoDao);

        registerDao(ProfileVo.class, profileVoDao);
        registerDao(NewsVo.class, newsVoDao);

        registerDao(RequestCardVo.class, requestCardVoDao);
        registerDao(RequestCardImageVo.class, requestCardImageVoDao);
        registerDao(RequestCardBookVo.class, requestCardBookVoDao);

        registerDao(RequestCardBookGroupId.class, requestCardBookGroupIdVoDao);
        registerDao(GroupVo.class, groupVoDao);
        registerDao(GroupUnitVo.class, groupUnitVoDao);
        registerDao(GroupIntegrationsVo.class, groupIntegrationsVoDao);
        registerDao(TeamVo.class,teamVoDao);
        // CardStack entities route to sharebookVoDao here, so a generic call with a CardStack
        // reaches that DAO.
        registerDao(CardStack.class,sharebookVoDao);
        // In the trace group, BannerClickRecord pairs with bannerExposeIdVoDao, InteractionEvent
        // with recommendTraceVoDao and MultiBannerEvent with careerBannerExposeVoDao.
        registerDao(BannerClickEvent.class,bannerClickIdVoDao);
        registerDao(BannerClickRecord.class,bannerExposeIdVoDao);
        registerDao(InteractionEvent.class,recommendTraceVoDao);
        registerDao(MultiBannerEvent.class,careerBannerExposeVoDao);

    }

    /**
     * Empties the identity scope of all 22 configs, so previously loaded objects are no longer
     * handed back from cache and the next load reads the row again. Rows in the database are not
     * touched.
     */
    public void clear() {
        stackVoConfig.getIdentityScope().clear();
        memoVoConfig.getIdentityScope().clear();
        syncStackIdVoConfig.getIdentityScope().clear();
        indexVoConfig.getIdentityScope().clear();
        contactSyncVoConfig.getIdentityScope().clear();
        cardVoConfig.getIdentityScope().clear();
        cardImageVoConfig.getIdentityScope().clear();
        profileVoConfig.getIdentityScope().clear();
        newsVoConfig.getIdentityScope().clear();
        requestCardVoConfig.getIdentityScope().clear();
        requestCardImageVoConfig.getIdentityScope().clear();
        requestCardBookVoConfig.getIdentityScope().clear();
        requestCardBookGroupIdVoConfig.getIdentityScope().clear();
        groupVoConfig.getIdentityScope().clear();
        groupUnitVoConfig.getIdentityScope().clear();
        groupIntegrationsVoConfig.getIdentityScope().clear();
        teamVoConfig.getIdentityScope().clear();
        sharebookVoConfig.getIdentityScope().clear();
        bannerClickIdVoConfig.getIdentityScope().clear();
        bannerExposeIdVoConfig.getIdentityScope().clear();
        recommendTraceVoConfig.getIdentityScope().clear();
        careerBannerExposeVoConfig.getIdentityScope().clear();
    }

    /**
     * Repeated calls on one session return the same DAO instance, so all callers share its
     * identity scope.
     */
    public StackVoDao getStackVoDao() {
        return stackVoDao;
    }
    public MemoVoDao getMemoVoDao()
    {
        return memoVoDao;
    }
    public SyncStackIdVoDao getSyncStackIdVoDao()
    {
        return syncStackIdVoDao;
    }
    public IndexVoDao getIndexVoDao()
    {
        return indexVoDao;
    }
    public ContactSyncVoDao getContactSyncVoDao()
    {
        return contactSyncVoDao;
    }
    public CardVoDao getCardVoDao()
    {
        return cardVoDao;
    }
    public CardImageVoDao getCardImageVoDao()
    {
        return cardImageVoDao;
    }
    public ProfileVoDao getProfileVoDao()
    {
        return profileVoDao;
    }
    public NewsVoDao getNewsVoDao()
    {
        return newsVoDao;
    }
    /**
     * The one-line getters below behave the same way, each returning the DAO assigned in the
     * constructor.
     */
    public RequestCardVoDao getRequestCardVoDao() {return requestCardVoDao;}
    public RequestCardImageVoDao getRequestCardImageVoDao() {return requestCardImageVoDao;}
    public RequestCardBookVoDao getRequestCardBookVoDao() {return requestCardBookVoDao;}

    public RequestCardBookGroupIdVoDao getRequestCardBookGroupIdVoDao() {return requestCardBookGroupIdVoDao;}
    public GroupVoDao getGroupVoDao() {return groupVoDao;}
    public GroupUnitVoDao getGroupUnitVoDao() {return groupUnitVoDao;}
    public GroupIntegrationsVoDao getGroupIntegrationsVoDao() {return groupIntegrationsVoDao;}
    public TeamVoDao getTeamVoDao() {return teamVoDao;}
    public SharebookVoDao getSharebookVoDao() {return sharebookVoDao;}
    public BannerClickIdVoDao getBannerClickIdVoDao(){return bannerClickIdVoDao;}
    public BannerExposeIdVoDao getBannerExposeIdVoDao(){return bannerExposeIdVoDao;}
    public RecommendTraceVoDao getRecommendTraceVoDao(){return recommendTraceVoDao;}
    public CareerBannerExposeVoDao getCareerBannerExposeVoDao(){return careerBannerExposeVoDao;}
}
