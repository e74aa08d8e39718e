/*
 * Talks to the open-profile service about the user's expert profile: it reads the preset, options
 * and autocomplete lists, and it creates, updates and deletes the profile. Each request runs
 * through ResponseCaller.call, which blocks the calling thread for the first response and throws
 * ResponseException when the response is not a success, so every later step runs only after the
 * server accepts the request. Updates and create pass the returned "open_profile" object to
 * parseProfile, which caches it in ExpertProfileStore and refreshes the analytics user properties.
 * Create and delete also broadcast the change on DataBus. toJsonBody wraps the JSON bodies under
 * an "open_profile" key.
 */
package kr.co.lantadex.data.helper.expert

import com.google.gson.reflect.TypeToken
import com.lantadex.util.StringUtils
import kr.co.lantadex.data.downloader.ExpertProfileStore
import kr.co.lantadex.data.entity.expert.AutocompleteData
import kr.co.lantadex.data.entity.expert.Company
import kr.co.lantadex.data.entity.expert.ExpertPreset
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.expert.ProfileImage
import kr.co.lantadex.data.entity.expert.ProfileOptions
import kr.co.lantadex.data.entity.expert.api.request.AttachmentEditRequest
import kr.co.lantadex.data.entity.interfaces.Serializable
import kr.co.lantadex.data.entity.third.firebase.ExpertProfileParam
import kr.co.lantadex.data.helper.expert.ResponseCaller.call
import kr.co.lantadex.data.json.GsonHolder
import kr.co.lantadex.data.observer.DataBus
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.data.retrofit.ApiClient
import kr.co.lantadex.data.retrofit.Response
import kr.co.lantadex.data.retrofit.openprofile.OpenProfileService
import kr.co.lantadex.data.retrofit.factory.MainApiFactory
import kr.co.lantadex.third.FacebookEvents
import kr.co.lantadex.third.analytics2.AnalyticsTracker
import kr.co.lantadex.third.branch.BranchEvents
import kr.co.lantadex.util.DeviceInfo
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ExpertProfileHelper : ExpertProfileService {

    /**
     * One service instance per helper, made by MainApiFactory and shared by every method.
     */
    private val api = MainApiFactory.getInstance(OpenProfileService::class.java)

    /**
     * Reads data.preset. When data or the key is missing, Gson receives a null element and returns
     * null, so an empty ExpertPreset is returned instead.
     */
    fun getPreset(): ExpertPreset {
        val response = call(api.preset())
        val preset = response.data
            ?.asJsonObject
            ?.get("preset")
        return GsonHolder.gson.fromJson(preset, ExpertPreset::class.java)
            ?: ExpertPreset()
    }

    /**
     * Unlike the other readers, this parses the whole data object as ProfileOptions without
     * picking a key first.
     */
    fun getOptions(): ProfileOptions {
        val response = call(api.options())
        val options = response.data
        return GsonHolder.gson.fromJson(options, ProfileOptions::class.java)
    }

    /**
     * The list is read from the key equal to category itself. The TypeToken supplies the List
     * element type, which Gson cannot get from an erased class.
     */
    override fun autocomplete(category: String, keyword: String): List<AutocompleteData> {
        val response = call(api.autocomplete(category, keyword))
        val autocompletes = response.data
            ?.asJsonObject
            ?.get(category)
        return GsonHolder.gson.fromJson(autocompletes, AutocompleteDataTypeToken().type)
    }

    /**
     * Same request as autocomplete with the category "companies", but parsed into Company objects
     * instead of AutocompleteData.
     */
    override fun autocompleteCompany(keyword: String): List<Company> {
        val response = call(api.autocomplete("companies", keyword))
        val autocompletes = response.data
            ?.asJsonObject
            ?.get("companies")
        return GsonHolder.gson.fromJson(autocompletes, CompanyListTypeToken().type)
    }

    /**
     * Returns null when data has no open_profile, and updateUserProperties then clears the profile
     * properties. Unlike parseProfile, this does not write ExpertProfileStore.
     */
    fun me(): ExpertProfile? {
        val response = call(api.me())
        val profile = response.data
            ?.asJsonObject
            ?.get("open_profile")
        return GsonHolder.gson.fromJson<ExpertProfile>(profile, ExpertProfile::class.java)
            .also { updateUserProperties(it) }
    }

    override fun create(
        profile: ExpertProfile,
        source: ExpertProfileCreateSource
    ): ExpertProfile {
        // Each create sends a fresh random tracking_code alongside the profile fields.
        val params = profile.toRequestParams().apply {
            val trackingCode = DeviceInfo.getRandomUUID()
            this["tracking_code"] = trackingCode
        }
        // The body is {"open_profile": params, "source": e.g. "career"}. If call throws, none of
        // the broadcast or tracking below runs.
        val response = call(api.create(toCreateBody(params, source)))
        return parseProfile(response)
            .also { created -> DataBus.broadcast(DataResult.added(created)) }
            .also { updateUserProperties(it) }
            .also {
                FacebookEvents.logProfileRegister()
                BranchEvents.trackProfileRegister()
                AnalyticsTracker.sendEvent(
                    "register_profile",
                    ExpertProfileParam()
                )
                // Only the "active" and "passive" statuses count as public job seeking and fire
                // the extra events.
                if (profile.jobSeekingStatus == "active" || profile.jobSeekingStatus == "passive") {
                    BranchEvents.trackJobSeekingStatusPublic()
                    FacebookEvents.logJobSeekingStatusPublic()
                }
            }
    }

    fun delete(profile: ExpertProfile) {
        // The server delete comes first, so if call throws, the cached profile, the bus and the
        // analytics are left untouched.
        call(api.delete(profile.id))
        ExpertProfileStore.clearProfile()
        DataBus.broadcast(DataResult.deleted(profile))
        // Passing null sets "profile" to "false" and clears the nine profile_* properties.
        updateUserProperties(null)
        AnalyticsTracker.setUserProperty("community_joined", false.toString())
    }

    override fun updateProfile(id: Long, profile: ExpertProfile): ExpertProfile {
        val params = profile.toRequestParams()
        // Here the public-status events are sent before the request, so they fire whatever the
        // server answers.
        if (profile.jobSeekingStatus == "active" || profile.jobSeekingStatus == "passive") {
            BranchEvents.trackJobSeekingStatusPublic()
            FacebookEvents.logJobSeekingStatusPublic()
        }
        val response = call(api.update(id, toJsonBody(params)))
        return parseProfile(response)
    }

    override fun updateProfile(
        id: Long,
        serializables: List<Serializable>,
        prefix: String
    ): ExpertProfile {
        // Each item serializes to a map. With a prefix p and two items, the body becomes
        // {"open_profile": {p: [map1, map2]}} through toPrefixedBody.
        val params = serializables
            .map { it.serialize() }
        val response = call(api.update(id, toPrefixedBody(params, prefix)))
        return parseProfile(response)
    }

    /**
     * Multipart parts are sent as given, without the open_profile wrapping that the JSON variants
     * add.
     */
    override fun updateProfile(id: Long, params: List<MultipartBody.Part>): ExpertProfile {
        val response = call(api.update(id, params))
        return parseProfile(response)
    }

    override fun updateName(id: Long, name: String): ExpertProfile {
        // Only the name field is sent, so the other profile fields are absent from the body.
        val params = hashMapOf(
            "name" to name
        )
        val response = call(api.update(id, toJsonBody(params)))
        return parseProfile(response)
    }

    override fun updateProfileImageFile(id: Long, path: String): ExpertProfile {
        // The "open_profile" key is passed in here because multipart parts do not go through
        // toJsonBody.
        val params = ProfileImage.toMultipartParams(path, "open_profile")
        val response = call(api.update(id, params))
        return parseProfile(response)
    }

    override fun updateProfileImageUrl(id: Long, url: String): ExpertProfile {
        val params = ProfileImage.toUrlParams(url)
        val response = call(api.update(id, toJsonBody(params)))
        return parseProfile(response)
    }

    override fun updateCareerYear(id: Long, careerYear: Int?): ExpertProfile {
        // A blank profile holding only careerYear is built, so toCareerYearRequestParams works
        // from that one field.
        val params = ExpertProfile()
            .apply { this.careerYear = careerYear }
            .toCareerYearRequestParams()
        val response = call(api.update(id, toJsonBody(params)))
        return parseProfile(response)
    }

    override fun updateJobSeekingStatus(id: Long, status: String): ExpertProfile {
        // These are the same public-status events as in updateProfile, keyed on the status
        // argument and sent before the request.
        if (status == "active" || status == "passive") {
            BranchEvents.trackJobSeekingStatusPublic()
            FacebookEvents.logJobSeekingStatusPublic()
        }
        val params = hashMapOf(
            "job_seeking_status" to status
        )
        val response = call(api.update(id, toJsonBody(params)))
        return parseProfile(response)
    }

    override fun updateAttachment(
        id: Long,
        attachmentEditRequest: AttachmentEditRequest
    ): ExpertProfile {
        // An edit that creates an attachment needs a file upload, so it goes as multipart. Every
        // other attachment edit goes as JSON.
        val response = if (attachmentEditRequest.hasAttachmentCreateRequest()) {
            call(api.update(id, attachmentEditRequest.toMultipartParams()))
        } else {
            call(api.update(id, toJsonBody(attachmentEditRequest.toHashMapParams())))
        }
        return parseProfile(response)
    }

    fun deleteProfileImage(id: Long, imageId: Long): ExpertProfile {
        // Image removal is sent as a profile update carrying ProfileImage.destroyParams for
        // imageId.
        val params = ProfileImage.destroyParams(imageId)
        val response = call(api.update(id, toJsonBody(params)))
        return parseProfile(response)
    }

    private fun toJsonBody(params: Any): RequestBody {
        val requestParams = hashMapOf("open_profile" to params)
        return ApiClient.getJsonBody(requestParams)
    }

    private fun toCreateBody(params: Any, source: ExpertProfileCreateSource): RequestBody {
        // Adding two maps yields a new map with both keys, so source sits beside open_profile at
        // the top level, not inside it.
        val requestParams = hashMapOf(
            "open_profile" to params
        ) + hashMapOf(
            "source" to source.toParam()
        )
        return ApiClient.getJsonBody(requestParams)
    }

    private fun toPrefixedBody(
        params: List<HashMap<String, Any>>,
        prefix: String
    ): RequestBody {
        // Nests the list under prefix, and toJsonBody then wraps that map under open_profile.
        val requestParams = hashMapOf(
            prefix to params
        )
        return toJsonBody(requestParams)
    }

    /**
     * Create and every update go through here, so the store and the analytics are refreshed from
     * each successful response.
     */
    private fun parseProfile(response: Response): ExpertProfile {
        val profile = response.data
            ?.asJsonObject
            ?.get("open_profile")
        return GsonHolder.gson.fromJson<ExpertProfile>(profile, ExpertProfile::class.java)
            .also { ExpertProfileStore.setProfile(it) }
            .also { updateUserProperties(it) }
    }

    private fun updateUserProperties(profile: ExpertProfile?) {
        // "profile" is set to "true" or "false" first, then the detail properties are cleared or
        // filled. Missing values become "none", and presence checks become "true" or "false". For
        // example, careers with joinedDate [null, set] give profile_career_joined_at "true".
        val exists = profile != null
        AnalyticsTracker.setUserProperty(
            "profile",
            exists.toString()
        )

        if (profile == null) {
            clearUserProperties()

        } else {
            AnalyticsTracker.setUserProperty(
                "profile_job_seeking",
                profile.jobSeekingStatus ?: "none"
            )
            AnalyticsTracker.setUserProperty(
                "profile_job_category",
                profile.jobCategories?.getOrNull(0)?.toString() ?: "none"
            )
            AnalyticsTracker.setUserProperty(
                "profile_skills",
                profile.skills.isNotEmpty().toString()
            )
            AnalyticsTracker.setUserProperty(
                "profile_career_year",
                profile.careerYear?.toString() ?: "none"
            )
            AnalyticsTracker.setUserProperty(
                "profile_careers",
                profile.careers.isNotEmpty().toString()
            )
            AnalyticsTracker.setUserProperty(
                "profile_academics",
                profile.academicHistories.isNotEmpty().toString()
            )
            AnalyticsTracker.setUserProperty(
                "profile_introduction",
                StringUtils.isNotNullNorEmpty(profile.introduction).toString()
            )
            AnalyticsTracker.setUserProperty(
                "profile_career_joined_at",
                profile.careers.any { it.joinedDate != null }.toString()
            )
            AnalyticsTracker.setUserProperty(
                "profile_career_desc",
                profile.careers.any { StringUtils.isNotNullNorEmpty(it.description) }.toString()
            )
        }
    }

    private fun clearUserProperties() {
        // These are the same nine keys that updateUserProperties fills. "profile" is left out
        // because the caller sets it separately.
        var profileProperties = listOf(
            "profile_job_seeking",
            "profile_job_category",
            "profile_skills",
            "profile_career_year",
            "profile_careers",
            "profile_academics",
            "profile_introduction",
            "profile_career_joined_at",
            "profile_career_desc"
        )
        profileProperties.forEach { property ->
            AnalyticsTracker.setUserProperty(property, null)
        }
    }

    /**
     * Subclassing TypeToken keeps the generic List type available to Gson at runtime.
     */
    private class AutocompleteDataTypeToken : TypeToken<List<AutocompleteData>>()

    private class CompanyListTypeToken : TypeToken<List<Company>>()

}
