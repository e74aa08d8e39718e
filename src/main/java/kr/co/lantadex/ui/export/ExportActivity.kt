/*
 * Screen that collects an email address and an export format, then passes both, with a query read
 * from the launching intent, to a subclass. onCreate inflates the layout and sets things up in a
 * fixed order: it reads the query, lets the subclass build its presenter, then wires the toolbar,
 * the email field, the format picker and the confirm button. The chosen format is held in
 * exportType and changes only through the picker. On confirm, the trimmed email is checked, and
 * only an address that passes reaches onClickConfirmButton.
 */
package kr.co.lantadex.ui.export

import android.os.Bundle
import android.view.View
import com.dranotra.designsystem.component.bottomsheet.MenuBottomSheet
import com.dranotra.designsystem.component.bottomsheet.MenuBottomSheet.Argument
import com.dranotra.designsystem.component.boxbutton.Button
import com.dranotra.designsystem.component.input2.Input2TextState
import kr.co.lantadex.R
import kr.co.lantadex.binding.ExportBinding
import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.data.retrofit.query.StackApiQuery
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.common.toolbar.ToolbarConfiguration
import kr.co.lantadex.util.KeyboardUtils
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.text.StringUtils
import kr.co.lantadex.util.url.UrlUtils
import kr.co.lantadex.util.validation.NetworkUtils

abstract class ExportActivity : BaseActivity() {

    private lateinit var binding: ExportBinding

    private lateinit var apiQuery: StackApiQuery

    lateinit var presenter: ExportPresenter

    lateinit var toolbarConfiguration: ToolbarConfiguration

    /**
     * Defaults to the Excel code, so confirming without opening the picker still sends a format;
     * the picker writes "xls", "csv" or "vcf".
     */
    private var exportType: String = "xls"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ExportBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setArguments()
        setPresenter()
        initializeToolbar()
        setInputEmail()
        setBoxType()
        setupToolbar()
    }

    open fun setArguments() {
        // A missing extra falls back to a default-constructed query instead of failing, so
        // apiQuery is set before any later step can read it.
        this.apiQuery = intent.getParcelableExtra<StackApiQuery>("API_QUERY_INTENT_KEY") ?: StackApiQuery()
    }

    /**
     * Subclasses supply the presenter here; this runs after the arguments are read and before any
     * view is wired.
     */
    abstract fun setPresenter()

    open fun initializeToolbar() {
        toolbarConfiguration = ToolbarConfiguration.newInstance(this).apply {
            setTitle(R.string.export)
            setNavigationListener { onNavigationClicked(it) }
        }
    }

    private fun onNavigationClicked(view: View) {
        // The navigation icon acts the same as the system back action.
        onBackPressed()
    }

    private fun setInputEmail() {
        binding.inputEmail.doAfterTextChanged {
            // Any edit clears the previous validation message. Blank or whitespace-only text
            // disables confirm; for example, "  " trims to empty and gives DISABLED.
            binding.inputEmail.error = ""
            binding.btnConfirm.status = if (StringUtils.isEmpty(it.toString().trim())) Button.Status.DISABLED else Button.Status.BASIC
        }
        // The saved address is written after the listener is attached, so if setting the text
        // fires the listener, the button state matches the prefilled value.
        binding.inputEmail.text = SessionPreferences.EMAIL_ID()
    }

    private fun setBoxType() {
        binding.inputType.setOnClickListener {
            KeyboardUtils.hideKeyboard(baseActivity)
            // Each tap builds a new sheet. Each option updates both the stored code and the
            // visible label, so the two never drift apart.
            MenuBottomSheet.getInstance(
                getString(R.string.sharebook_settings_export_type),
                listOf(
                    Argument(R.string.export_excel, clickListener = {
                        this.exportType = "xls"
                        binding.inputType.text = getString(R.string.export_excel)
                    }),
                    Argument(R.string.export_csv, clickListener = {
                        this.exportType = "csv"
                        binding.inputType.text = getString(R.string.export_csv)
                    }),
                    Argument(R.string.export_vcard, clickListener = {
                        this.exportType = "vcf"
                        binding.inputType.text = getString(R.string.export_vcard)
                    }),
                )
            ).show(supportFragmentManager, null)
        }
    }

    private fun setupToolbar() {
        // Attaches the confirm button's click handler, not a toolbar one.
        binding.btnConfirm.setOnClickListener { onConfirmClicked(it) }
    }

    private fun onConfirmClicked(view: View) {
        // Trimmed so that surrounding spaces neither fail the checks nor reach the subclass.
        val email = binding.inputEmail.text.trim().toString()
        if (!validateEmail(email)) {
            return
        }
        onClickConfirmButton(email, exportType, apiQuery)
    }

    abstract fun onClickConfirmButton(email: String, type: String, query: StackApiQuery)

    private fun validateEmail(email: String): Boolean {
        // When offline, this returns false without setting any field error, so the tap does
        // nothing visible.
        if (!NetworkUtils.isOnline(appContext)) {
            return false
        }

        // The checks run in order and stop at the first failure, so only one message shows: empty
        // first, then full-width characters, then email format.
        if (StringUtils.isEmpty(email)) {
            binding.inputEmail.textInput2State = Input2TextState.ERROR
            binding.inputEmail.error = ResourceUtil.getString(R.string.alert_empty_email)
            return false
        }

        if (UrlUtils.hasFullWidth(email)) {
            binding.inputEmail.textInput2State = Input2TextState.ERROR
            binding.inputEmail.error = ResourceUtil.getString(R.string.alert_full_width_character)
            return false
        }

        if (!UrlUtils.isEmail(email)) {
            binding.inputEmail.textInput2State = Input2TextState.ERROR
            binding.inputEmail.error = ResourceUtil.getString(R.string.alert_invalid_email)
            return false
        }
        return true
    }
}
