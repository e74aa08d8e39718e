/*
 * Shows a picked value as read-only text and falls back to the hint in a dimmer color when nothing
 * is set. Alongside the displayed name it keeps an identity taken from NamedIdentifiable, so that
 * change detection can compare identities instead of names. initTextWithData sets both the
 * baseline and the current value; setData changes only the current one.
 */
package kr.co.lantadex.ui.common.view.component.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import kr.co.lantadex.R
import kr.co.lantadex.binding.ProfileSelectBinding
import kr.co.lantadex.ui.expert.update.academy.NamedIdentifiable
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.text.StringUtils

class ProfileSelectView : ProfileInputView {
    private lateinit var binding: ProfileSelectBinding
    private var initialIdentity: Any? = null
    private var identity: Any? = null
    /**
     * True while the hint is displayed, so getText returns null instead of the hint text.
     */
    private var showingHint = false

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = ProfileSelectBinding.inflate(LayoutInflater.from(context), this, true)
        setupViews()
    }

    private fun setupViews() {
        if (StringUtils.isEmpty(label)) binding.txtLabel.visibility = View.GONE
        else {
            binding.txtLabel.visibility = View.VISIBLE
            binding.txtLabel.text = label
        }

        if (necessary) {
            binding.txtLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ico_essential, 0)
            binding.txtLabel.setCompoundDrawablePadding(ResourceUtil.getDimension(R.dimen.small).toInt())
        }

        // Starts in the hint state; no listener can be registered yet at this point.
        setText(null)
    }

    fun initTextWithData(data: NamedIdentifiable?) {
        this.initialIdentity = data?.identity
        this.identity = data?.identity
        initText(data?.name)
    }

    fun setData(data: NamedIdentifiable?) {
        this.identity = data?.identity
        setText(data?.name)
    }

    override fun isChanged(): Boolean {
        // 양쪽 모두 식별값이 없으면 텍스트 변경 여부로 판단한다.
        if (initialIdentity == null && identity == null && super.isChanged()) return true

        // When either side has an identity, only the identities decide: the same identity under a
        // different name is unchanged, and clearing a selection down to a null identity counts as
        // changed.
        return initialIdentity != identity
    }

    override fun setText(text: String?) {
        if (text.isNullOrEmpty()) {
            showingHint = true
            binding.txtInput.text = hint
            binding.txtInput.setTextColor(ContextCompat.getColor(context, R.color.contents200))
        } else {
            showingHint = false
            binding.txtInput.text = text
            binding.txtInput.setTextColor(ContextCompat.getColor(context, R.color.contents000))
        }

        // Fires on every call, including empty values and the call made through initTextWithData.
        onTextChangeListener?.onTextChanged(text)
    }

    override fun getText(): String? {
        return if (showingHint) null else binding.txtInput.text?.toString()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        // Disabled fields hide the arrow with GONE, so it takes no space.
        binding.imgArrow.visibility = if (enabled) View.VISIBLE else View.GONE
    }
}
