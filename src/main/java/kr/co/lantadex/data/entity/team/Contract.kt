/*
 * Holds a team's billing contract as read by Gson: grade, state, description, pricing, trial and
 * payment fields, plus string constants for the known grade and state values. It crosses Parcel
 * boundaries as a single JSON string. writeToParcel serialises the whole object with the shared
 * Gson instance, and the Parcel constructor parses that string into a temporary Contract and
 * copies its fields into itself through read. Getters turn the grade and state strings into a
 * display name and flags.
 */
package kr.co.lantadex.data.entity.team

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date
import kr.co.lantadex.R
import kr.co.lantadex.data.json.GsonHolder
import kr.co.lantadex.util.ResourceUtil

class Contract() : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Contract> = object : Parcelable.Creator<Contract> {
            override fun createFromParcel(source: Parcel): Contract {
                return Contract(source)
            }

            override fun newArray(size: Int): Array<Contract?> {
                return arrayOfNulls(size)
            }
        }

        const val GRADE_BASIC = "basic"
        const val GRADE_PREMIUM = "premium"
        const val GRADE_ENTERPRISE = "enterprise"
        const val STATE_ACTIVE = "active"
        const val STATE_INACTIVE = "inactive"
        const val STATE_NORMAL = "normal"
        const val STATE_UNPAID = "unpaid"
        const val STATE_REQUIRE_PAYMENT_INSTRUMENT = "require_payment_instrument"
        const val STATE_ADMIN_INACTIVE = "admin_inactive"

        const val DESCRIPTION_WARN = "warning"
        const val DESCRIPTION_INFO = "information"

        const val INTENT_KEY = "CONTRACT_INTENT_KEY"
    }

    /**
     * Defaults for a contract built in code; the dummy teams in Team raise grade to premium
     * afterwards.
     */
    var grade = GRADE_BASIC
    var state = STATE_ACTIVE
    @SerializedName("state_detail")
    var stateDetail = ""
    var description: String? = null
    @SerializedName("description_type")
    var descriptionType: String? = null

    @SerializedName("unit_price")
    var unitPrice: Int = 0
    @SerializedName("payment_day")
    var paymentDay: Int = 0
    @SerializedName("trial_month")
    var trialMonth: Int = 0
    @SerializedName("trial_expires_at")
    var trialExpiresAt: Date? = null
    var paymentable: Boolean = false

    constructor(source: Parcel) : this() {
        // Reads back the JSON written by writeToParcel; the parsed object only carries values, and
        // read copies them into this instance.
        val json = source.readString()
        val contract = GsonHolder.gson.fromJson<Contract>(json, Contract::class.java)
        read(contract)
    }

    /**
     * Maps grade to a localised label through ResourceUtil; a grade outside the three constants,
     * such as "gold", yields an empty string.
     */
    val gradeName: String
        get() {
            return when (grade) {
                GRADE_BASIC -> {
                    ResourceUtil.getString(R.string.team_basic)
                }
                GRADE_PREMIUM -> {
                    ResourceUtil.getString(R.string.team_premium)
                }
                GRADE_ENTERPRISE -> {
                    ResourceUtil.getString(R.string.team_premium)
                }
                else -> {
                    ""
                }
            }
        }

    val isBasic: Boolean
        get() = this.grade == GRADE_BASIC

    val isActive: Boolean
        get() = this.state == STATE_ACTIVE

    val isPaymentable: Boolean
        get() = this.paymentable

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A field crosses the Parcel only if Gson serialises it and read copies it back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.toJson())
    }

    /**
     * Overwrites every field with the given contract's values; the Parcel constructor relies on
     * this, so a field missing here is lost after unparcelling.
     */
    fun read(contract: Contract) {
        this.grade = contract.grade
        this.state = contract.state
        this.stateDetail = contract.stateDetail
        this.description = contract.description
        this.descriptionType = contract.descriptionType
        this.unitPrice = contract.unitPrice
        this.paymentDay = contract.paymentDay
        this.trialMonth = contract.trialMonth
        this.trialExpiresAt = contract.trialExpiresAt
        this.paymentable = contract.isPaymentable
    }

    fun toJson(): String {
        return GsonHolder.gson.toJson(this)
    }

}
