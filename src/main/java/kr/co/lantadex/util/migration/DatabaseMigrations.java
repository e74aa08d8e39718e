/*
 * Upgrades the app's SQLite schema one version step at a time, with one static method per step
 * that runs DDL statements on the database it is passed. Column names for ALTER TABLE come from
 * the DAO Properties constants, so each added column matches the name its DAO maps. Table names
 * and full CREATE statements are written out as literal strings. No state is shared between
 * methods, but later steps alter tables that earlier steps create (for example TEAM_VO and
 * CONTACT_SYNC_VO), so the steps must run in ascending order from the database's current version.
 */
package kr.co.lantadex.util.migration;

import android.database.sqlite.SQLiteDatabase;

import kr.co.lantadex.data.db.dao.card.CardVoDao;
import kr.co.lantadex.data.db.dao.profile.ProfileVoDao;
import kr.co.lantadex.data.db.dao.requestCard.RequestCardVoDao;
import kr.co.lantadex.data.db.dao.sharebook.SharebookVoDao;
import kr.co.lantadex.data.db.dao.stack.ContactSyncVoDao;
import kr.co.lantadex.data.db.dao.stack.StackVoDao;
import kr.co.lantadex.data.db.dao.team.TeamVoDao;
import kr.co.lantadex.data.db.dao.trace.BannerClickIdVoDao;
import kr.co.lantadex.data.db.dao.trace.BannerExposeIdVoDao;
import kr.co.lantadex.data.db.dao.trace.RecommendTraceVoDao;
import kr.co.lantadex.data.repository.stack.ContactAccountRepository;

/**
 * Stateless holder of migration steps, where each method name gives the version range its
 * statements cover.
 */
public class DatabaseMigrations {
    /**
     * Creates the first SHAREBOOK_VO, which has no TEAM_ID column; migrate10TO11 later drops this
     * table and rebuilds it.
     */
    public static void migrate1TO2(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE \"SHAREBOOK_VO\" (\"_id\" INTEGER PRIMARY KEY ,\"NAME\" TEXT,\"STACK_COUNT\" INTEGER,\"CREATED_AT\" INTEGER,\"UPDATED_AT\" INTEGER);");
        // Unlike SHAREBOOK_VO, this key uses AUTOINCREMENT, so SQLite never reuses the id of a
        // deleted row.
        database.execSQL("CREATE TABLE \"REQUEST_CARD_BOOK_VO\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"BOOK_ID\" INTEGER,\"REQUEST_CARD_ID\" INTEGER NOT NULL );");
        database.execSQL("CREATE INDEX IDX_REQUEST_CARD_BOOK_VO_REQUEST_CARD_ID ON REQUEST_CARD_BOOK_VO (\"REQUEST_CARD_ID\");");
        // The column name is wrapped in single quotes, which SQLite accepts as an identifier here;
        // the new column has no default, so existing rows read NULL.
        database.execSQL("ALTER TABLE " + "REQUEST_CARD_VO" + " ADD '" + RequestCardVoDao.Properties.DeferMessage.columnName + "' TEXT;");
        database.execSQL("ALTER TABLE " + "STACK_VO" + " ADD '" + StackVoDao.Properties.RequestedAt.columnName + "' INTEGER;");
    }

    /**
     * Assumes both banner trace tables already exist; it only adds a nullable category column to
     * each.
     */
    public static void migrate2TO3(SQLiteDatabase database) {
        database.execSQL("ALTER TABLE " + "BANNER_EXPOSE_ID_VO" + " ADD '" + BannerExposeIdVoDao.Properties.Category.columnName + "' TEXT;");
        database.execSQL("ALTER TABLE " + "BANNER_CLICK_ID_VO" + " ADD '" + BannerClickIdVoDao.Properties.Category.columnName + "' TEXT;");
    }

    /**
     * Same pattern as the previous step, adding a nullable occurrence time to each banner trace
     * table.
     */
    public static void migrate3TO4(SQLiteDatabase database) {
        database.execSQL("ALTER TABLE " + "BANNER_EXPOSE_ID_VO" + " ADD '" + BannerExposeIdVoDao.Properties.OccurredAt.columnName + "' INTEGER;");
        database.execSQL("ALTER TABLE " + "BANNER_CLICK_ID_VO" + " ADD '" + BannerClickIdVoDao.Properties.OccurredAt.columnName + "' INTEGER;");
    }

    public static void migrate4TO5(SQLiteDatabase database) {
        // Builds the table from the DAO's own CREATE statement rather than a fixed string; with
        // false, that statement has no IF NOT EXISTS, so it fails if the table is already present.
        RecommendTraceVoDao.createTable(database, false);
    }

    public static void migrate5TO6(SQLiteDatabase database) {
        // Messages are keyed by a text UID that must not be null, not by an integer row id.
        database.execSQL("CREATE TABLE \"MESSAGE_VO\" (\"UID\" TEXT PRIMARY KEY NOT NULL ,\"ROOM_ID\" TEXT,\"TYPE\" TEXT,\"TEXT\" TEXT,\"CHANNEL\" TEXT,\"UPLOAD_STATE\" TEXT,\"CREATED_AT\" INTEGER,\"IMAGE_NAME\" TEXT,\"IMAGE_URL\" TEXT,\"IMAGE_SIZE\" INTEGER,\"IMAGE_THUMBNAIL_URL\" TEXT,\"IMAGE_THUMBNAIL_WIDTH\" INTEGER,\"IMAGE_THUMBNAIL_HEIGHT\" INTEGER,\"FILE_NAME\" TEXT,\"FILE_URL\" TEXT,\"FILE_SIZE\" INTEGER,\"BUTTON_TITLE\" TEXT,\"BUTTON_ACTION\" TEXT,\"BUTTON_URL\" TEXT,\"BUTTON_THUMBNAIL_URL\" TEXT,\"MEMBER_ID\" TEXT);");
        database.execSQL("CREATE TABLE \"MESSENGER_ROOM_VO\" (\"ID\" TEXT PRIMARY KEY NOT NULL ,\"TYPE\" TEXT,\"UNREAD_COUNT\" INTEGER,\"UPDATED_AT\" INTEGER,\"FIRST_CHUNK_STARTED_AT\" INTEGER,\"FIRST_CHUNK_ENDED_AT\" INTEGER,\"LAST_CHUNK_STARTED_AT\" INTEGER,\"LAST_CHUNK_ENDED_AT\" INTEGER,\"LAST_MESSAGE_CREATED_AT\" INTEGER,\"LAST_MESSAGE_ID\" TEXT);");
        // Indexes the room's last-message reference so rooms can be looked up by that message id.
        database.execSQL("CREATE INDEX IDX_MESSENGER_ROOM_VO_LAST_MESSAGE_ID ON MESSENGER_ROOM_VO (\"LAST_MESSAGE_ID\");");
        // ROOM_ID is NOT NULL, so every member row must belong to a room.
        database.execSQL("CREATE TABLE \"MESSENGER_MEMBER_VO\" (\"MEMBER_ID\" TEXT PRIMARY KEY NOT NULL ,\"USER_ID\" INTEGER,\"STACK_ID\" INTEGER,\"LAST_READ_AT\" INTEGER,\"LEFT_AT\" INTEGER,\"FULL_NAME\" TEXT,\"EMAIL\" TEXT,\"COMPANY\" TEXT,\"DEPARTMENT\" TEXT,\"POSITION\" TEXT,\"AVATAR_URL\" TEXT,\"ROOM_ID\" TEXT NOT NULL );");
        database.execSQL("CREATE INDEX IDX_MESSENGER_MEMBER_VO_ROOM_ID ON MESSENGER_MEMBER_VO (\"ROOM_ID\");");
    }

    public static void migrate6TO7(SQLiteDatabase database) {
        database.execSQL("ALTER TABLE " + "STACK_VO" + " ADD '" + StackVoDao.Properties.InviteEmailSentAt.columnName + "' INTEGER;");
    }

    /**
     * A single step spans versions 7 to 10, and this class has no separate steps for 8 or 9; it
     * only adds nullable profile columns.
     */
    public static void migrate7TO10(SQLiteDatabase database) {
        database.execSQL("ALTER TABLE " + "PROFILE_VO" + " ADD '" + ProfileVoDao.Properties.FullName.columnName + "' TEXT;");
        database.execSQL("ALTER TABLE " + "PROFILE_VO" + " ADD '" + ProfileVoDao.Properties.Company.columnName + "' TEXT;");
        database.execSQL("ALTER TABLE " + "PROFILE_VO" + " ADD '" + ProfileVoDao.Properties.Department.columnName + "' TEXT;");
        database.execSQL("ALTER TABLE " + "PROFILE_VO" + " ADD '" + ProfileVoDao.Properties.Position.columnName + "' TEXT;");
        database.execSQL("ALTER TABLE " + "PROFILE_VO" + " ADD '" + ProfileVoDao.Properties.AvatarUrl.columnName + "' TEXT;");
        database.execSQL("ALTER TABLE " + "PROFILE_VO" + " ADD '" + ProfileVoDao.Properties.BirthMonth.columnName + "' INTEGER;");
        database.execSQL("ALTER TABLE " + "PROFILE_VO" + " ADD '" + ProfileVoDao.Properties.BirthDay.columnName + "' INTEGER;");
        database.execSQL("ALTER TABLE " + "PROFILE_VO" + " ADD '" + ProfileVoDao.Properties.BirthType.columnName + "' TEXT;");
        database.execSQL("ALTER TABLE " + "PROFILE_VO" + " ADD '" + ProfileVoDao.Properties.InfoBirthMonth.columnName + "' INTEGER;");
        database.execSQL("ALTER TABLE " + "PROFILE_VO" + " ADD '" + ProfileVoDao.Properties.InfoBirthDay.columnName + "' INTEGER;");
    }

    /**
     * Recreates SHAREBOOK_VO instead of altering it because it needs a NOT NULL TEAM_ID, and
     * SQLite cannot add a NOT NULL column without a non-null default; the drop discards every
     * existing sharebook row.
     */
    public static void migrate10TO11(SQLiteDatabase database) {
        // JOB / JOB_IMAGE / EDUCATION 테이블을 삭제한다.
        database.execSQL("DROP TABLE IF EXISTS " + "\"JOB_VO\"");
        // IF EXISTS lets this step run even when a table was never created.
        database.execSQL("DROP TABLE IF EXISTS " + "\"JOB_IMAGE_VO\"");
        database.execSQL("DROP TABLE IF EXISTS " + "\"EDUCATION_VO\"");

        // 명함에 대하여 원본 이미지 / 사이드별 미리보기 이미지 / 사이드별 정사각형 이미지 컬럼을 추가한다.
        database.execSQL("ALTER TABLE " + "CARD_VO" + " ADD '" + CardVoDao.Properties.FrontOriginal.columnName + "' TEXT;");
        database.execSQL("ALTER TABLE " + "CARD_VO" + " ADD '" + CardVoDao.Properties.FrontPreview.columnName + "' TEXT;");
        database.execSQL("ALTER TABLE " + "CARD_VO" + " ADD '" + CardVoDao.Properties.FrontSquare.columnName + "' TEXT;");
        database.execSQL("ALTER TABLE " + "CARD_VO" + " ADD '" + CardVoDao.Properties.BackOriginal.columnName + "' TEXT;");
        database.execSQL("ALTER TABLE " + "CARD_VO" + " ADD '" + CardVoDao.Properties.BackPreview.columnName + "' TEXT;");
        database.execSQL("ALTER TABLE " + "CARD_VO" + " ADD '" + CardVoDao.Properties.BackSquare.columnName + "' TEXT;");
        database.execSQL("ALTER TABLE " + "CARD_VO" + " ADD '" + CardVoDao.Properties.AvatarOriginal.columnName + "' TEXT;");
        database.execSQL("ALTER TABLE " + "CARD_VO" + " ADD '" + CardVoDao.Properties.AvatarPreview.columnName + "' TEXT;");
        database.execSQL("ALTER TABLE " + "CARD_VO" + " ADD '" + CardVoDao.Properties.AvatarSquare.columnName + "' TEXT;");

        // 명함 요청에 대하여 원본 이미지 컬럼을 추가한다.
        database.execSQL("ALTER TABLE " + "REQUEST_CARD_VO" + " ADD '" + RequestCardVoDao.Properties.FrontOriginal.columnName + "' TEXT;");
        // Request cards gain only the original-image column for each side and the avatar, not the
        // preview or square variants added to CARD_VO above.
        database.execSQL("ALTER TABLE " + "REQUEST_CARD_VO" + " ADD '" + RequestCardVoDao.Properties.BackOriginal.columnName + "' TEXT;");
        database.execSQL("ALTER TABLE " + "REQUEST_CARD_VO" + " ADD '" + RequestCardVoDao.Properties.AvatarOriginal.columnName + "' TEXT;");

        // 팀 테이블을 생성한다.
        database.execSQL("CREATE TABLE \"TEAM_VO\" (\"_id\" INTEGER PRIMARY KEY ,\"NAME\" TEXT,\"REQUIRE_RENAME\" INTEGER,\"CREATED_AT\" INTEGER,\"UPDATED_AT\" INTEGER,\"CONTRACT_GRADE\" TEXT,\"CONTRACT_STATE\" TEXT,\"CONTRACT_STATE_DETAIL\" TEXT,\"CONTRACT_DESCRIPTION\" TEXT,\"CONTRACT_DESCRIPTION_TYPE\" TEXT,\"CONTRACT_UNIT_PRICE\" INTEGER,\"CONTRACT_PAYMENT_DAY\" INTEGER,\"CONTRACT_TRIAL_MONTH\" INTEGER,\"CONTRACT_TRIAL_EXPIRES_AT\" INTEGER,\"CONTRACT_PAYMENTABLE\" INTEGER,\"INSTRUMENT_LAST_CARD4_DIGIT\" TEXT,\"INSTRUMENT_CUSTOMER_NAME\" TEXT,\"INSTRUMENT_CUSTOMER_MOBILE\" TEXT,\"INSTRUMENT_CUSTOMER_EMAIL\" TEXT,\"INSTRUMENT_STATE\" TEXT,\"INSTRUMENT_INACTIVE_REASON\" TEXT);");
        // SHAREBOOK 테이블을 삭제한다.
        SharebookVoDao.dropTable(database, true);
        // 팀 ID를 포함한 SHAREBOOK 테이블을 다시 생성한다.
        database.execSQL("CREATE TABLE \"SHAREBOOK_VO\" (\"_id\" INTEGER PRIMARY KEY ,\"NAME\" TEXT,\"STACK_COUNT\" INTEGER,\"MAX_STACK_COUNT\" INTEGER,\"MEMBER_COUNT\" INTEGER,\"THIS_MONTH_STACK_COUNT\" INTEGER,\"CATEGORY\" TEXT,\"CREATED_AT\" INTEGER,\"UPDATED_AT\" INTEGER,\"TEAM_ID\" INTEGER NOT NULL );");
        // The index is created after the rebuild, since dropping the table also removed any index
        // it had.
        database.execSQL("CREATE INDEX IDX_SHAREBOOK_VO_TEAM_ID ON SHAREBOOK_VO (\"TEAM_ID\");");
    }

    /**
     * Adds matching and relation data to stacks and status flags to cards, then rebuilds the
     * search index table.
     */
    public static void migrate11TO12(SQLiteDatabase database) {
        // 명함 매칭 후보 정보를 스택에 저장
        database.execSQL("ALTER TABLE " + "STACK_VO" + " ADD '" + StackVoDao.Properties.CandidateCardId.columnName + "' INTEGER;");

        // 관계를 스택에 저장
        database.execSQL("ALTER TABLE " + "STACK_VO" + " ADD '" + StackVoDao.Properties.Relation.columnName + "' TEXT;");

        // replica 여부 플래그
        database.execSQL("ALTER TABLE " + "CARD_VO" + " ADD '" + CardVoDao.Properties.Replica.columnName + "' INTEGER DEFAULT 0 NOT NULL;");

        // 앞/뒷면, 아바타의 empty 여부 플래그
        database.execSQL("ALTER TABLE " + "CARD_VO" + " ADD '" + CardVoDao.Properties.FrontEmpty.columnName + "' INTEGER DEFAULT 0 NOT NULL;");
        // SQLite requires a non-null default when adding a NOT NULL column, so every existing card
        // gets 0 for each flag.
        database.execSQL("ALTER TABLE " + "CARD_VO" + " ADD '" + CardVoDao.Properties.BackEmpty.columnName + "' INTEGER DEFAULT 0 NOT NULL;");
        database.execSQL("ALTER TABLE " + "CARD_VO" + " ADD '" + CardVoDao.Properties.AvatarEmpty.columnName + "' INTEGER DEFAULT 0 NOT NULL;");

        // weak data 여부 플래그
        database.execSQL("ALTER TABLE " + "CARD_VO" + " ADD '" + CardVoDao.Properties.WeakData.columnName + "' INTEGER DEFAULT 0 NOT NULL;");

        // 인덱스 테이블을 삭제하고 재생성
        database.execSQL("DROP TABLE IF EXISTS " + "\"INDEX_VO\"");
        // The drop must come first because this CREATE has no IF NOT EXISTS; the new table starts
        // empty, with any earlier index rows gone.
        database.execSQL("CREATE TABLE \"INDEX_VO\" (\"_id\" INTEGER PRIMARY KEY ,\"STACK_ID\" INTEGER,\"CARD_ID\" INTEGER,\"FIELD\" TEXT,\"KEYWORD\" TEXT,\"KEYWORD_NO_SPACE\" TEXT,\"KEYWORD_HANGUL_INITIAL\" TEXT);");
    }

    /**
     * Adds nullable sort-key columns, so cards already stored have NULL sort values until they are
     * written again.
     */
    public static void migrate12TO13(SQLiteDatabase database) {
        // 정렬용 명함 필드 추가
        database.execSQL("ALTER TABLE " + "CARD_VO" + " ADD '" + CardVoDao.Properties.NameSort.columnName + "' TEXT;");
        database.execSQL("ALTER TABLE " + "CARD_VO" + " ADD '" + CardVoDao.Properties.CompanySort.columnName + "' TEXT;");
    }

    public static void migrate13TO14(SQLiteDatabase database) {
        // Each row links one group id to one request-card-book row, and both ids are required.
        database.execSQL("CREATE TABLE \"REQUEST_CARD_BOOK_GROUP_ID_VO\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"GROUP_ID\" INTEGER NOT NULL ,\"REQUEST_CARD_BOOK_ID\" INTEGER NOT NULL );");
        database.execSQL("CREATE INDEX IDX_REQUEST_CARD_BOOK_GROUP_ID_VO_REQUEST_CARD_BOOK_ID ON REQUEST_CARD_BOOK_GROUP_ID_VO (\"REQUEST_CARD_BOOK_ID\");");
    }

    /**
     * Adds a nullable orientation text for each side to both request cards and cards.
     */
    public static void migrate14TO15(SQLiteDatabase database) {
        // 명함 방향 정보 추가
        database.execSQL("ALTER TABLE " + "REQUEST_CARD_VO" + " ADD '" + RequestCardVoDao.Properties.FrontOrientation.columnName + "' TEXT;");
        database.execSQL("ALTER TABLE " + "REQUEST_CARD_VO" + " ADD '" + RequestCardVoDao.Properties.BackOrientation.columnName + "' TEXT;");
        database.execSQL("ALTER TABLE " + "CARD_VO" + " ADD '" + CardVoDao.Properties.FrontOrientation.columnName + "' TEXT;");
        database.execSQL("ALTER TABLE " + "CARD_VO" + " ADD '" + CardVoDao.Properties.BackOrientation.columnName + "' TEXT;");
    }

    public static void migrate15TO16(SQLiteDatabase database) {
        // STACK_ID is required, while RAW_CONTACT_ID may be null.
        database.execSQL("CREATE TABLE \"CONTACT_SYNC_VO\" (\"_id\" INTEGER PRIMARY KEY ,\"RAW_CONTACT_ID\" INTEGER,\"STACK_ID\" INTEGER NOT NULL ,\"UPDATED_AT\" INTEGER);");
    }

    /**
     * Extends the contact sync table from the previous step with account fields and a status.
     */
    public static void migrate16TO17(SQLiteDatabase database) {
        database.execSQL("ALTER TABLE " + "CONTACT_SYNC_VO" + " ADD '" + ContactSyncVoDao.Properties.AccountName.columnName + "' TEXT;");
        database.execSQL("ALTER TABLE " + "CONTACT_SYNC_VO" + " ADD '" + ContactSyncVoDao.Properties.AccountType.columnName + "' TEXT;");
        // The constant is concatenated into the SQL unquoted, so its text becomes the default as
        // written, and every existing row takes that default status.
        database.execSQL("ALTER TABLE " + "CONTACT_SYNC_VO" + " ADD '" + ContactSyncVoDao.Properties.Status.columnName + "' TEXT DEFAULT "
                + ContactAccountRepository.STATUS_INACTIVE + ";");
    }

    public static void migrate17TO18(SQLiteDatabase database) {
        // Creates a new trace table with an AUTOINCREMENT key and only nullable data columns.
        database.execSQL("CREATE TABLE \"CAREER_BANNER_EXPOSE_VO\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"BANNER_IDS\" TEXT,\"TRACKING_CODE\" TEXT,\"CATEGORY\" TEXT,\"OCCURRED_AT\" INTEGER);");
    }

    public static void migrate18TO19(SQLiteDatabase database) {
        // Alters TEAM_VO, which only exists after migrate10TO11 has run.
        database.execSQL("ALTER TABLE " + "TEAM_VO" + " ADD '" + TeamVoDao.Properties.InstrumentRegistrationInducement.columnName + "' TEXT;");
    }

    public static void migrate19TO20(SQLiteDatabase database) {
        // Adds the admin user id as a TEXT column, so existing teams read NULL for it.
        database.execSQL("ALTER TABLE " + "TEAM_VO" + " ADD '" + TeamVoDao.Properties.AdminUserId.columnName + "' TEXT;");
    }

    public static void migrate20TO21(SQLiteDatabase database) {
        // GROUP_ID is required, and the index below supports lookups by group.
        database.execSQL("CREATE TABLE \"GROUP_INTEGRATIONS_VO\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"GROUP_ID\" INTEGER NOT NULL ,\"INTEGRATIONS\" TEXT);");
        database.execSQL("CREATE INDEX IDX_GROUP_INTEGRATIONS_VO_GROUP_ID ON GROUP_INTEGRATIONS_VO (\"GROUP_ID\");");
    }
}
