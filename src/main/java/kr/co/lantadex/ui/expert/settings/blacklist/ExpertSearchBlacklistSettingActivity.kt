/*
 * An activity that hosts the blacklist settings fragment in a frame layout. It takes the profile
 * from a plain ExpertProfile extra first, and otherwise from the packed Argument that newIntent
 * attaches. If neither holds a profile, it finishes. The campaign can only come from Argument.
 */
package kr.co.lantadex.ui.expert.settings.blacklist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.ui.base.activity.BaseActivity

class ExpertSearchBlacklistSettingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_frame)

        val argument = intent.getParcelableExtra<Argument>(ARGUMENT_KEY)
        // The plain profile extra wins over the one inside Argument.
        var profile: ExpertProfile? = intent.getParcelableExtra(ExpertProfile.EXPERT_PROFILE_INTENT_KEY)

        if (profile == null) {
            profile = argument?.profile

            if (profile == null) {
                // Returning here keeps the fragment from being created without a profile.
                finish()
                return
            }
        }

        setFragment(ExpertSearchBlacklistSettingFragment
                .newInstance(profile, argument?.campaign))

    }

    /**
     * Parcels the profile first and then the campaign string. createFromParcel must read the
     * values in that same order, or the fields shift.
     */
    private data class Argument(
        val profile: ExpertProfile,
        val campaign: String?
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Argument> = ArgumentCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            profile.writeToParcel(dest, flags)
            dest.writeString(campaign)
        }

        private class ArgumentCreator : Parcelable.Creator<Argument> {

            override fun createFromParcel(source: Parcel): Argument {
                return Argument(ExpertProfile.CREATOR.createFromParcel(source), source.readString())
            }

            override fun newArray(size: Int): Array<Argument?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {

        /**
         * Private key, so the Argument extra is set only through newIntent.
         */
        private const val ARGUMENT_KEY = "EXPERT_SEARCH_BLACKLIST_SETTINGS_ARGUMENT_KEY"

        fun newIntent(context: Context, profile: ExpertProfile, campaign: String? = null): Intent {
            return Intent(context, ExpertSearchBlacklistSettingActivity::class.java)
                    .putExtra(ARGUMENT_KEY, Argument(profile, campaign))
        }
    }
}
