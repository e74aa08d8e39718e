/*
 * Bottom sheet that offers two lookups for a company: a Naver web search by name and a NICE
 * business-info page by code, each opened in a web view. setCompany must be called first. It
 * stores the name and code, sets whether the NICE box can be used, and binds throttled click
 * handlers. Each handler logs an analytics event before navigating, and does nothing if its value
 * is still null.
 */
package kr.co.lantadex.ui.cards.stack.detail

import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.lantadex.util.throttleClick
import kr.co.lantadex.R
import kr.co.lantadex.data.helper.logging.AnalyticsLogger
import kr.co.lantadex.data.helper.stack.CardHelper
import kr.co.lantadex.binding.ViewSearchCompanyInfoBottomSheetBinding
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.util.text.StringUtils
import kr.co.lantadex.util.web.WebViewNavigator

class SearchCompanyInfoBottomSheet(context: Context) : BaseView(context) {

    private val binding = ViewSearchCompanyInfoBottomSheetBinding.inflate(LayoutInflater.from(context), this, true)

    lateinit var cardHelper: CardHelper

    /**
     * Analytics labels passed to AnalyticsLogger.log under the card category.
     */
    private val companyInfoEvent = "companyInfo"
    private val naverEvent = "naver"
    private val niceEvent = "niceBizInfo"

    private var companyName :String? = null
    private var niceBizCode :String? = null


    fun setCompany(companyName: String, niceBizCode: String?) {
        this.companyName = companyName
        this.niceBizCode = niceBizCode
        refreshNiceBizInfo()
        bindClickListeners()
    }

    private fun refreshNiceBizInfo() {
        // Resets to disabled first, so a later call without a code undoes an earlier enable; for
        // example, a null or empty code leaves the box disabled.
        disableNiceBizInfo()
        if (!niceBizCode.isNullOrEmpty()) {
            enableNiceBizInfo()
        }
    }

    private fun bindClickListeners() {
        // Clicks are throttled and registered against the inherited subscription.
        binding.boxNaver.throttleClick(subscription) {
            openNaverSearch()
        }
        binding.boxNiceBizInfo.throttleClick(subscription) {
            openNiceBizInfo()
        }
    }

    private fun openNaverSearch() {
        val cpnName = this.companyName ?: return
        AnalyticsLogger.log("card", companyInfoEvent, naverEvent)
        val encodedCpnName = StringUtils.encodeUTF8(cpnName)
        WebViewNavigator.load(context, "http://search.naver.com/search.naver?query=${encodedCpnName}")
    }

    private fun openNiceBizInfo() {
        val niceCode = this.niceBizCode ?: return
        AnalyticsLogger.log("card", companyInfoEvent, niceEvent)
        WebViewNavigator.load(context,
                "https://m.nicebizinfo.com/ep/EP0100M002GE.nice?" +
                        "kiscode=${niceCode}&siteid=YOUR_SITE_ID")
    }

    private fun enableNiceBizInfo() {
        // Clickability, icon and text colour together mark the box as usable; disableNiceBizInfo
        // reverses all three.
        binding.boxNiceBizInfo.isClickable = true
        binding.imgNiceBizInfo.setImageResource(R.drawable.ico_nice_enable)
        binding.tvNiceBizInfo.setTextColor(ContextCompat.getColor(context, R.color.contents100))
    }

    private fun disableNiceBizInfo() {
        binding.boxNiceBizInfo.isClickable = false
        binding.imgNiceBizInfo.setImageResource(R.drawable.ico_nice_disable)
        binding.tvNiceBizInfo.setTextColor(ContextCompat.getColor(context, R.color.contents200))
    }
}
