/*
 * Builds log parameters for the team landing screen, describing the colleagues shown from the
 * master's company. parameterize reads the team-create funnel client config on every call. It
 * reports colleague details only when that config enables colleagues and the list is non-empty.
 * The payload can also travel in a Parcel, so writeToParcel and the CREATOR must write and read
 * the fields in the same order.
 */
package kr.co.lantadex.data.entity.log.team

import android.os.Parcel
import android.os.Parcelable

import com.lantadex.util.StringUtils.isNotNullNorEmpty

import kr.co.lantadex.data.entity.clientconfig.TeamCreateFunnelConfig
import kr.co.lantadex.data.entity.log.ParcelablePayload
import kr.co.lantadex.data.entity.stack.Stack
import kr.co.lantadex.util.clientconfig.ClientConfigArgumentKey
import kr.co.lantadex.util.clientconfig.ClientConfigManager

class TeamLandingPayload(
    val masterCompany: String?,
    val masterDepartment: String?,
    val liveColleaguesWithSameCompany: List<Stack>,
    private var isIgnoreRecommendation: Boolean? = null
) : ParcelablePayload {
    override fun parameterize(params: MutableMap<String, Any>) {
        val funnel = ClientConfigManager.getConfig(
            ClientConfigArgumentKey.TEAM_CREATE_FUNNEL,
            TeamCreateFunnelConfig::class.java
        )
        // A missing config and an empty colleague list both fall to the else branch, so only
        // show_colleagues=false is logged.
        if (funnel?.withColleagues == true && liveColleaguesWithSameCompany.isNotEmpty()) {
            isIgnoreRecommendation?.let {
                params["ignore_recommendation"] = it
            }
            params["show_colleagues"] = true
            params["colleague_type"] = getColleagueType(liveColleaguesWithSameCompany)
            params["colleague_count"] = liveColleaguesWithSameCompany.size
        } else {
            params["show_colleagues"] = false
        }
    }

    // "department" only when every colleague shares both the master's company and department
    private fun getColleagueType(colleagues: List<Stack>) =
        colleagues.firstOrNull {
            // The predicate flags a mismatch when the master company or department is null or
            // empty, or differs from the colleague's main card. The first such colleague yields
            // "company"; for example, a null masterDepartment gives "company" whenever any
            // colleague is present.
            val card = it.getMainCard()
            val data = card?.getData()
            (!isNotNullNorEmpty(masterCompany) || data?.getCompany() != masterCompany) ||
                    (!isNotNullNorEmpty(masterDepartment) || data?.getDepartment() != masterDepartment)
        }?.let {
            "company"
        } ?: "department"

    override fun describeContents(): Int = 0

    /**
     * The layout is company, department, colleague count, each colleague, then a presence flag for
     * isIgnoreRecommendation followed by its value; true writes 1 then 1, and null writes only 0.
     */
    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeString(masterCompany)
        out.writeString(masterDepartment)
        out.writeInt(liveColleaguesWithSameCompany.size)
        liveColleaguesWithSameCompany.forEach { out.writeParcelable(it, flag) }
        isIgnoreRecommendation?.let {
            out.writeInt(1)
            out.writeInt(if (it) 1 else 0)
        } ?: out.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeamLandingPayload> =
            object : Parcelable.Creator<TeamLandingPayload> {
                override fun createFromParcel(parcel: Parcel): TeamLandingPayload {
                    val masterCompany = parcel.readString()
                    val masterDepartment = parcel.readString()
                    // The count read here decides how many Stack entries are read next, and the
                    // trailing flag then decides whether one more int is read.
                    val colleagueSize = parcel.readInt()

                    return TeamLandingPayload(
                        masterCompany = masterCompany,
                        masterDepartment = masterDepartment,
                        liveColleaguesWithSameCompany = (0 until colleagueSize).map {
                            parcel.readParcelable<Stack>(TeamLandingPayload::class.java.classLoader)
                        } as List<Stack>,
                        isIgnoreRecommendation = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<TeamLandingPayload?> =
                    Array(size) { null }
            }
    }
}
