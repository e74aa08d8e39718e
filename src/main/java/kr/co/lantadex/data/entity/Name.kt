/*
 * Represents a person's name as optional first and last parts and exposes the joined form as its
 * NameInterface name. It parcels by writing its JSON string, and the Parcel constructor parses
 * that string with the shared Gson and copies the parts through read. Companion helpers join
 * several names with commas and substitute a placeholder string resource when a name is empty.
 * toParam adds the parts as multipart form fields.
 */
package kr.co.lantadex.data.entity

import android.os.Parcel
import android.os.Parcelable
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.interfaces.NameInterface
import kr.co.lantadex.data.json.GsonHolder
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.text.StringUtils
import okhttp3.MultipartBody

class Name : Parcelable, NameInterface {
    var first: String? = null
    var last: String? = null

    constructor()

    /**
     * The whole string goes into first and last stays null, so fullName comes back as that string.
     */
    constructor(name: String) {
        first = name
    }

    // Parcels carry the object as its JSON form
    constructor(source: Parcel) {
        read(GsonHolder.gson.fromJson(source.readString(), Name::class.java))
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(toJson())
    }

    fun read(name: Name) {
        first = name.first
        last = name.last
    }

    fun toJson(): String = GsonHolder.gson.toJson(this)

    /**
     * Computed on every read from the current parts through StringUtils.concat, so it follows any
     * later change to first or last.
     */
    val fullName: String
        get() = Companion.fullName(first, last)

    override val name: String
        get() = fullName

    // Adds non-empty parts as "<field>[first]" / "<field>[last]" form entries
    fun toParam(output: MutableList<MultipartBody.Part>, field: String) {
        first?.takeIf { it.isNotEmpty() }?.let {
            output.add(MultipartBody.Part.createFormData("$field[first]", it))
        }
        last?.takeIf { it.isNotEmpty() }?.let {
            output.add(MultipartBody.Part.createFormData("$field[last]", it))
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        const val INTENT_KEY = "NAME_INTENT_KEY"

        @JvmField
        val CREATOR: Parcelable.Creator<Name> = object : Parcelable.Creator<Name> {
            override fun createFromParcel(source: Parcel) = Name(source)
            override fun newArray(size: Int) = arrayOfNulls<Name>(size)
        }

        /**
         * Maps each element to its name and joins the results with ", " in list order.
         */
        @JvmStatic fun <T : NameInterface> joinNames(nameInterfaces: List<T>): String {
            return StringUtils.join(", ",
                nameInterfaces.map { it.name }
            )
        }

        @JvmStatic fun fullName(first: String?, last: String?): String {
            return StringUtils.concat(first, last)
        }

        /**
         * Returns name unchanged when it is not empty; otherwise returns the messenger_empty_name
         * resource wrapped in parentheses.
         */
        @JvmStatic fun safeName(name: String): String {
            return if (!StringUtils.isEmpty(name)) {
                name
            } else "(${ResourceUtil.getString(R.string.messenger_empty_name)})"
        }

        /**
         * A null interface, or one whose name is empty, passes "" to the string overload and so
         * gets the parenthesised placeholder.
         */
        @JvmStatic fun safeName(name: NameInterface?): String {
            return safeName(
                if (name != null && !StringUtils.isEmpty(name.name))
                    name.name
                else ""
            )
        }
    }

    override fun toString(): String {
        return "Name(first=$first, last=$last)"
    }
}
