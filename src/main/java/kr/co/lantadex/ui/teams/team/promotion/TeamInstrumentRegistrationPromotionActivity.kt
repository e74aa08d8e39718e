/*
 * Hosts the promotion screen and implements PromotionView, turning presenter requests into Android
 * calls. onCreate inflates the binding, reads the Argument extra put in by newIntent and hands
 * teamId and bookId to PromotionPresenter; a missing extra finishes the screen at once. Button
 * clicks, back presses and confirm-dialog buttons are forwarded to the presenter, which calls back
 * into the view methods here. The registration web view is started for a result with request code
 * 6015, and onActivityResult passes that code's result back to the presenter.
 */
package kr.co.lantadex.ui.teams.team.promotion

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.annotation.StringRes
import kr.co.lantadex.R
import kr.co.lantadex.binding.TeamInstrumentRegistrationPromotionBinding
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.teams.team.instrument.TeamInstrumentRegistrationWebViewActivity
import kr.co.lantadex.util.AppDialog
import kr.co.lantadex.util.intent.ActivityStarter

class TeamInstrumentRegistrationPromotionActivity : BaseActivity(), PromotionPresenter.PromotionView {

    companion object {
        /**
         * The extra key must match the one read in onCreate; Argument carries both ids as one
         * Parcelable.
         */
        fun newIntent(context: Context, teamId: Long, bookId: Long): Intent {
            return Intent(context, TeamInstrumentRegistrationPromotionActivity::class.java)
                .putExtra("TEAM_INSTRUMENT_REGISTRATION_PROMOTION_ARGUMENT_KEY", Argument(teamId, bookId))
        }
    }

    private lateinit var presenter: PromotionPresenter

    private lateinit var binding: TeamInstrumentRegistrationPromotionBinding

    /**
     * super is not called, so back never closes the screen directly; the presenter shows the
     * cancel confirmation instead.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TeamInstrumentRegistrationPromotionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The presenter is created before the extra is checked, so it is initialized even when the
        // screen finishes for a missing argument.
        presenter = PromotionPresenter(this)
        val argument = intent.getParcelableExtra<Argument>("TEAM_INSTRUMENT_REGISTRATION_PROMOTION_ARGUMENT_KEY")
        if (argument != null) {
            presenter.onCreate(argument.teamId, argument.bookId)
        } else {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 6015, the one used when starting the web view, is handled; other codes
        // are ignored here.
        when (requestCode) {
            6015 -> {
                presenter.onTeamInstrumentRegistrationWebViewActivityResult(resultCode)
            }
        }
    }

    private fun onConfirmClicked(bookId: Long, view: View) {
        presenter.onClickConfirm(bookId)
    }

    private fun onCancelClicked(view: View) {
        presenter.onClickCancel()
    }

    override fun setClickListeners(bookId: Long) {
        binding.btnConfirm.setOnClickListener { view -> onConfirmClicked(bookId, view) }
        binding.btnCancel.setOnClickListener { view -> onCancelClicked(view) }
    }

    override fun goToTeamInstrumentRegistrationWebViewActivity(
        @StringRes titleResourceId: Int,
        bookId: Long,
        campaign: String,
        channel: String,
        fromPromotion: Boolean,
    ) {
        ActivityStarter.startActivityForResult(
            activity,
            TeamInstrumentRegistrationWebViewActivity.newIntent(
                context,
                getString(titleResourceId),
                bookId,
                campaign,
                channel,
                fromPromotion,
            ),
            6015
        )
    }

    /**
     * The two buttons report to separate presenter handlers, and the presenter decides which one
     * finishes the screen.
     */
    override fun showCancelConfirmDialog() {
        showDialog(
            AppDialog.Builder(context)
                .setMessage(R.string.team_instrument_registration_promotion_cancel_confirm_message)
                .setNegativeButtonText(R.string.team_instrument_registration_promotion_cancel_confirm_button)
                .setNegativeButtonListener { presenter.onClickNegativeFromConfirmDialog() }
                .setPositiveButtonText(R.string.word_cancel)
                .setPositiveButtonListener { presenter.onClickPositiveFromConfirmDialog() }
                .build()
        )
    }

    override fun setResultOk() {
        setResult(Activity.RESULT_OK)
    }

    override fun finishActivity() {
        finish()
    }

    data class Argument(val teamId: Long, val bookId: Long) : Parcelable {
        override fun describeContents() = 0

        /**
         * Fields are written in declaration order, teamId then bookId; createFromParcel must read
         * them in the same order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(teamId)
            out.writeLong(bookId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Argument> {
                // Kotlin evaluates arguments left to right, so the first readLong becomes teamId;
                // for example, a parcel written as (7, 42) reads back as teamId 7 and bookId 42.
                override fun createFromParcel(parcel: Parcel) = Argument(parcel.readLong(), parcel.readLong())
                override fun newArray(size: Int) = arrayOfNulls<Argument>(size)
            }
        }
    }
}
