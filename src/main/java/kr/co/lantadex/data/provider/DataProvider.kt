/*
 * Exposes the app's sign-in state, access token, user profile, version and card stacks to other
 * apps as MatrixCursor results. onCreate opens the "Session" shared preferences and initializes
 * the database. query then dispatches on the first URI path segment to one cursor builder per
 * DataProviderPath. Session values are read fresh from preferences on each request, and region,
 * language and service domain fall back to RegionConstants defaults. Stack requests flatten each
 * stack's first memo, main card data and images into one row, whose value order must match the
 * concatenated enum column names. Setup and routing failures are recorded with CrashReporter
 * instead of thrown.
 */
package kr.co.lantadex.data.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import kr.co.lantadex.common.constant.RegionConstants as UserConstant
import kr.co.lantadex.data.db.DatabaseManager
import kr.co.lantadex.data.entity.card.Telephone
import kr.co.lantadex.data.entity.stack.Memo
import kr.co.lantadex.data.entity.stack.Stack
import kr.co.lantadex.data.repository.live.StackService
import kr.co.lantadex.data.repository.proxy.stack.StackProxy
import kr.co.lantadex.third.analytics2.CrashReporter
import kr.co.lantadex.util.AppInfo
import kr.co.lantadex.util.DebugLog
import java.util.Locale

/**
 * 다른 App에 로그인 상태, 사용자 정보, 명함첩 리스트를 Cursor로 제공하는 ContentProvider
 */
class DataProvider : ContentProvider() {

    /**
     * Null when there was no context or setup failed; the getters below then return null or their
     * defaults.
     */
    private var preferences: SharedPreferences? = null

    override fun onCreate(): Boolean {
        try {
            // The getters below read from this store under fixed key names, so a different file
            // name would make them return only defaults.
            preferences = context?.getSharedPreferences("Session", Context.MODE_PRIVATE)

            DatabaseManager.initialize(context)

            // A null store leaves the provider answering with defaults, so this is recorded but
            // not treated as fatal.
            if (preferences == null)
                CrashReporter.recordException(DataProviderCreationException(RuntimeException("SharedPreferences is null")))
        }
        catch (e: Exception) {
            // Any exception, including one from DatabaseManager.initialize, is recorded here
            // rather than propagated.
            CrashReporter.recordException(DataProviderCreationException(e))
        }

        return false
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? {
        DebugLog.d("uri: $uri, projection: $projection, selection: $selection, selectionArgs: $selectionArgs, sortOrder: $sortOrder")

        val paths = uri.pathSegments
        // A URI with no path segments cannot select a handler.
        if (paths.isNullOrEmpty()) {
            CrashReporter.recordException(DataProviderQueryException("uri: $uri"))
            return null
        }

        // Only the first segment routes and later segments are ignored, so a path of
        // GET_VERSION/extra still returns the version cursor.
        val path = paths[0]
        when {
            path == DataProviderPath.IS_SIGNED_IN.path -> return getSignInStatusCursor()
            path == DataProviderPath.GET_ACCESS_TOKEN.path -> return getAccessTokenCursor()
            path == DataProviderPath.GET_USER_INFO.path -> return getUserInfoCursor()
            path == DataProviderPath.GET_VERSION.path -> return getVersionCursor()
            path == DataProviderPath.GET_MYBOOK_STACKS.path -> return getMyBookStacksCursor()
            // Only the first selection argument is used as the phone number. A null or empty
            // selectionArgs falls through to the response record below. A null result from the
            // search itself is returned directly and is not recorded.
            path == DataProviderPath.SEARCH_MYBOOK_STACKS.path -> selectionArgs?.let {
                if (selectionArgs.isNotEmpty()) {
                    return getSearchStacksCursor(selectionArgs[0])
                }
            }
            else -> CrashReporter.recordException(DataProviderQueryException("Illegal Requests, uri: $uri"))
        }

        // Reached for a search without arguments, and also after the illegal-path record above, so
        // an unknown path records two exceptions.
        CrashReporter.recordException(DataProviderResponseException("uri: $uri"))
        return null
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return uri
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    private fun getSignInStatusCursor(): Cursor {
        val signInFlag = signedInFlag

        val projections = arrayOf(SignInProjection.IS_SIGNED_IN.name)

        val matrixCursor = MatrixCursor(projections)
        // A missing preferences object gives null, which maps to 0 just like false.
        matrixCursor.addRow(arrayOf(if (signInFlag == true) 1 else 0))

        return matrixCursor
    }

    private fun getAccessTokenCursor(): Cursor {
        // Null when preferences are missing, and an empty string when the key was never stored.
        val accessToken = accessToken

        val projections = arrayOf(SignInProjection.GET_ACCESS_TOKEN.name)

        val matrixCursor = MatrixCursor(projections)
        matrixCursor.addRow(arrayOf(accessToken))

        return matrixCursor
    }

    private fun getUserInfoCursor(): Cursor {
        val userInfo: CallerUserInfo = this.userInfo

        val matrixCursor = MatrixCursor(UserInfoProjection.projections)
        // Value order must match UserInfoProjection.projections, with the version code appended
        // after the six CallerUserInfo values.
        matrixCursor.addRow(arrayOf(userInfo.id, userInfo.emailId, userInfo.region, userInfo.language, userInfo.serviceDomain, userInfo.os,
                                    AppInfo.getAppVersionCode()))

        return matrixCursor
    }

    private fun getVersionCursor(): Cursor {
        val projections = arrayOf(VersionProjection.VERSION.name)

        val matrixCursor = MatrixCursor(projections)
        // A single row for the single VERSION column.
        matrixCursor.addRow(arrayOf<Any>(AppInfo.getAppVersionCode()))

        return matrixCursor
    }

    private fun getMyBookStacksCursor(): Cursor {
        // Every stack is returned, so an empty store yields a cursor with columns but no rows,
        // unlike search, which returns null.
        val stacks = StackService.findAll()
        return buildStacksCursor(stacks)
    }

    private fun getSearchStacksCursor(e164PhoneNumber: String): Cursor? {
        // Uppercased with Locale.US so the region code does not change under locales with special
        // casing rules, such as Turkish.
        val region = userRegion.uppercase(Locale.US)
        val stacks = StackService.findByPhoneNumber(Telephone(e164PhoneNumber, region))

        // A search with no match returns null instead of an empty cursor, and query hands that
        // null straight to the caller.
        if (stacks.isEmpty()) {
            return null
        }

        return buildStacksCursor(stacks)
    }

    private val signedInFlag: Boolean?
        get() = preferences?.getBoolean("IS_LOGGED_IN", false)

    private val accessToken: String?
        get() = preferences?.getString("ACCESS_TOKEN", "")

    /**
     * The elvis fallback covers a missing preferences object, which makes getString unreachable.
     */
    private val userRegion: String
        get() = preferences?.getString("USER_REGION", UserConstant.REGION_KOREA) ?: UserConstant.REGION_KOREA

    private val userLanguage: String
        get() = preferences?.getString("USER_LANGUAGE", UserConstant.LANGUAGE_KO) ?: UserConstant.LANGUAGE_KO

    private val userServiceDomain: String
        get() = preferences?.getString("USER_SERVICE_DOMAIN", UserConstant.SERVICE_DOMAIN_KOREA) ?: UserConstant.SERVICE_DOMAIN_KOREA

    private val userInfo: CallerUserInfo
        get() {
            // Null when preferences are missing, and 0 when the ID key was never stored.
            val userId = preferences?.getLong("ID", 0L)
            val userEmailId = preferences?.getString("EMAIL_ID", "") ?: ""
            val userRegion = userRegion
            val userLanguage = userLanguage
            val userServiceDomain = userServiceDomain
            // A fixed label that getUserInfoCursor writes as the os value.
            val platform = "android"
            return CallerUserInfo(userId, userEmailId, userRegion, userLanguage, userServiceDomain, platform)
        }

    private fun buildStacksCursor(stacks: List<Stack>): Cursor {
        // Column order is stack, memo, card, card data, then image names, and each enum's
        // declaration order fixes its own slice.
        val projections = stackProjections +
                          stackMemoProjections +
                          cardProjections +
                          cardDataProjections +
                          cardImageProjections

        val matrixCursor = MatrixCursor(projections)
        for (stack in stacks) {
            // Requires each stack to be a StackProxy, because only that type exposes cards,
            // mainCard and memos here.
            val stackProxy = stack as StackProxy
            stackProxy.cards
            val data = stackProxy.mainCard.data
            val image = stackProxy.mainCard.image
            val memos = stackProxy.memos

            // Only the first memo is exported. A stack with no memos gets a new Memo, whose value
            // and timestamps fall back to empty strings below when they are null.
            val memo =
                    if (memos!!.isNotEmpty()) {
                        memos[0]
                    }
                    else {
                        // Return Empty Memo
                        Memo()
                    }

            // Values line up one-to-one with the columns: four stack values, five memo, two card,
            // fifteen card data and twelve image values. isMaster becomes 1 or 0 and stack
            // timestamps become strings. Null names, image paths and orientations become empty
            // strings, while phone, email and company fields pass through as they are.
            val row =
                    arrayOf(stackProxy.id,
                            if (stackProxy.isMaster) 1 else 0,
                            stackProxy.createdAt.toString(),
                            stackProxy.updatedAt.toString(),

                            memo.id,
                            memo.cardStackId,
                            memo.value ?: "",
                            memo.createdAt?.toString() ?: "",
                            memo.updatedAt?.toString() ?: "",

                            stackProxy.mainCard.id,
                            stackProxy.mainCard.cardStackId,

                            if (data.name.first != null) data.name.first else "",
                            if (data.name.last != null) data.name.last else "",

                            data.mobile.internationalCode,
                            data.mobile.nationalNumber,
                            data.mobile.normalizedNumber,

                            data.tel.internationalCode,
                            data.tel.nationalNumber,
                            data.tel.normalizedNumber,

                            data.fax.internationalCode,
                            data.fax.nationalNumber,
                            data.fax.normalizedNumber,

                            data.email,

                            data.company,
                            data.department,
                            data.position,

                            if (image.front.original != null) image.front.original else "",
                            if (image.front.preview != null) image.front.preview else "",
                            if (image.front.square != null) image.front.square else "",
                            if (image.front.orientation != null) image.front.orientation!!.name else "",

                            if (image.back.original != null) image.back.original else "",
                            if (image.back.preview != null) image.back.preview else "",
                            if (image.back.square != null) image.back.square else "",
                            if (image.back.orientation != null) image.back.orientation!!.name else "",

                            if (image.avatar.original != null) image.avatar.original else "",
                            if (image.avatar.preview != null) image.avatar.preview else "",
                            if (image.avatar.square != null) image.avatar.square else "",
                            if (image.avatar.orientation != null) image.avatar.orientation!!.name else "")

            matrixCursor.addRow(row)
        }

        return matrixCursor
    }

    /**
     * Each getter rebuilds its name array on every call, because each enum's projections property
     * creates a new array.
     */
    private val stackProjections: Array<String>
        get() = StackProjection.projections

    private val stackMemoProjections: Array<String>
        get() = StackMemoProjection.projections

    private val cardProjections: Array<String>
        get() = CardProjection.projections

    private val cardDataProjections: Array<String>
        get() = CardDataProjection.projections

    private val cardImageProjections: Array<String>
        get() = CardImageProjection.projections

}
