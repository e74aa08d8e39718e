/*
 * Hosts the team product guide screen. Callers build an Intent with newIntent, which packs an
 * optional team and payload into a Parcelable Argument under a private extra key. onCreate reads
 * the Argument back and creates the guide fragment inside the frame layout. Argument writes each
 * field as a presence flag followed by that field's own parcel data, and its creator reads them
 * back in the same order.
 */
package kr.co.lantadex.ui.teams.team.guide

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.log.team.TeamFromPayload
import kr.co.lantadex.data.entity.team.Team
import kr.co.lantadex.ui.base.activity.BaseActivity

class TeamProductGuideActivity : BaseActivity() {
    data class Argument(val team: Team? = null,
                        val fromPayload: TeamFromPayload? = null) : Parcelable {

        override fun describeContents() = 0

        /**
         * Each field is written as an int 0 for null, or as 1 followed by its value. For example,
         * a present team with no payload writes 1, the team data, then 0.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            when (team) {
                null -> out.writeInt(0)
                else -> {
                    out.writeInt(1)
                    team.writeToParcel(out, flags)
                }
            }

            when (fromPayload) {
                null -> out.writeInt(0)
                else -> {
                    out.writeInt(1)
                    fromPayload.writeToParcel(out, flags)
                }
            }
        }

        private class ArgumentCreator : Parcelable.Creator<Argument> {
            /**
             * Reads must mirror writeToParcel exactly: the team flag and team data come before the
             * payload flag. Kotlin evaluates constructor arguments left to right, so swapping the
             * two expressions would misread the parcel.
             */
            override fun createFromParcel(parcel: Parcel): Argument {
                return Argument(
                    when (parcel.readInt() == 0) {
                        true -> null
                        else -> Team.CREATOR.createFromParcel(parcel)
                    }, when (parcel.readInt() == 0) {
                        true -> null
                        else -> TeamFromPayload.CREATOR.createFromParcel(parcel)
                    }
                )
            }

            override fun newArray(size: Int): Array<Argument?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Argument> = ArgumentCreator()
        }
    }

    companion object {
        private const val NAVIGATION_ARGUMENT_KEY_PRODUCT_GUIDE = "TEAM_PRODUCT_GUIDE_NAVIGATION_ARGUMENT_KEY"

        fun newIntent(context: Context, team: Team?, fromPayload: TeamFromPayload?): Intent {
            return Intent(context, TeamProductGuideActivity::class.java)
                .putExtra(NAVIGATION_ARGUMENT_KEY_PRODUCT_GUIDE, Argument(team, fromPayload))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frame)

        // If the intent or the extra is missing, both fragment arguments become null instead of
        // failing.
        val argument = intent?.getParcelableExtra<Argument>(NAVIGATION_ARGUMENT_KEY_PRODUCT_GUIDE)
        setFragment(TeamProductGuideFragment.newInstance(
            argument?.team, fromPayload = argument?.fromPayload))
    }
}
