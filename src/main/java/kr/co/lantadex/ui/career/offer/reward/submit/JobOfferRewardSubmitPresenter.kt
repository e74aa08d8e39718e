/*
 * Once the fragment's view exists, wires up its input listeners and builds the three notice texts
 * from strings and a color supplied by ResourceProvider.
 */
package kr.co.lantadex.ui.career.offer.reward.submit

import com.lantadex.util.accent
import kr.co.lantadex.R
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.util.resource.ResourceProvider

class JobOfferRewardSubmitPresenter(
    subscription: rx.subscriptions.CompositeSubscription,
    private val view: JobOfferRewardSubmitView,
    private val resource: ResourceProvider
) : BasePresenter(subscription, view) {

    fun onViewCreated(month: Int, date: Int) {
        // Listeners are attached first, then the notices are built; the presenter keeps no mutable
        // state of its own.
        view.initInputListener()
        showNotices(month, date)
    }

    private fun showNotices(month: Int, date: Int) {
        // Month and date fill the first notice's format arguments in that order, for example month
        // 3 and date 15. The keyword string and the secondary100 color are then passed to accent,
        // and its result goes to the view.
        val notice1 = String.format(
            resource.getString(R.string.job_offer_reward_submit_notice_1),
            month,
            date
        )
        val spannableNotice1 =
            notice1.accent(
                resource.getString(R.string.job_offer_reward_submit_notice_1_keyword),
                resource.getColor(R.color.secondary100)
            )
        view.setNotice1Text(spannableNotice1)

        val notice2 = resource.getString(R.string.job_offer_reward_submit_notice_2)
        val spannableNotice2 =
            notice2.accent(
                resource.getString(R.string.job_offer_reward_submit_notice_2_keyword),
                resource.getColor(R.color.secondary100)
            )
        view.setNotice2Text(spannableNotice2)

        // The third notice is passed on as is, with no format arguments and no accent.
        val notice3 = resource.getString(R.string.job_offer_reward_submit_notice_3)
        view.setNotice3Text(notice3)
    }

    interface JobOfferRewardSubmitView : BasePresenter.BaseView2 {
        fun initInputListener()
        fun setNotice1Text(text: CharSequence)
        fun setNotice2Text(text: CharSequence)
        fun setNotice3Text(text: CharSequence)
    }
}
