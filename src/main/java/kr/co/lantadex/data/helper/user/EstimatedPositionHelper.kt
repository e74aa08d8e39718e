/*
 * Fetches the estimated position group from the API synchronously. It caches the group in
 * EstimatedPositionStore and records it as an analytics user property, then returns it.
 */
package kr.co.lantadex.data.helper.user

import kr.co.lantadex.data.retrofit.Response
import kr.co.lantadex.data.retrofit.service.EstimatedPositionGroupApi
import kr.co.lantadex.data.store.EstimatedPositionStore
import kr.co.lantadex.third.analytics2.AnalyticsTracker
import java.io.IOException

/**
 * Data Helper for EstimatedPosition
 */
class EstimatedPositionHelper(
        private val api: EstimatedPositionGroupApi
): EstimatedPositionSource {

    /**
     * Network failures from execute() propagate to the caller as IOException.
     */
    @Throws(IOException::class)
    override fun get(): String {
        // A missing body, a missing data field, a missing key or a JSON null all become an empty
        // string, and that empty string is still stored and tracked.
        var positionGroup = ((api.get().execute()?.body() as Response?)?.data
                ?.asJsonObject?.get(KEY_POSITION_GROUP)
                ?.run {
                    if(isJsonNull) null
                    else asString
                }
                ?: "")

        EstimatedPositionStore.put(positionGroup)

        AnalyticsTracker.setUserProperty(KEY_SOURCE, positionGroup)
        return positionGroup
    }

    companion object {
        private const val KEY_SOURCE = "estimated_position_group"
        private const val KEY_POSITION_GROUP = "estimated_position_group"
    }

}
