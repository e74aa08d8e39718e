/*
 * Screen where an expert enters a new name. It reads an ExpertProfile from the launching intent
 * and passes it to the presenter. It forwards text changes and completion taps to the presenter.
 * The presenter drives the screen back through the view methods here: it enables the complete
 * button, shows input errors and, after a successful save, finishes with RESULT_OK.
 */
package kr.co.lantadex.ui.myprofile.name

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.dranotra.designsystem.component.input2.Input2TextState
import com.lantadex.util.throttleClick
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.binding.InputNewNameBinding
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.ui.base.activity.BaseActivity

/**
 * 새로운 이름 입력 Activity
 */
class InputNewNameActivity : BaseActivity(), InputNewNamePresenter.InputNewNameView {

    private lateinit var binding: InputNewNameBinding

    lateinit var presenter: InputNewNamePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InputNewNameBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Without an Argument the screen cannot know which profile to update, so it closes at once
        // and presenter.onCreate is never called.
        val argument = intent.getParcelableExtra<Argument>(INTENT_KEY_ARGUMENT)
        if (argument == null) {
            finish()
            return
        }

        // This call must come after the binding is inflated, because presenter.onCreate calls back
        // into initListener, which uses the binding.
        presenter.onCreate(argument.expertProfile)
    }

    override fun onBackPressed() {
        setResult(RESULT_CANCELED)
        super.onBackPressed()
    }

    /**
     * The presenter calls this only after a successful save, so the caller sees RESULT_OK just in
     * that case, while a back press reports RESULT_CANCELED.
     */
    override fun onFinish() {
        setResult(RESULT_OK)
        super.onFinish()
    }

    override fun inputErrorName(message: String) {
        binding.inputName.textInput2State = Input2TextState.ERROR
        binding.inputName.error = message
    }

    override fun initListener() {
        binding.inputName.doAfterTextChanged { text -> presenter.onTextChangedListener(text) }
        binding.btnComplete.throttleClick {
            presenter.onClickComplete()
        }
    }

    override fun setBtnCompleteEnable(enable: Boolean) {
        binding.btnComplete.isEnabled = enable
    }

    @Parcelize
    data class Argument(val expertProfile: ExpertProfile) : Parcelable
    companion object {
        private const val INTENT_KEY_ARGUMENT = "INPUT_NEW_NAME_INTENT_KEY"
        @JvmStatic
        fun newIntent(context: Context, expertProfile: ExpertProfile): Intent = Intent(context, InputNewNameActivity::class.java)
            .putExtra(INTENT_KEY_ARGUMENT, Argument(expertProfile))

    }
}
