/*
 * Builds the launch Intent for team creation and picks the first fragment on start. newInstance
 * wraps optional colleague stacks and a landing payload in one Parcelable Argument under a single
 * extra key. onCreate reads that extra back and checks the team contract policy client config. The
 * grade gate flag is checked first. Otherwise, a missing or empty stack list leads to the plain
 * create fragment, and a non-empty list leads to the colleague variant.
 */
package kr.co.lantadex.ui.teams.team.create

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.clientconfig.TeamContractPolicyConfig
import kr.co.lantadex.data.entity.log.team.TeamLandingPayload
import kr.co.lantadex.data.entity.stack.Stack
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.teams.team.guide.TeamProductGuideFragment
import kr.co.lantadex.util.clientconfig.ClientConfigArgumentKey
import kr.co.lantadex.util.clientconfig.ClientConfigManager

/**
 * [팀 생성 액티비티]
 *
 * 게이트 플래그 [TeamContractPolicyConfig.shouldChooseGradeBeforeCreate]
 * 가 켜져 있으면 이름 fragment 진입 전에 등급 카드 fragment 를 먼저 push.
 */
class TeamCreateActivity : BaseActivity() {
    /**
     * The single extra passed to this activity. Both fields may be null, and writeToParcel and
     * CREATOR must handle the fields in the same order.
     */
    data class Argument(
        val colleagueStacks: List<Stack>? = null,
        val landingPayload: TeamLandingPayload? = null
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Each nullable field is preceded by a 0/1 presence flag so null and empty can be told
            // apart. An empty list writes 1 and then a size of 0.
            if (colleagueStacks == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                // The size comes before the elements so the reader knows how many readParcelable
                // calls to make. For example, two stacks write 1, 2, stack, stack.
                out.writeInt(colleagueStacks.size)
                colleagueStacks.forEach { stack -> out.writeParcelable(stack, flags) }
            }
            if (landingPayload == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                // The payload writes its fields inline rather than through writeParcelable, so the
                // read side must call TeamLandingPayload.CREATOR directly instead of looking up a
                // class name.
                landingPayload.writeToParcel(out, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Argument> = object : Parcelable.Creator<Argument> {
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel): Argument {
                    // Reads mirror the write order exactly: stack flag, size, elements, then
                    // payload flag and body. Changing the order on either side shifts every later
                    // read.
                    val colleagueStacks = if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        // Elements are collected as nullable Stack because readParcelable returns
                        // a nullable type. The unchecked cast below then treats the list as
                        // List<Stack>.
                        ArrayList<Stack?>(size).apply {
                            repeat(size) {
                                // Argument's class loader is passed so Stack can be resolved while
                                // unparcelling.
                                add(parcel.readParcelable(Argument::class.java.classLoader))
                            }
                        }
                    }
                    val landingPayload = if (parcel.readInt() == 0) {
                        null
                    } else {
                        TeamLandingPayload.CREATOR.createFromParcel(parcel)
                    }
                    return Argument(
                        colleagueStacks = colleagueStacks as List<Stack>?,
                        landingPayload = landingPayload
                    )
                }

                override fun newArray(size: Int): Array<Argument?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        private const val ARGUMENT_KEY = "TEAM_CREATE_ARGUMENT_KEY"
        
        /**
         * 팀 생성 액티비티 intent 를 리턴하는 함수
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            context: Context,
            colleagueStacks: List<Stack>? = null,
            landingPayload: TeamLandingPayload? = null
        ): Intent {
            return Intent(context, TeamCreateActivity::class.java).apply {
                putExtra(
                    ARGUMENT_KEY,
                    Argument(
                        colleagueStacks = colleagueStacks,
                        landingPayload = landingPayload
                    )
                )
            }
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frame)

        val clientConfig = ClientConfigManager.getConfig(
            ClientConfigArgumentKey.TEAM_CONTRACT_POLICY,
            TeamContractPolicyConfig::class.java
        )
        // arg is null when the extra is absent, for example if the activity was started without
        // newInstance. In that case both values below are null, and the plain create fragment is
        // chosen unless the gate is on.
        val arg = intent.getParcelableExtra<Argument>(ARGUMENT_KEY)
        val colleagueStacks = arg?.colleagueStacks
        setFragment(
            when {
                // A null config leaves this false, so a missing config behaves as gate off.
                clientConfig?.shouldChooseGradeBeforeCreate == true -> {
                    // 등급 선택 게이트 ON: 이름 fragment 가 아닌 등급 카드 fragment 부터 push.
                    TeamProductGuideFragment.newInstance(
                        stacks = colleagueStacks,
                        landingPayload = arg?.landingPayload
                    )
                }
                // Null and empty lists both land here, so the colleague fragment only ever
                // receives a non-empty list.
                colleagueStacks.isNullOrEmpty() -> {
                    TeamCreateFragment.newInstance(payload = arg?.landingPayload)
                }
                else -> {
                    TeamCreateWithColleagueFragment.newInstance(
                        colleagueStacks = colleagueStacks,
                        payload = arg?.landingPayload
                    )
                }
            }
        )
    }
}
