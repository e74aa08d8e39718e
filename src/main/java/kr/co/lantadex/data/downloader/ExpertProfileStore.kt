package kr.co.lantadex.data.downloader

import com.google.gson.JsonObject
import kr.co.lantadex.data.entity.expert.ExpertPreset
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.expert.Industry
import kr.co.lantadex.data.entity.expert.JobCategory
import kr.co.lantadex.data.entity.expert.JobSubCategory
import kr.co.lantadex.data.entity.expert.LanguageOption
import kr.co.lantadex.data.entity.expert.ProfileOptions
import kr.co.lantadex.data.helper.expert.ExpertProfileHelper
import kr.co.lantadex.data.json.GsonHolder
import kr.co.lantadex.ui.base.BaseApplication
import rx.Observable
import rx.subjects.BehaviorSubject
import java.io.InputStreamReader

/**
 * Holds the user's expert profile and the profile options (job categories, industries,
 * languages), loading each from the server on first use and keeping it until cleared. The address
 * levels come from the bundled assets/json/address_levels.json.
 */
object ExpertProfileStore : ExpertOptionsSource {

    private const val ADDRESS_LEVELS_ASSET = "json/address_levels.json"

    private val helper by lazy { ExpertProfileHelper() }

    private val profileSubject: BehaviorSubject<ExpertProfile?> = BehaviorSubject.create(null as ExpertProfile?)

    @Volatile
    private var cachedProfile: ExpertProfile? = null
    @Volatile
    private var options: ProfileOptions? = null
    @Volatile
    private var preset: ExpertPreset? = null
    private var addressLevels: Map<String, List<String>>? = null

    @get:JvmName("currentProfile")
    val profile: ExpertProfile?
        get() = cachedProfile

    fun getProfile(): ExpertProfile? = cachedProfile

    fun setProfile(profile: ExpertProfile?) {
        cachedProfile = profile
        profileSubject.onNext(profile)
    }

    fun clearProfile() {
        setProfile(null)
    }

    /**
     * Emits the current profile (null when there is none) and every later change.
     */
    fun onProfileChanged(): Observable<ExpertProfile?> = profileSubject.asObservable()

    /**
     * Null when the user has no expert profile: the callers test the result for null (the
     * interface's type reads non-null, as the downloader it stands for returned null unchecked).
     */
    @Synchronized
    override fun me(force: Boolean): ExpertProfile {
        val cached = cachedProfile
        if (cached != null && !force) return cached
        val loaded = helper.me()
        setProfile(loaded)
        return unchecked(loaded)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> unchecked(value: Any?): T = value as T

    @Synchronized
    override fun loadPreset(force: Boolean): ExpertPreset {
        val cached = preset
        if (cached != null && !force) return cached
        return helper.getPreset().also { preset = it }
    }

    @Synchronized
    override fun loadOptions(): ProfileOptions {
        return options ?: helper.getOptions().also { options = it }
    }

    override fun loadLanguages(): List<LanguageOption> = loadOptions().languages

    override fun loadJobCategories(): List<JobCategory> = loadOptions().jobCategories

    fun loadIndustries(): List<Industry> = loadOptions().industries

    /**
     * The sub categories with the given ids, in the order of the options.
     */
    override fun getJobSubCategories(ids: List<Long>): List<JobSubCategory> {
        return loadJobCategories()
            .flatMap { it.subCategories }
            .filter { ids.contains(it.id) }
            .distinctBy { it.id }
    }

    /**
     * Name of the sub industry with this id, or null when the id is null or unknown.
     */
    fun getIndustryName(industryId: Long?): String? {
        if (industryId == null) return null
        return loadIndustries()
            .flatMap { it.subIndustries }
            .firstOrNull { it.id == industryId }
            ?.name
    }

    /** First address level keys, in the order of the address table. */
    val koreaDistrictKeys: List<String>
        get() = loadAddressLevels().keys.toList()

    /**
     * Second address level keys under the given first level; null when the first level is unknown.
     */
    fun loadAddressLevel2(addressLevel1: String?): List<String>? {
        if (addressLevel1 == null) return null
        return loadAddressLevels()[addressLevel1]
    }

    @Synchronized
    private fun loadAddressLevels(): Map<String, List<String>> {
        addressLevels?.let { return it }
        val json = BaseApplication.getContext().assets.open(ADDRESS_LEVELS_ASSET).use {
            GsonHolder.gson.fromJson(InputStreamReader(it, Charsets.UTF_8), JsonObject::class.java)
        }
        val levels = LinkedHashMap<String, List<String>>()
        json.entrySet().forEach { (level1, level2) ->
            levels[level1] = level2.asJsonArray.map { it.asString }
        }
        return levels.also { addressLevels = it }
    }

    /**
     * Forgets the profile, the options and the preset, e.g. on logout.
     */
    @Synchronized
    fun clear() {
        options = null
        preset = null
        clearProfile()
    }
}
