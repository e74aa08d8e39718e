/*
 * Developer screen where typed text is opened in NativeWebViewActivity. Pressing the keyboard's
 * search action with non-blank text adds a tappable entry for that text to the recent list and
 * immediately opens it. Tapping an entry later reopens its text. The clear button only empties the
 * input field, and entries added to the recent list are never removed here.
 */
package kr.co.lantadex.ui.settings.developer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.lantadex.util.isNotNullNorBlank
import dagger.hilt.android.AndroidEntryPoint
import kr.co.lantadex.R
import kr.co.lantadex.binding.InputUrlWebViewBinding
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.common.NativeWebViewActivity
import kr.co.lantadex.util.intent.ActivityStarter

/**
 * webview debug activity
 * 모든 url 로딩 후에는 NativeWebViewActivity 로 이동한다.
 */
@AndroidEntryPoint
class InputUrlWebViewActivity : BaseActivity() {

    //region Binding Fields

    private lateinit var binding: InputUrlWebViewBinding

    //endregion

    //region Android LifeCycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InputUrlWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Listeners are attached after setContentView because binding must be initialized first.
        addContextListener()
    }

    //endregion

    //region Internal Methods

    private fun addContextListener() {
        with(binding) {
            inputSearch.setOnEditorActionListener { v, actionId, event ->
                onEditorAction(v, actionId, event)
            }
            btnClear.setOnClickListener { v -> onClearClicked(v) }
        }
    }

    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Other IME actions, and blank text, are ignored.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val keyword = binding.inputSearch.text.toString()
            if (keyword.isNotNullNorBlank()) {
                searchAction(keyword = keyword)
            }
        }
        // Returns false even when the action is handled, so the event is not marked as consumed.
        return false
    }

    private fun onClearClicked(v: View) {
        binding
            .inputSearch
            .setText("")
    }

    private fun searchAction(keyword: String) {
        // Each search adds a new view, so repeating the same text produces duplicate entries.
        binding.boxRecentKeyword.addView(
            createKeywordView(keyword, this::goToWebViewActivity)
        )
        // 추가 후 각 키워드에 해당하는 페이지로 이동
        goToWebViewActivity(keyword)
    }

    private fun createKeywordView(
        keyword: String,
        onClick: (keyword: String) -> Unit,
    ): View {
        return TextView(/* context = */ this).apply {
            text = keyword
            TextViewCompat.setTextAppearance(/* textView = */ this, R.style.TextAppearance_DesignSystem_Title2)
            // The same dimension on all four sides gives a uniform touch area around the label.
            val spacing = resources.getDimensionPixelSize(R.dimen.spacing_16)
            setPadding(/* left = */ spacing, /* top = */ spacing, /* right = */ spacing, /* bottom = */ spacing)
            setOnClickListener { onClick(keyword) }
        }
    }

    private fun goToWebViewActivity(text: String) {
        // The raw input text is passed as the address, with no URL validation done here.
        ActivityStarter.startActivity(
            this,
            NativeWebViewActivity.toIntent(this, text, true),
        )
    }

    //endregion

    companion object {

        /**
         * The intent carries no extras, so the screen starts with an empty input and an empty
         * recent list.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, InputUrlWebViewActivity::class.java)
        }
    }
}
