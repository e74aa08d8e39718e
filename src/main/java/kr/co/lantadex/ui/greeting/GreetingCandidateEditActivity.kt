/*
 * Lets the user edit a greeting's title and body, which arrive as intent extras, and hands the
 * edited text back to the caller. onCreate inflates the binding and then runs initState before
 * setupViews. initState fills both fields, opens the keyboard and wires two text watchers so the
 * send button is enabled only while both trimmed fields have text. Send returns both strings under
 * the same extra keys with PREVIEW_RESULT_EDIT. Back or toolbar navigation leaves at once only
 * when nothing changed; otherwise it asks for confirmation first.
 */
package kr.co.lantadex.ui.greeting

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import butterknife.ButterKnife
import com.jakewharton.rxbinding.widget.RxTextView
import kr.co.lantadex.R
import kr.co.lantadex.binding.GreetingEditBinding
import kr.co.lantadex.data.helper.LogHelper
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.util.KeyboardUtils
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.decoration.DialogFactory
import kr.co.lantadex.util.text.StringUtils

class GreetingCandidateEditActivity : BaseActivity() {
    private lateinit var binding: GreetingEditBinding

    /**
     * Text as received, kept so onBackPressed can detect unsaved edits; a missing extra becomes an
     * empty string.
     */
    private var originalTitle = ""
    private var originalBody = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GreetingEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ButterKnife.bind(this)
        initState()
        setupViews()
    }

    private fun initState() {
        originalTitle = intent?.getStringExtra("PREVIEW_EDIT_TITLE") ?: ""
        originalBody = intent?.getStringExtra("PREVIEW_EDIT_BODY") ?: ""

        binding.inputTitle.setText(originalTitle)
        binding.inputContent.setText(originalBody)

        // Posted through a Handler, so the keyboard opens 300 ms after setup instead of during
        // onCreate.
        Handler().postDelayed({
            KeyboardUtils.showKeyboard(binding.inputTitle)
        }, 300)

        // Each watcher takes its own field from the emitted text and reads the other field from
        // its view, so the button state is right whichever field changes. For example, a title of
        // "  " with body "hi" trims to empty, which disables the button and dims it to 0.3.
        subscriptions.add(
            RxTextView.textChanges(binding.inputTitle)
                .subscribe {
                    binding.btnSend.isEnabled =
                        !StringUtils.isEmpty(it.toString().trim { it <= ' ' }) &&
                        !StringUtils.isEmpty(binding.inputContent.text.toString().trim { it <= ' ' })

                    binding.btnSend.alpha = if (binding.btnSend.isEnabled) 1f else 0.3f
                }
        )

        // Mirrors the title watcher; RxTextView emits the current text on subscribe, so the
        // initial button state is set here too.
        subscriptions.add(
            RxTextView.textChanges(binding.inputContent)
                .subscribe {
                    binding.btnSend.isEnabled =
                        !StringUtils.isEmpty(it.toString().trim { it <= ' ' }) &&
                        !StringUtils.isEmpty(binding.inputTitle.text.toString().trim { it <= ' ' })

                    binding.btnSend.alpha = if (binding.btnSend.isEnabled) 1f else 0.3f
                }
        )
    }

    private fun setupViews() {
        binding.btnSend.setOnClickListener {
            LogHelper.log("greetingEdit", "complete")
            // Sends the untrimmed text, so surrounding whitespace the user typed is kept.
            val data = Intent()
                .putExtra("PREVIEW_EDIT_TITLE", binding.inputTitle.text.toString())
                .putExtra("PREVIEW_EDIT_BODY", binding.inputContent.text.toString())
            // The result code is PREVIEW_RESULT_EDIT, not RESULT_OK; the caller checks for it.
            setResult(GreetingCandidatePreviewActivity.PREVIEW_RESULT_EDIT, data)
            finish()
        }
    }

    override fun setDefaultToolbar() {
        super.setDefaultToolbar()
        setToolbarTitle(R.string.greeting_preview_btn_edit_contents)
        // Toolbar navigation goes through onBackPressed so the same unsaved-change check applies.
        super.setNavigationListener {
            onBackPressed()
        }
    }

    /**
     * Compares raw text, so even a whitespace-only change counts as an edit and triggers the
     * dialog.
     */
    override fun onBackPressed() {
        if (originalTitle == binding.inputTitle.text.toString()
            && originalBody == binding.inputContent.text.toString()
        ) {
            super.onBackPressed()
        } else {
            showExitConfirmDialog()
        }
    }

    private fun showExitConfirmDialog() {
        // The finish button closes without calling setResult, so the caller gets RESULT_CANCELED
        // and the edits are dropped; cancel only dismisses the dialog.
        showDialog(
            DialogFactory.create(
                activity,
                ResourceUtil.getString(R.string.greeting_edit_confirm),
                DialogInterface.OnClickListener { _, _ ->
                    finish()
                },
                R.string.word_finish,
                R.color.contents000,
                DialogInterface.OnClickListener { _: DialogInterface, _: Int -> /*nothing*/ },
                R.string.word_cancel,
                R.color.contents150,
                0
            )
        )
    }
}
