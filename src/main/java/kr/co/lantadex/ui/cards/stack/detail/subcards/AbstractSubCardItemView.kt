/*
 * Fills one sub-card row from a stack card: a registration date line, company and position text, a
 * front-image thumbnail and a click target. A subclass fixes the card type. glide must be assigned
 * before bind, because the posted image load reads it. The click listener is read only when a
 * click happens, so it may be set before or after bind.
 */
package kr.co.lantadex.ui.cards.stack.detail.subcards

import android.content.Context
import android.view.LayoutInflater
import com.bumptech.glide.RequestManager
import com.lantadex.util.StringUtils
import kr.co.lantadex.R
import kr.co.lantadex.binding.SubCardItemBinding
import kr.co.lantadex.data.entity.card.BaseStackCard
import kr.co.lantadex.data.manager.url.CardUrlManager
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.ui.common.listener.ItemClickListener
import kr.co.lantadex.util.DateUtils
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.text.StringUtils as TextUtil

abstract class AbstractSubCardItemView<C : BaseStackCard> constructor(
        context: Context
) : BaseView(context) {

    private val binding: SubCardItemBinding = SubCardItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * lateinit, so reading it before assignment throws; the first read happens inside the block
     * posted by bind.
     */
    lateinit var glide: RequestManager

    private var card: C? = null

    private var clickListener: ItemClickListener<C>? = null

    fun setOnClickItemListener(onClickItemListener: ItemClickListener<C>) {
        this.clickListener = onClickItemListener
    }

    fun bind(card: C) {
        val registerDateStr = ResourceUtil.getString(R.string.word_registered)
        val dateStrRes = DateUtils.convertDefaultFormat(card.registeredAt)
        // The formatted date and the registered label are passed to TextUtil.concat in that order.
        binding.txtDate.text = TextUtil.concat(dateStrRes, registerDateStr)
        val hasCompany = StringUtils.isNotNullNorEmpty(card.data.company)
        val hasPosition = StringUtils.isNotNullNorEmpty(card.data.position)
        // Each field shows its text, or is cleared when it has none. When both are empty, the
        // placeholder goes into the company field.
        if (hasCompany) {
            binding.txtCompany.text = card.data.company
        } else {
            binding.txtCompany.text = ""
        }
        if (hasPosition) {
            binding.txtPosition.text = card.data.position
        } else {
            binding.txtPosition.text = ""
        }
        if (!hasCompany && !hasPosition) {
            binding.txtCompany.setText(R.string.profile_company_placeholder)
        }
        // post defers the load to a later run on the UI thread, so glide and the image view are
        // used then rather than during bind.
        binding.imgCard.post {
            // An empty front image falls back to the bundled empty-card drawable; otherwise the
            // preview value is turned into a request URL by CardUrlManager.
            if (card.image.front.empty) {
                glide.load(R.drawable.img_card_empty).into(binding.imgCard)
            } else {
                val url = CardUrlManager.get().requestUrl(card.image.front.preview)
                glide.load(url).into(binding.imgCard)
            }
        }
        // Each bind replaces the handler, and the lambda captures this card, so a reused view
        // reports the card it last showed.
        binding.boxRoot.setOnClickListener {
            clickListener?.onClickItem(card)
        }
        this.card = card
    }

}
