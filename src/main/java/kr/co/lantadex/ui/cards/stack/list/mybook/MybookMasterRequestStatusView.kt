/*
 * Shows either a waiting box or an error box for a master-card request, chosen only from the
 * request's state string. No other data from the request is used.
 */
package kr.co.lantadex.ui.cards.stack.list.mybook

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import kr.co.lantadex.binding.MybookMasterRequestStatusBinding
import kr.co.lantadex.data.entity.card.request.RequestCard
import kr.co.lantadex.ui.base.view.BaseView

class MybookMasterRequestStatusView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseView(context, attrs, defStyleAttr) {

    private val binding =
        MybookMasterRequestStatusBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(requestCard: RequestCard) {
        // "request" shows the waiting box, while "defer" and "uncertificated" show the error box.
        // Any other state matches no branch, so both boxes keep whatever visibility an earlier
        // bind left.
        when (requestCard.state) {
            "request" -> {
                binding.boxMasterRequestError.visibility = View.GONE
                binding.boxMasterRequestWaiting.visibility = View.VISIBLE
            }
            "defer" -> {
                binding.boxMasterRequestError.visibility = View.VISIBLE
                binding.boxMasterRequestWaiting.visibility = View.GONE
            }
            "uncertificated" -> {
                binding.boxMasterRequestError.visibility = View.VISIBLE
                binding.boxMasterRequestWaiting.visibility = View.GONE
            }
        }
    }
}
