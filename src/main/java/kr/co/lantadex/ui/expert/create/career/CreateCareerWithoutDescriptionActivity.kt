/*
 * Builds the screen for adding one career entry: company, a currently-working checkbox, joined and
 * left year-month dates, position and department, with no description field. The activity stays
 * passive, forwarding every click, check and text change to the injected CareerInputPresenter and
 * exposing setter methods that the presenter calls back to update widgets, open pickers or search,
 * and publish the result. Start-up data arrives as a Parcelable Argument, and its profile id,
 * job-seeking status and campaign reach presenter.onCreate only after the binding is inflated.
 * Company search results come back through an activity-result launcher and return to the presenter
 * the same way.
 */
package kr.co.lantadex.ui.expert.create.career

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.lantadex.util.throttleClick
import javax.inject.Inject
import kr.co.lantadex.R
import kr.co.lantadex.binding.CreateCareerWithoutDescriptionBinding
import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.data.entity.expert.Company
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.common.dialog.YearMonthPickerDialog
import kr.co.lantadex.ui.expert.search.company.ExpertSearchCompanyActivity
import kr.co.lantadex.util.KeyboardUtils
import kr.co.lantadex.util.KeyboardVisibilityListener

/**
 * [CreateCareerWithoutDescriptionActivity] 는 경력 추가 페이지 Activity 다.
 */
class CreateCareerWithoutDescriptionActivity :
    BaseActivity(),
    CareerInputPresenter.CareerInputView {

    companion object {
        private const val CREATE_CAREER_WITHOUT_DESCRIPTION_ARGUMENT_KEY =
            "CREATE_CAREER_WITHOUT_DESCRIPTION_ARGUMENT_KEY"

        /**
         * Wraps both values in one Argument so the pair travels as a single Parcelable extra under
         * the private key that onCreate reads back.
         */
        fun newIntent(
            context: Context,
            profile: ExpertProfile?,
            campaign: String?,
        ): Intent {
            val intent =  Intent(context, CreateCareerWithoutDescriptionActivity::class.java)
            val arg = Argument(
                profile = profile,
                campaign = campaign,
            )
            return intent.putExtra(CREATE_CAREER_WITHOUT_DESCRIPTION_ARGUMENT_KEY, arg)
        }

        private const val CREATE_CAREER_WITHOUT_DESCRIPTION_RESULT =
            "CREATE_CAREER_WITHOUT_DESCRIPTION_RESULT"
    }

    data class Argument(
        val profile: ExpertProfile?,
        val campaign: String?,
    ) : Parcelable {
        /**
         * Reads fields in exactly the order writeToParcel writes them: a 0/1 presence flag, the
         * profile body when the flag is 1, then campaign; changing one side without the other
         * misaligns every later read.
         */
        companion object CREATOR : Parcelable.Creator<Argument> {
            override fun createFromParcel(parcel: Parcel): Argument {
                return Argument(
                    profile = if (parcel.readInt() == 0) null else ExpertProfile.CREATOR.createFromParcel(parcel),
                    campaign = parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<Argument?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // A null profile cannot be parcelled directly, so an int flag marks whether a profile
            // body follows.
            if (profile == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                profile.writeToParcel(parcel, flags)
            }
            parcel.writeString(campaign)
        }
    }

    private lateinit var binding: CreateCareerWithoutDescriptionBinding

    @Inject
    lateinit var presenter: CareerInputPresenter

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the activity reaches STARTED.
     */
    private val companySearchLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        val data = result.data ?: return@registerForActivityResult
        data.getParcelableExtra<Company>(Company.COMPANY_INTENT_KEY)?.let { company ->
            presenter.onSearchCompanyActivityResult(company)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CreateCareerWithoutDescriptionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing or unreadable extra gives null, so the presenter then receives null for all
        // three values.
        val argument = intent.getParcelableExtra<Argument>(CREATE_CAREER_WITHOUT_DESCRIPTION_ARGUMENT_KEY)
        presenter.onCreate(
            argument?.profile?.id,
            argument?.profile?.jobSeekingStatus,
            argument?.campaign,
        )
    }

    override fun initListeners() {
        binding.btnClose.setOnClickListener {
            presenter.onClickClose()
        }
        binding.inputCompany.setOnClickListener {
            presenter.onClickInputCompany()
        }
        binding.checkWorking.setOnCheckedChangeListener { _, isChecked ->
            presenter.onWorkingCheckedChanged(isChecked)
        }
        binding.inputJoinedAt.setOnClickListener {
            presenter.onClickJoinedAt()
        }
        binding.inputLeftAt.setOnClickListener {
            presenter.onClickLeftAt()
        }
        binding.inputPosition.doAfterTextChanged {
            presenter.onInputPositionChanged(it)
        }
        binding.inputDepartment.doAfterTextChanged {
            presenter.onInputDepartmentChanged(it)
        }
        binding.btnComplete.throttleClick {
            presenter.onClickComplete()
        }
        // Returning false leaves the touch unconsumed, so the scroll view still scrolls while the
        // presenter reacts.
        binding.scrollView.setOnTouchListener { _, _ ->
            presenter.onScrollViewTouched()
            false
        }
    }

    override fun addKeyboardListener() {
        lifecycle.addObserver(
            KeyboardVisibilityListener(
                window,
                { keyboardHeight ->
                    binding.scrollView.smoothScrollTo(
                        0,
                        binding.inputPosition.y.toInt() - resources.getDimension(R.dimen.spacing_24).toInt()
                    )
                },
            ),
        )
    }

    override fun setCompany(company: String) {
        binding.inputCompany.text = company
    }

    override fun setWorkingChecked(checked: Boolean) {
        binding.checkWorking.isChecked = checked
    }

    override fun setJoinedDate(joinedDate: String) {
        binding.inputJoinedAt.text = joinedDate
    }

    override fun setLeftDate(leftDate: String) {
        binding.inputLeftAt.text = leftDate
    }

    override fun setLeftAtEnable(enabled: Boolean) {
        binding.inputLeftAt.isEnabled = enabled
    }

    override fun setPositionVisibility(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden field frees its layout space.
        binding.inputPosition.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setDepartmentVisibility(visible: Boolean) {
        binding.inputDepartment.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setBtnCompleteEnable(enabled: Boolean) {
        binding.btnComplete.isEnabled = enabled
    }

    override fun clearInputFieldFocus() {
        binding.inputPosition.clearFocus()
        binding.inputDepartment.clearFocus()
    }

    override fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(this@CreateCareerWithoutDescriptionActivity)
    }

    override fun showYearMonthPickerDialog(
        initialYear: Int?,
        initialMonth: Int?,
        minYear: Int?,
        minMonth: Int?,
        maxYear: Int?,
        maxMonth: Int?,
        onDateSet: (year: Int, month: Int) -> Unit,
        onDateDeleted: () -> Unit,
    ) {
        // Null bounds or initial values are passed through unchanged to the dialog factory.
        val dialog = YearMonthPickerDialog.newInstance(initialYear, initialMonth, minYear, minMonth, maxYear, maxMonth)
        // The adapter turns the presenter's two lambdas into the listener interface the dialog
        // expects.
        dialog.onDateSetListener = DatePickerAdapter(onDateSet, onDateDeleted)
        showDialog(dialog)
    }

    override fun goToSearchCompanyActivity(keyword: String?) {
        val arg = ExpertSearchCompanyActivity.Argument(keyword)
        // The typed keyword, possibly null, becomes the search screen's argument; its result comes
        // back through companySearchLauncher.
        val intent = ExpertSearchCompanyActivity.newIntent(context, arg)
        companySearchLauncher.launch(intent)
    }

    override fun setResult(career: Career) {
        // Stores the career under the private result key and marks RESULT_OK; this method does not
        // close the screen itself.
        val intent = Intent().putExtra(CREATE_CAREER_WITHOUT_DESCRIPTION_RESULT, career)
        setResult(Activity.RESULT_OK, intent)
    }
}
