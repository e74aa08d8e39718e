/*
 * Shows one Stack as a checkable list row with its main card image, name and company. The base
 * class drives selection and calls the set... hooks below; this view supplies its checkbox,
 * declares no radio button and forwards long clicks and user check changes. Callers must assign
 * glide before calling bind.
 */
package kr.co.lantadex.ui.greeting

import android.content.Context
import android.view.LayoutInflater
import com.bumptech.glide.RequestManager
import kr.co.lantadex.R
import kr.co.lantadex.binding.GreetingCandidateItemBinding
import kr.co.lantadex.data.entity.stack.Stack
import kr.co.lantadex.data.manager.url.CardUrlManager
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.base.view.BaseCheckItemViewLong
import kr.co.lantadex.util.decoration.ViewUtils
import rx.subscriptions.CompositeSubscription

class GreetingCandidateItemView(
    context: Context,
    fragment: BaseFragment,
    subscription: CompositeSubscription
) : BaseCheckItemViewLong<Stack>(context, fragment, subscription) {
    private val binding: GreetingCandidateItemBinding =
        GreetingCandidateItemBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Must be set by the owner before bind; bind reads it, and a lateinit property accessed unset
     * throws.
     */
    lateinit var glide: RequestManager

    private var stack: Stack? = null


    init {
        initializeView()
    }

    /**
     * Registers the stack with the base class, then loads the image and text from its main card.
     */
    fun bind(stack: Stack) {
        super.setItem(stack)
        this.stack = stack
        val mainCard = stack.mainCard

        // An empty front image falls back to the placeholder drawable, so a recycled row does not
        // keep an earlier card's image.
        if (!mainCard.image.front.empty) {
            glide.load(CardUrlManager.get().requestUrl(mainCard.image.front.preview)).into(binding.imgCard)

        } else {
            glide
                .load(R.drawable.img_card_empty)
                .into(binding.imgCard)
        }
        ViewUtils.loadTextView(binding.txtName, binding.txtName, stack.name)
        ViewUtils.loadTextView(binding.txtCompany, binding.txtCompany, mainCard.data.company)

        setOnClickListener(binding.boxRoot)
    }

    /**
     * Called by the base class: a black box marks a checked row and a gray box an unchecked one.
     */
    override fun updateCheckView() {
        binding.boxSelect.setBackgroundResource(
            if (isChecked()) R.drawable.bg_rectangle_black
            else R.drawable.bg_rectangle_gray
        )
    }

    override fun setCheckbox() {
        this.checkBox = binding.checkbox
    }

    override fun setRadio() {
        // This row has no radio button, which is why setOnCheckedChangedRadio does nothing.
        this.radioButton = null
    }

    override fun setOnLongClickBoxRoot() {
        binding.boxRoot.setOnLongClickListener { onLongClickBoxRoot() }
    }

    override fun setOnCheckedChangedCheckbox() {
        // Only user toggles of the checkbox reach the base class through onCheckChangedByUser.
        binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
            onCheckChangedByUser(isChecked)
        }
    }

    override fun setOnCheckedChangedRadio() { /*none*/
    }
}
