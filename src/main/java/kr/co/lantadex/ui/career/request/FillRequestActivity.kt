/*
 * Shows the detail of one fill request whose id arrives in a Parcelable argument inside the
 * launching intent. onCreate reads that argument and asks the presenter to load the request. The
 * presenter then calls back into one of two paths. showFillRequest reveals the content, fills the
 * logo, title, message, recruiter line and requested items, and marks the request read on an IO
 * thread. showOrganizationError hides the content and shows a dialog that cannot be cancelled. The
 * update button logs a click and opens ExpertNavigationActivity, forwarding the entry values from
 * the same argument.
 */
package kr.co.lantadex.ui.career.request

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.dranotra.designsystem.component.career.CareerCompanyLogo
import com.dranotra.designsystem.component.dialog.AlertDialog
import com.dranotra.designsystem.component.dialog.AlertDialogBuilder
import com.dranotra.designsystem.component.dialog.module.button.VerticalButtonAreaListener
import com.dranotra.designsystem.component.dialog.module.button.area.ButtonArea
import com.dranotra.designsystem.component.dialog.module.title.argument.TitleArgument
import com.lantadex.util.throttleClick
import kr.co.lantadex.R
import kr.co.lantadex.binding.FillRequestBinding
import kr.co.lantadex.binding.FillRequestRequestedItemBinding
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.career.FillRequest
import kr.co.lantadex.data.entity.career.response.formatNamePosition
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.expert.navigation.ExpertNavigationActivity
import kr.co.lantadex.util.DateUtils
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.RxThreadUtils
import kr.co.lantadex.util.intent.ActivityStarter
import kr.co.lantadex.util.intent.EntryArgument
import kr.co.lantadex.util.intent.EntryInAppArgument
import kr.co.lantadex.util.intent.IntentArgument

/**
 * [Argument]
 * [fillRequestId] 정보 요청 id
 * [entry] 유입경로
 * [entryInApp] 내부 유입경로
 */
class FillRequestActivity : BaseActivity(), VerticalButtonAreaListener, FillRequestPresenter.FillRequestView {

    /**
     * Must be assigned before onCreate runs, because onCreate calls loadFillRequest on it and
     * reading a lateinit property before assignment throws.
     */
    lateinit var presenter: FillRequestPresenter

    private lateinit var binding: FillRequestBinding

    /**
     * Pattern given to DateUtils.convertFormat for the creation date: four-digit year, then
     * two-digit month and day, separated by dots.
     */
    private val dateFormat = "yyyy.MM.dd"

    /**
     * One logger, created with the "crInfoRequest" category, is shared by the exposure log and the
     * update button log.
     */
    private val analyticsLogger = PayloadLogger("crInfoRequest")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FillRequestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar()

        // Without the argument there is no id to load, so the screen finishes at once instead of
        // showing an empty layout.
        val argument = intent.getParcelableExtra<Argument>(KEY_ARGUMENT)
        if (argument != null) {
            presenter.loadFillRequest(argument.fillRequestId)
        } else {
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so coming back to this screen from another activity logs the
        // exposure again.
        analyticsLogger.log("receivedInfoRequestDetail", "exposure")
    }

    private fun initToolbar() {
        binding.appBar.title(R.string.expert_profile_fill_request_detail_title)
            .navigationIcon(R.drawable.icon_arrow_left_m)
            .onNavigate {
                onBackPressed()
            }
            .showBorder()
    }

    /**
     * The content and the update button are hidden so nothing of the request shows behind the
     * dialog. The dialog has only a confirm label, a null second button and cannot be cancelled.
     * This activity implements VerticalButtonAreaListener, whose positive callback dismisses the
     * dialog and finishes the screen.
     */
    override fun showOrganizationError() {
        binding.boxContent.visibility = View.GONE
        binding.btnUpdate.visibility = View.GONE

        @StringRes val resTitle = R.string.expert_profile_fill_request_left_organization

        AlertDialogBuilder()
            .setTitleArgument(TitleArgument.Center(getString(resTitle)))
            .setButtonArgument(
                ButtonArea.Vertical(
                    getString(R.string.word_confirm),
                    null
                )
            )
            .setCancelable(false)
            .show(supportFragmentManager, AlertDialog::class.simpleName)
    }

    /**
     * The content is made visible before its sections are filled. The read mark comes last and
     * runs off the main thread, so the display does not wait for it. The button listener is set
     * again on each call.
     */
    override fun showFillRequest(request: FillRequest, profileName: String) {
        binding.boxContent.visibility = View.VISIBLE
        binding.btnUpdate.visibility = View.VISIBLE

        initializeViewListener()
        showOrganizationLogo(request.organization.logo)
        showTitleAndMessage(request, profileName)
        showRequestedItems(request)

        markReadInBackground(request)
    }

    /**
     * Finishing here as well as dismissing leaves the screen after the organization error, since
     * there is no request left to show.
     */
    override fun onClickPositiveFromVerticalModuleDialog(dialog: Dialog) {
        dialog.dismiss()
        finish()
    }

    override fun onClickNeutralFromVerticalModuleDialog(dialog: Dialog) {
        dialog.dismiss()
    }

    private fun showOrganizationLogo(logo: String?) {
        binding.imgCompanyLogo.argument =
            CareerCompanyLogo.Argument.Company(
                style = CareerCompanyLogo.Style.OUTLINE,
                logoUrl = logo
            )
    }

    private fun showTitleAndMessage(fillRequest: FillRequest, profileName: String) {
        val recruiter = fillRequest.recruiter

        // The span starts at the current length (0 for a new builder) and ends after the
        // organization name: a name of 5 characters is colored over 0..5. SPAN_INCLUSIVE_EXCLUSIVE
        // keeps text appended at the end outside the span, so the title suffix keeps the default
        // color.
        binding.txtTitle.text = SpannableStringBuilder().apply {
            val span = ForegroundColorSpan(ContextCompat.getColor(context, R.color.secondary100))
            val startPosition = length
            append(fillRequest.organization.name)
            setSpan(span, startPosition, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            append(resources.getString(R.string.expert_profile_fill_request_title))
        }

        binding.txtDate.text = DateUtils.convertFormat(fillRequest.createdAt, dateFormat)

        // A valid request gets the template filled with profileName. Otherwise a fixed text
        // without any name is shown.
        binding.txtMessage.text = if (fillRequest.isValid()) {
            String.format(resources.getString(R.string.expert_profile_fill_request_message_template), profileName)
        } else {
            ResourceUtil.getString(R.string.expert_profile_fill_request_message_invalid_template)
        }

        binding.txtCompany.also { txtCompany ->
            txtCompany.text = fillRequest.organization.name
            // The company name dims from contents000 to contents200 when the request is not valid.
            txtCompany.setTextColor(
                ContextCompat.getColor(
                    txtCompany.context,
                    if (fillRequest.isValid()) {
                        R.color.contents000
                    } else {
                        R.color.contents200
                    }
                )
            )
        }

        // Null and blank parts are dropped before joining. Department "Sales" with a blank
        // formatted name gives "Sales". Both present give "Sales | " followed by the name. Neither
        // present gives empty text.
        binding.txtRecruiter.also { txtRecruiter ->
            txtRecruiter.text = listOfNotNull(recruiter.department, recruiter.formatNamePosition())
                .filter { it.isNotBlank() }
                .joinToString(" | ")
            txtRecruiter.setTextColor(
                ContextCompat.getColor(
                    txtRecruiter.context,
                    if (fillRequest.isValid()) {
                        R.color.contents200
                    } else {
                        R.color.contents200
                    }
                )
            )
        }
    }

    private fun showRequestedItems(fillRequest: FillRequest) {
        // Clearing first keeps a repeated showFillRequest from duplicating rows. Each requested
        // item then adds one row in list order, and an empty list leaves the container empty.
        binding.boxFillRequests.removeAllViews()
        for (requestedItem in fillRequest.requestedItems) {
            FillRequestRequestedItemBinding
                .inflate(LayoutInflater.from(context))
                .also { fillRequestBinding ->
                    fillRequestBinding.txtTitle.text = requestedItem.title
                    fillRequestBinding.txtDescription.text = requestedItem.description
                    binding.boxFillRequests.addView(fillRequestBinding.root)
                }
        }
    }

    private fun markReadInBackground(fillRequest: FillRequest) {
        // The presenter's read call is handed to RxThreadUtils.runOnIOThread, so it does not run
        // on the main thread.
        RxThreadUtils.runOnIOThread { presenter.read(fillRequest) }
    }

    private fun initializeViewListener() {
        // The argument is read again from the intent at click time. It is nullable here, so a
        // missing argument forwards null entry values.
        binding.btnUpdate.throttleClick {
            analyticsLogger.log("receivedInfoRequestDetail", "profileEditBtn")

            val argument = intent.getParcelableExtra<Argument>(KEY_ARGUMENT)
            ActivityStarter.startActivity(
                context,
                Intent(context, ExpertNavigationActivity::class.java).apply {
                    val entryArgument: IntentArgument = EntryArgument(argument?.entry)
                    // The cast selects the Parcelable overload of putExtra. It throws at runtime
                    // if the argument class is not Parcelable.
                    putExtra(entryArgument.key, entryArgument as Parcelable)
                    val entryInAppArgument: IntentArgument = EntryInAppArgument(argument?.entryInApp)
                    putExtra(entryInAppArgument.key, entryInAppArgument as Parcelable)
                }
            )
        }
    }

    /**
     * A hand-written Parcelable. writeToParcel and createFromParcel must keep the same field order
     * (a long, then two strings), or the fields are read back from the wrong positions.
     */
    private data class Argument(
        val fillRequestId: Long,
        val entry: String?,
        val entryInApp: String?,
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Argument> =
                ArgumentCreator()
        }

        /**
         * No file descriptors are written, so no content flags are reported.
         */
        override fun describeContents() = 0x00

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(fillRequestId)
            out.writeString(entry)
            out.writeString(entryInApp)
        }

        private class ArgumentCreator : Parcelable.Creator<Argument> {
            override fun createFromParcel(parcel: Parcel): Argument =
                Argument(
                    fillRequestId = parcel.readLong(),
                    entry = parcel.readString(),
                    entryInApp = parcel.readString()
                )

            /**
             * Creates the array type that Parcel needs when it reads arrays of this class.
             */
            override fun newArray(size: Int): Array<Argument?> = arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * The one key used by newIntent to store the argument, and by onCreate and the button
         * handler to read it.
         */
        private const val KEY_ARGUMENT = "FILL_REQUEST_ARGUMENT_KEY"

        /**
         * Argument is private, so this is how other classes build an intent carrying the id and
         * the entry values.
         */
        fun newIntent(context: Context, fillRequestId: Long, entry: String?, entryInApp: String?): Intent =
            Intent(context, FillRequestActivity::class.java).putExtra(
                KEY_ARGUMENT,
                Argument(fillRequestId = fillRequestId, entry = entry, entryInApp = entryInApp)
            )
    }
}
