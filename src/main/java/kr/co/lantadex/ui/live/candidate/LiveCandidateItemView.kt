/*
 * Draws one stack as a selectable list row, with card image, name and company, and a checkbox
 * whose state recolors the selection box. It plugs into the BaseCheckItemViewLong hooks for
 * checkbox mode only: the radio button is null and its listener hook is empty. User check changes
 * and long presses on the root are handed back to base class methods. The glide field must be set
 * before bind.
 */
package kr.co.lantadex.ui.live.candidate

import android.content.Context
import android.view.LayoutInflater
import com.bumptech.glide.RequestManager
import kr.co.lantadex.R
import kr.co.lantadex.binding.ViewLiveCandidateItemBinding
import kr.co.lantadex.data.entity.stack.Stack
import kr.co.lantadex.data.manager.url.CardUrlManager
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.base.view.BaseCheckItemViewLong
import kr.co.lantadex.util.decoration.ViewUtils
import rx.subscriptions.CompositeSubscription

class LiveCandidateItemView : BaseCheckItemViewLong<Stack> {

    private val binding: ViewLiveCandidateItemBinding

    constructor(context: Context, fragment: BaseFragment, subscription: CompositeSubscription)
            : super(context, fragment, subscription) {
        // The binding is assigned here, before initializeView(), because the overrides below read
        // binding.
        binding = ViewLiveCandidateItemBinding.inflate(LayoutInflater.from(context), this, true)
        initializeView()
    }

    lateinit var glide: RequestManager
    private lateinit var stack: Stack

    fun bind(stack: Stack) {
        // setItem runs first so the base class knows which stack this row holds before its views
        // are filled.
        super.setItem(stack)
        this.stack = stack
        val card = stack.mainCard
        val image = card.image.front
        if (!image.empty) {
            // The preview URL goes through CardUrlManager.requestUrl instead of being loaded
            // directly.
            val url = CardUrlManager.get().requestUrl(image.preview)
            glide.load(url).into(binding.imgCard)
        } else {
            glide.load(R.drawable.img_card_empty).into(binding.imgCard)
        }
        // The same TextView is passed as both arguments, for the name and for the company below.
        ViewUtils.loadTextView(binding.txtName, binding.txtName, stack.name)
        ViewUtils.loadTextView(binding.txtCompany, binding.txtCompany, card.data.company)
        setOnClickListener(binding.boxRoot)
    }

    override fun updateCheckView() {
        // The selection box background follows isChecked each time the check state is redrawn.
        val backgroundRes = if (isChecked) {
            R.drawable.bg_rectangle_accent200
        } else {
            R.drawable.bg_rectangle_gray
        }
        binding.boxSelect.setBackgroundResource(backgroundRes)
    }

    override fun setCheckbox() {
        checkBox = binding.checkbox
    }

    override fun setRadio() {
        radioButton = null
    }

    override fun setOnLongClickBoxRoot() {
        // The Boolean from onLongClickBoxRoot becomes the listener's result, telling Android
        // whether the long press was consumed.
        binding.boxRoot.setOnLongClickListener { onLongClickBoxRoot() }
    }

    override fun setOnCheckedChangedCheckbox() {
        // Only the new checked value is passed on; the view argument is ignored.
        binding.checkbox.setOnCheckedChangeListener { view, isChecked -> onCheckChangedByUser(isChecked) }
    }

    override fun setOnCheckedChangedRadio() {}

}
