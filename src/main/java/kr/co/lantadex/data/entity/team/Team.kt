/*
 * Holds a team as received through Gson: id, name, admin, timestamps, share books, contract and
 * optional payment instrument. It is parcelled as one JSON string, and the Parcel constructor
 * copies a parsed Team into itself through read, which carries the nested Contract, Instrument and
 * Sharebook objects along. The name getter hides the stored name behind a placeholder while
 * requireRename is set, so read has to switch that flag off briefly to copy the real name. Factory
 * methods build dummy teams with fixed negative ids and a premium grade.
 */
package kr.co.lantadex.data.entity.team

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.interfaces.IdentifiableLong
import kr.co.lantadex.data.entity.sharebook.Sharebook
import kr.co.lantadex.data.json.GsonHolder
import kr.co.lantadex.util.ResourceUtil

class Team() : Parcelable, IdentifiableLong {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Team> = object : Parcelable.Creator<Team> {
            override fun createFromParcel(source: Parcel): Team {
                return Team(source)
            }

            override fun newArray(size: Int): Array<Team?> {
                return arrayOfNulls(size)
            }
        }

        const val TEAM_INTENT_KEY = "TEAM_INTENT_KEY"
        const val TEAM_ID_INTENT_KEY = "TEAM_ID_INTENT_KEY"

        /**
         * Builds a local team whose only book comes from Sharebook.createMybook, with id -2 and a
         * premium contract grade.
         */
        @JvmStatic
        fun createMybookTeam(): Team {
            val team = Team()
            team.id = -2
            team.name = ResourceUtil.getString(R.string.word_individual)
            team.books.add(Sharebook.createMybook())
            team.contract.grade = Contract.GRADE_PREMIUM
            return team
        }

        @JvmStatic
        fun createSalesforceGroupDummyTeam(): Team {
            val team = Team()
            team.id = -3
            team.name = ResourceUtil.getString(R.string.copy_salesforce)
            team.contract.grade = Contract.GRADE_PREMIUM
            return team
        }
    }

    constructor(id: Long) : this() {
        this.id = id
    }

    var id: Long = 0

    override val identity: Long
        get() = this.id

    /**
     * While requireRename is true, the getter returns the team_noname string; the stored field is
     * left unchanged.
     */
    var name: String? = null
        get() {
            return if (this.requireRename) {
                ResourceUtil.getString(R.string.team_noname)
            } else {
                field
            }
        }

    @SerializedName("admin_user_id")
    var adminUserId: Long? = null
    @SerializedName("require_rename")
    var requireRename: Boolean = false
    @SerializedName("created_at")
    var createdAt: Date? = null
    @SerializedName("updated_at")
    var updatedAt: Date? = null

    var books: MutableList<Sharebook> = ArrayList()
    /**
     * Builds a new list on each call, in the same order as books; an empty books list gives an
     * empty list.
     */
    val bookIds: ArrayList<Long>
        get() {
            val ids = ArrayList<Long>()
            for (sharebook in this.books) {
                ids.add(sharebook.id)
            }
            return ids
        }

    var contract = Contract()
    var instrument: Instrument? = null

    @SerializedName("instrument_registration_inducement")
    var instrumentRegistrationInducement: String? = null

    constructor(source: Parcel) : this() {
        val json = source.readString()
        val team = GsonHolder.gson.fromJson<Team>(json, Team::class.java)
        read(team)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.toJson())
    }

    /**
     * Without the flag toggle, a team that needs a rename would copy the placeholder into name.
     * The flag is restored before it is copied, so the source team ends unchanged.
     */
    fun read(team: Team) {
        this.id = team.id
        val requireRename = team.requireRename
        team.requireRename = false
        this.name = team.name
        team.requireRename = requireRename
        this.adminUserId = team.adminUserId
        this.instrumentRegistrationInducement = team.instrumentRegistrationInducement
        this.requireRename = team.requireRename
        this.createdAt = team.createdAt
        this.updatedAt = team.updatedAt
        // Assigns the source's list, contract and instrument objects rather than copies, so both
        // teams share them afterwards.
        this.books = team.books
        this.contract = team.contract
        this.instrument = team.instrument
    }

    fun toJson(): String {
        return GsonHolder.gson.toJson(this)
    }

    override fun describeContents(): Int {
        return 0
    }
}
