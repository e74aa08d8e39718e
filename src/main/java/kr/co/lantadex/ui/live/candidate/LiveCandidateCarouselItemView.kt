/*
 * Draws one stack as a carousel card: the main card's front image, the holder's name and an
 * optional company line. Before loading the image it reads the expires_at query parameter of the
 * preview URL, and if that time has passed it reloads the stack from StackService to get a fresh
 * URL. The glide field must be set by the owner before bind is called.
 */
package kr.co.lantadex.ui.live.candidate

import android.content.Context
import android.net.ParseException
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.RequestManager
import java.util.Date
import kr.co.lantadex.R
import kr.co.lantadex.binding.ViewLiveCandidateCarouselItemBinding
import kr.co.lantadex.data.entity.stack.Stack
import kr.co.lantadex.data.repository.live.StackService
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.base.view.BaseItemView
import kr.co.lantadex.util.DateUtils
import kr.co.lantadex.util.text.StringUtils
import rx.subscriptions.CompositeSubscription

class LiveCandidateCarouselItemView : BaseItemView<Stack> {

    /**
     * Inflated with attachToParent true, so the layout becomes this view's children as the view is
     * built.
     */
    private val binding = ViewLiveCandidateCarouselItemBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context?, set: AttributeSet?, defStyleAttr: Int) : super(context, set, defStyleAttr)
    constructor(context: Context?, fragment: BaseFragment?, subscription: CompositeSubscription?)
            : super(context, fragment, subscription)

    private lateinit var stack: Stack
    /**
     * Must be assigned before bind; otherwise bind throws on the first image load.
     */
    lateinit var glide: RequestManager

    fun bind(stack: Stack) {
        this.stack = stack
        var card = stack.mainCard
        val image = card.image.front
        if (!image.empty) {
            val url = image.preview
            // A null URL or one without a past expires_at is used as is; an expired one triggers a
            // reread by stack id, and both the stored stack and card are replaced.
            if (url != null && isExpired(url)) {
                this.stack = StackService.read(stack.id)
                card = this.stack.mainCard
            }
            glide.load(card.image.front.preview).into(binding.imgCard)
        } else {
            glide.load(R.drawable.img_card_empty).into(binding.imgCard)
        }
        // Spaces become non-breaking spaces so a name wraps as one unit instead of splitting
        // between words.
        binding.txtName.text = card.fullName.replace(" ", "\u00a0")

        val company = card.data.company
        if (StringUtils.isEmpty(company)) {
            binding.txtCompany.visibility = View.GONE
        } else {
            binding.txtCompany.visibility = View.VISIBLE
            binding.txtCompany.text = company.replace(" ", "\u00a0")
        }
    }

    /**
     * Returns false when the URL has no expires_at or it fails to parse; for example a URL whose
     * expires_at is earlier than now returns true.
     */
    private fun isExpired(url: String): Boolean {
        val expireQueryParam = Uri.parse(url).getQueryParameter("expires_at") ?: return false
        try {
            return DateUtils.parseServerFormat(expireQueryParam).before(Date())
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return false
    }

}
