/*
 * Runs a screen for editing a community nickname. It builds the layout, limits what the text field
 * accepts, and leaves loading and saving to NicknamePresenter, which calls back through the
 * NicknameView methods. onCreate configures the views and then asks the presenter for the current
 * nickname. The submit button normalizes the text and sends it for update. A successful update
 * hands the new Nickname back to the caller as the activity result, and the community given to
 * newIntent is used only to tag each logged event with its id.
 */
package kr.co.lantadex.ui.community.nickname

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import com.lantadex.util.StringUtils
import java.util.regex.Pattern
import kr.co.lantadex.R
import kr.co.lantadex.binding.CommunitySetNicknameBinding
import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.community.Nickname
import kr.co.lantadex.data.entity.log.community.CommunityPayload
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.community.log.CommunityLogger
import kr.co.lantadex.ui.community.nickname.NicknamePresenter.NicknameView
import kr.co.lantadex.util.KeyboardUtils

class CommunitySetNicknameActivity : BaseActivity(), NicknameView {
    private lateinit var binding: CommunitySetNicknameBinding
    /**
     * Must be set before onCreate runs, because onCreate calls loadNickname on it and reading an
     * unset lateinit property throws.
     */
    lateinit var presenter: NicknamePresenter
    private val eventLogger = CommunityLogger("cmnickname")
    /**
     * Null when newIntent got no community, and logEvent then sends a null id.
     */
    private var community: Community? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommunitySetNicknameBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initState()
        initToolbar()
        setupToolbar()
        initSubmitButton()
        presenter.loadNickname()
        logEvent("entry")
    }

    override fun onResume() {
        super.onResume()
        // Clears an error left by an earlier attempt each time the screen comes back to the
        // foreground.
        binding.inputLayoutNickname.error = ""
    }

    private fun initState() {
        community = intent.getParcelableExtra("COMMUNITY_INTENT_KEY")
    }

    private fun initToolbar() {
        binding.appBar.navigationIcon(R.drawable.icon_arrow_left_m).onNavigate { onBack() }
    }

    private fun setupToolbar() {
        binding.inputNickname.setInputLayout(binding.inputLayoutNickname)
        // Filters run in array order. The character filter first drops disallowed input, then the
        // length filter caps the text at 8 characters.
        binding.inputNickname.filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend -> filterNickname(source, start, end, dest, dstart, dend) }, InputFilter.LengthFilter(8))
        binding.inputNickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only text still enables the button, because length and content are
                // checked later by the presenter after normalization.
                setSubmitEnabled(StringUtils.isNotNullNorEmpty(s?.toString()))
            }
        })
    }

    override fun setNickname(nickName: String?) {
        binding.inputNickname.setText(nickName, true)
        KeyboardUtils.showKeyboard(binding.inputNickname)
    }

    override fun setError(error: String) {
        binding.inputLayoutNickname.error = error
        logEvent("error")
    }

    override fun onNicknameSetCompleted(nickname: Nickname) {
        val intent = Intent().putExtra("NICKNAME_INTENT_KEY", nickname)
        // Only sets the result. The presenter closes the screen afterwards through onFinish, so
        // the result is already in place when the activity finishes.
        setResult(RESULT_OK, intent)
    }

    override fun logComplete() {
        logEvent("complete")
    }

    // Rejects input containing anything other than Latin letters, digits, Hangul and whitespace
    private fun filterNickname(source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        // Returning null keeps the inserted text and returning an empty string discards it. The
        // match covers the whole inserted chunk, so pasting "ab!" drops all three characters, not
        // just the "!".
        val ps = Pattern.compile("([a-zA-Z0-9\u3131-\u314e\u314f-\u3163\uac00-\ud7a3\\s]|[\\u318d\\u119e\\u11a2\\u2025])*", Pattern.UNICODE_CASE)
        val m = ps.matcher(source)
        return if (m.matches()) null else ""
    }

    private fun initSubmitButton() {
        binding.rdsComplete.setOnClickListener {
            onSubmitClicked(
                    it)
        }
    }

    private fun setSubmitEnabled(enabled: Boolean) {
        binding.rdsComplete.isEnabled = enabled
    }

    private fun onSubmitClicked(view: View) {
        submitNickname()
    }

    private fun submitNickname() {
        // Trims the text and collapses each whitespace run to one space, so "  a   b " becomes "a
        // b" before the presenter's length check.
        var nickname = binding.inputNickname.text?.toString()?.trim()?.replace("\\s+".toRegex(), " ")
        presenter.updateNickname(nickname)
    }

    private fun logEvent(event: String) {
        eventLogger.log(event, payloads = listOf(CommunityPayload(community?.id)))
    }

    companion object {

        /**
         * The community defaults to null, so callers may open the screen without one.
         */
        fun newIntent(context: Context, community: Community? = null): Intent {
            return Intent(context, CommunitySetNicknameActivity::class.java).putExtra("COMMUNITY_INTENT_KEY", community)

        }
    }
}
