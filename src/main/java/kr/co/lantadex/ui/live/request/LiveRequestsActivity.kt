/*
 * Hosts the live requests screen in a frame layout and hands the source label and request count to
 * LiveRequestsFragment. The values normally travel as one Parcelable Argument under a fixed extra
 * key. If that extra is absent, onCreate falls back to fromSource and to the integer extra under
 * LIVE_REQUESTS_COUNT_KEY, defaulting to 0.
 */
package kr.co.lantadex.ui.live.request

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import kr.co.lantadex.R
import kr.co.lantadex.ui.base.activity.BaseActivity

class LiveRequestsActivity : BaseActivity() {

    /**
     * A hand-written Parcelable: writeToParcel and createFromParcel must keep the same field
     * order, string first and then int.
     */
    data class Argument(
        val from: String,
        val count: Int,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(from)
            out.writeInt(count)
        }

        companion object CREATOR : Parcelable.Creator<Argument> {
            override fun newArray(size: Int): Array<Argument?> = arrayOfNulls(size)
            /**
             * from is a non-null String, so parcels written by writeToParcel always hold a
             * non-null string for the !! here.
             */
            override fun createFromParcel(parcel: Parcel): Argument = Argument(
                parcel.readString()!!,
                parcel.readInt(),
            )
        }
    }

    companion object {
        const val LIVE_REQUESTS_COUNT_KEY = "LIVE_REQUESTS_COUNT_KEY"
        const val FROM_LIVE_CONNECT = "FROM_LIVE_CONNECT"

        fun newIntent(context: Context, from: String, requestsCount: Int): Intent {
            return Intent(context, LiveRequestsActivity::class.java)
                .putExtra("LIVE_REQUESTS_ARGUMENT_KEY", Argument(from, requestsCount))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frame)
        // Null when the intent was not built by newIntent, which is what triggers the fallbacks
        // below.
        val argument = intent.getParcelableExtra<Argument>("LIVE_REQUESTS_ARGUMENT_KEY")
        setFragment(
            LiveRequestsFragment.newInstance(
                argument?.from ?: fromSource,
                argument?.count ?: intent.getIntExtra(LIVE_REQUESTS_COUNT_KEY, 0),
            ),
        )
    }
}
