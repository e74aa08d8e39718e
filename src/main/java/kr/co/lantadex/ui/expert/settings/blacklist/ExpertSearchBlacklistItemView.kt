/*
 * A row view for either a blacklisted company or a career entry. Both bind paths set the name and
 * then look up the industry name through RxThreadUtils. When the lookup returns, the info line is
 * set to the industry name joined with the owner.
 */
package kr.co.lantadex.ui.expert.settings.blacklist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import kr.co.lantadex.binding.ExpertSearchBlacklistItemBinding
import kr.co.lantadex.data.downloader.ExpertProfileStore
import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.data.entity.expert.SearchBlackListItem
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.util.RxThreadUtils
import rx.functions.Func0

class ExpertSearchBlacklistItemView : BaseView {

    interface DeleteListener {
        fun onClickDelete(blackListItem: SearchBlackListItem)
    }

    private val binding: ExpertSearchBlacklistItemBinding = ExpertSearchBlacklistItemBinding
            .inflate(LayoutInflater.from(context), this, true)

    private val listener: DeleteListener?

    constructor(context: Context, listener: DeleteListener? = null) : super(context) {
        this.listener = listener
    }

    fun bindBlackListItem(blackListItem: SearchBlackListItem) {
        blackListItem.company.apply {
            binding.txtName.text = name
            // The tap passes the whole item back; with no listener the tap does nothing.
            binding.btnDelete.setOnClickListener { listener?.onClickDelete(blackListItem) }

            loadIndustryInfo(industryId, owner)
        }
    }

    fun bindCareerItem(career: Career) {
        binding.run {
            txtName.text = career.company
            // Career rows hide delete and pass a null owner, so only the industry name is shown.
            btnDelete.visibility = View.GONE
        }

        loadIndustryInfo(career.industryId, null)
    }

    /**
     * listOfNotNull drops missing parts: industry "X" with a null owner gives just "X", and both
     * null gives empty text. A failed lookup is printed and leaves the text unchanged.
     */
    private fun loadIndustryInfo(industryId: Long?, owner: String?) {
        RxThreadUtils.runOnIOThreadObservable(Func0 {
            ExpertProfileStore.getIndustryName(industryId)
        }).subscribe({
            binding.txtInfo.text =
                    listOfNotNull(it, owner).joinToString(separator = " | 대표 : ")
        }, Throwable::printStackTrace)
    }
}
