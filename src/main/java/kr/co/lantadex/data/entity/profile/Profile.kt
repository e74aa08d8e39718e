/*
 * Models a user or system profile, with its relation to the current user, birthday, info and news.
 * The identity and name properties map id and fullName onto the shared interfaces. Parceling works
 * as in Birthday, writing and reading one JSON string, with a few fields copied outside read().
 * The stack is fetched from StackService on first request and then cached. A companion helper
 * loads an avatar image.
 */
package kr.co.lantadex.data.entity.profile

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.RequestManager
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kr.co.lantadex.R
import kr.co.lantadex.data.json.GsonHolder
import kr.co.lantadex.data.entity.interfaces.IdentifiableLong
import kr.co.lantadex.data.entity.interfaces.NameInterface
import kr.co.lantadex.data.entity.stack.Stack
import kr.co.lantadex.data.repository.live.StackService
import kr.co.lantadex.util.AvatarUtil

class Profile : Parcelable, IdentifiableLong, NameInterface {

    override val identity: Long
        get() = id

    override val name: String
        get() = fullName

    var id: Long = 0

    var type: String = TYPE_USER

    @SerializedName("full_name")
    var fullName: String = ""

    var company: String? = null

    var department: String? = null

    var position: String? = null

    @SerializedName("avatar_url")
    var avatarUrl: String? = null

    var relation: String = ""

    var birthday: Birthday? = null

    var information: ProfileInfo = ProfileInfo()

    var news: List<News> = ArrayList()

    @Expose
    var state: String = ""

    private var stack: Stack? = null

    /**
     * Property initializers and this block run before either constructor body, so every instance
     * constructed here starts in STATE_DEFAULT.
     */
    init {
        state = STATE_DEFAULT
    }

    constructor()

    // The parcel holds the JSON form of the profile
    constructor(source: Parcel) {
        val obj = GsonHolder.gson.fromJson(
            source.readString(),
            Profile::class.java
        )
        // read() skips type, relation and state. Type and relation are copied here, so an
        // unparceled profile keeps only STATE_DEFAULT.
        read(obj)
        type = obj.type
        relation = obj.relation
    }

    fun isMaster(): Boolean {
        return RELATION_ME == relation
    }

    fun isUser(): Boolean {
        return TYPE_USER == type
    }

    fun isSystem(): Boolean {
        return TYPE_SYSTEM == type
    }

    /**
     * A profile must have the user type and the live relation; a system-type profile whose
     * relation is live does not count.
     */
    fun isLive(): Boolean {
        return isUser() && RELATION_LIVE == relation
    }

    fun setStack(stack: Stack?) {
        this.stack = stack
    }

    // Loads the stack of this user lazily on first access
    fun getStack(): Stack? {
        // A null from StackService is not cached, so the lookup runs again on the next call.
        // setStack(null) likewise forces a reload.
        if (stack == null) {
            stack = StackService.readByUserId(id)
        }
        return stack
    }

    /**
     * Only the birthday is sent. For March 15 solar the result is {profile: {birthday: {month: 3,
     * day: 15, calendar_type: solar}}}. With no birthday it is {profile: {birthday: {}}}.
     */
    fun toParams(): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        val profile = HashMap<String, Any>()
        val birthday = HashMap<String, Any>()
        this.birthday?.let {
            birthday["month"] = it.month
            birthday["day"] = it.day
            birthday["calendar_type"] = it.calendarType
        }
        profile["birthday"] = birthday
        params["profile"] = profile
        return params
    }

    /**
     * Assigns references, so birthday, information and news become shared with the source profile.
     * The cached stack is left as it is.
     */
    fun read(profile: Profile) {
        id = profile.id
        fullName = profile.fullName
        company = profile.company
        department = profile.department
        position = profile.position
        avatarUrl = profile.avatarUrl
        birthday = profile.birthday
        information = profile.information
        news = profile.news
    }

    /**
     * Pairs with the Parcel constructor, which reads this one JSON string back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(toJson())
    }

    override fun describeContents(): Int {
        return 0
    }

    fun toJson(): String {
        return GsonHolder.gson.toJson(this)
    }

    companion object {

        const val STATE_DEFAULT = "STATE_DEFAULT"

        const val STATE_ACCEPT = "STATE_ACCEPT"

        const val STATE_DELETE = "STATE_DELETE"

        const val TYPE_USER = "user"

        const val TYPE_SYSTEM = "system"

        const val RELATION_ME = "me"

        const val RELATION_LIVE = "live"

        const val RELATION_SYSTEM = "system"

        const val RELATION_UNKNOWN = "unknown"

        const val TYPE_INTENT_KEY = "PROFILE_TYPE_INTENT_KEY"

        const val INTENT_KEY = "PROFILE_INTENT_KEY"

        @JvmField
        val CREATOR: Parcelable.Creator<Profile> = object : Parcelable.Creator<Profile> {
            override fun createFromParcel(source: Parcel): Profile {
                return Profile(source)
            }

            override fun newArray(size: Int): Array<Profile?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * A null profile gets the no-image drawable directly. Otherwise AvatarUtil is given the
         * avatar URL, with that same drawable as its fallback.
         */
        @JvmStatic
        fun setAvatar(
            glide: RequestManager,
            imgAvatar: ImageView,
            profile: Profile?,
            listener: View.OnClickListener?
        ) {
            if (profile == null) {
                glide.load(R.drawable.img_profile_noimage)
                    .into(imgAvatar)
            } else {
                AvatarUtil.setAvatar(
                    glide,
                    imgAvatar,
                    profile.avatarUrl,
                    R.drawable.img_profile_noimage,
                    listener,
                    true
                )
            }
        }

    }
}
