/*
 * Models an account as a user record plus its linked sign-in providers, and all three classes are
 * Parcelable. Each class crosses a Parcel as a single Gson JSON string. writeToParcel writes
 * toJson(), and the Parcel constructor reads that string back, parses a temporary instance and
 * copies its fields over with read(). So a field reaches the other side only if Gson serializes it
 * and read() copies it, and the write and the read must stay paired on one string. Oauth also
 * turns its fields into request params and maps provider codes to display words.
 */
package kr.co.lantadex.data.entity.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.Date

import kr.co.lantadex.R
import kr.co.lantadex.data.json.gson
import kr.co.lantadex.data.entity.interfaces.DateInterface
import kr.co.lantadex.util.DateUtils
import kr.co.lantadex.util.ResourceUtil

class Account(source: Parcel) : Parcelable, DateInterface {
    companion object {
        const val INTENT_KEY = "ACCOUNT_INTENT_KEY"

        @JvmField
        val CREATOR: Parcelable.Creator<Account> = object : Parcelable.Creator<Account> {
            override fun createFromParcel(source: Parcel): Account {
                return Account(source)
            }

            override fun newArray(size: Int): Array<Account?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Starts as an empty User and is replaced wholesale by read().
     */
    var user = User()
    var oauths = mutableListOf<Oauth>()

    /**
     * Runs when CREATOR rebuilds an Account. The string is the JSON written by writeToParcel, and
     * read() moves the parsed user and oauths into this instance.
     */
    init {
        val account = gson.fromJson(source.readString(), Account::class.java)
        read(account)
    }

    override val createdAt: Date
        get() = user.createdAt
    override val updatedAt: Date
        get() = user.createdAt

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(toJson())
    }

    /**
     * Copies references, not contents. After read() the two accounts share the same User and the
     * same oauths list, so changing one changes the other.
     */
    fun read(account: Account) {
        user = account.user
        oauths = account.oauths
    }

    fun toJson(): String {
        return gson.toJson(this)
    }

    class User() : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<User> = object : Parcelable.Creator<User> {
                override fun createFromParcel(source: Parcel): User {
                    return User(source)
                }

                override fun newArray(size: Int): Array<User?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Works like Account's init: it parses the JSON from writeToParcel into a temporary User
         * and copies its four fields.
         */
        constructor(source: Parcel) : this() {
            val user = gson.fromJson(source.readString(), User::class.java)
            read(user)
        }

        var email: String = ""
        var status: String = ""

        /**
         * Stays null when the JSON has no last_password_updated_at.
         */
        @SerializedName("last_password_updated_at")
        var lastPasswordUpdatedAt: Date? = null

        /**
         * Defaults to the moment of construction, and Gson keeps that default only when created_at
         * is absent from the JSON.
         */
        @SerializedName("created_at")
        var createdAt: Date = Date()

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(toJson())
        }

        /**
         * Must copy every serialized field, or a field added to User is lost when it crosses a
         * Parcel.
         */
        fun read(user: User) {
            email = user.email
            status = user.status
            lastPasswordUpdatedAt = user.lastPasswordUpdatedAt
            createdAt = user.createdAt
        }

        fun toJson(): String {
            return gson.toJson(this)
        }
    }

    class Oauth : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Oauth> = object : Parcelable.Creator<Oauth> {
                override fun createFromParcel(source: Parcel): Oauth {
                    return Oauth(source)
                }

                override fun newArray(size: Int): Array<Oauth?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * True when the SNS gave no profile image to use as an avatar.
             */
            @JvmStatic
            fun isEmptyAvatarUrl(url: String?): Boolean = url.isNullOrBlank()

            /** The connected oauth of this provider, or null. */
            @JvmStatic
            fun getOauth(oauths: List<Oauth>?, provider: String?): Oauth? =
                oauths?.firstOrNull { it.provider == provider }

            /** The provider's display name, e.g. "google_plus" gives the word for Google. */
            @JvmStatic
            fun getProviderWord(provider: String?): String = when (provider) {
                "naver" -> ResourceUtil.getString(R.string.word_naver)
                "google", "google_plus" -> ResourceUtil.getString(R.string.word_google)
                "facebook" -> ResourceUtil.getString(R.string.word_facebook)
                "apple" -> ResourceUtil.getString(R.string.word_apple)
                else -> provider.orEmpty()
            }
        }

        constructor()

        constructor(source: Parcel) {
            val oauth = gson.fromJson(source.readString(), Oauth::class.java)
            read(oauth)
        }

        /**
         * Builds an email-provider entry from a User, using the email as the account and the
         * user's creation time, while uid, tokens, expiry and image stay null.
         */
        constructor(user: User) {
            provider = "email"
            account = user.email
            createdAt = user.createdAt
        }

        var provider: String = ""
        var account: String = ""
        var uid: String? = null

        @SerializedName("access_token")
        var accessToken: String? = null

        @SerializedName("refresh_token")
        var refreshToken: String? = null

        @SerializedName("expires_at")
        var expiresAt: Date? = null

        @SerializedName("profile_image_url")
        var profileImageUrl: String? = null

        @SerializedName("created_at")
        var createdAt: Date = Date()

        /**
         * Uses the companion mapping, so an unknown provider such as "kakao" comes back unchanged.
         */
        fun getProviderWord(): String = getProviderWord(provider)

        /**
         * The "oauth" params of the sign-in, sign-up and connect requests; unset values are left out.
         */
        fun toParams(): HashMap<String, Any> {
            // Provider is always sent, and each other key appears only when set. For example,
            // provider "naver" with uid "42" and an empty account gives {provider=naver, uid=42}.
            val params = hashMapOf<String, Any>("provider" to provider)
            if (account.isNotEmpty()) params["account"] = account
            uid?.let { params["uid"] = it }
            accessToken?.let { params["access_token"] = it }
            refreshToken?.let { params["refresh_token"] = it }
            // The expiry goes out as the value from DateUtils.convertServerFormat, not as a Date.
            expiresAt?.let { params["expires_at"] = DateUtils.convertServerFormat(it) }
            profileImageUrl?.let { params["profile_image_url"] = it }
            return params
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(toJson())
        }

        /**
         * Copies all eight fields and must stay in step with the property list so the Parcel round
         * trip keeps every value.
         */
        fun read(oauth: Oauth) {
            provider = oauth.provider
            account = oauth.account
            uid = oauth.uid
            accessToken = oauth.accessToken
            refreshToken = oauth.refreshToken
            expiresAt = oauth.expiresAt
            profileImageUrl = oauth.profileImageUrl
            createdAt = oauth.createdAt
        }

        fun toJson(): String {
            return gson.toJson(this)
        }
    }
}
