/*
 * Shows the empty state of the team list: a promotional banner set up at construction, and one of
 * two content layouts chosen in initialize. The layout choice depends on a client-config flag and
 * on whether recommended colleagues exist. Button clicks in either layout go to the
 * EmptyViewListener passed to initialize. The content buttons get click handlers only inside
 * initialize, so they do nothing until it is called, while the banner works from construction.
 */
package kr.co.lantadex.ui.teams.team.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import java.util.Date
import kr.co.lantadex.R
import kr.co.lantadex.binding.TeamListEmptyBinding
import kr.co.lantadex.data.entity.clientconfig.TeamCreateFunnelConfig
import kr.co.lantadex.data.entity.stack.Stack
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfig
import kr.co.lantadex.data.json.getDate
import kr.co.lantadex.third.RemoteConfigManager
import kr.co.lantadex.util.clientconfig.ClientConfigArgumentKey
import kr.co.lantadex.util.clientconfig.ClientConfigManager
import kr.co.lantadex.util.text.StringUtils

class TeamListEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: TeamListEmptyBinding
    /**
     * Stays null until initialize runs, and every click handler calls it with a safe call.
     */
    private var listener: EmptyViewListener? = null

    init {
        binding = TeamListEmptyBinding.inflate(LayoutInflater.from(context), this, true)
        // Runs during construction, before and independently of initialize, so the banner state
        // does not depend on the chosen layout.
        setupPromoBanner()
    }

    fun initialize(
        recommendColleagues: List<Stack>?,
        listener: EmptyViewListener
    ) {
        this.listener = listener

        // ClientConfig 기반 분기 처리
        val teamCreateFunnelConfig = ClientConfigManager.getConfig(
            ClientConfigArgumentKey.TEAM_CREATE_FUNNEL,
            TeamCreateFunnelConfig::class.java
        )
        
        // A missing config or a null flag both count as false.
        val withColleagues = teamCreateFunnelConfig?.withColleagues == true
        
        // The colleague layout is used only when the flag is true and the list has at least one
        // stack, so a true flag with an empty list still falls to the single-animation layout, the
        // same as the else branch.
        when {
            withColleagues && !recommendColleagues.isNullOrEmpty() -> {
                // ClientConfig가 true이고 추천 친구가 있는 경우
                initializeColleagueTypeView(recommendColleagues)
            }
            withColleagues -> {
                // ClientConfig가 true이지만 추천 친구가 없는 경우 (기본과 동일)
                setupSingleAnimationType()
            }
            else -> {
                // ClientConfig가 false인 경우 (기본)
                setupSingleAnimationType()
            }
        }
    }

    private fun setupPromoBanner() {
        val promoBanner = RemoteConfigManager.getConfig("tbPromoteBannerNewUsers")

        val jsonObject = RemoteConfigManager.getConfigJson("tbLaunchPromotionStartedAt")
        // The end date comes from the new_users_ended_at field of a separate JSON config.
        val promoteEndDate = jsonObject.asJsonObject.get("new_users_ended_at")
            .getDate()

        // The banner is shown only when its config is not empty and the end date is still later
        // than the current time; otherwise it is removed from layout.
        if (!promoBanner.isEmpty() && promoteEndDate.after(Date())) {
            binding.imgBannerEmpty.visibility = View.VISIBLE
            Glide.with(context)
                .load(promoBanner.img)
                .into(binding.imgBannerEmpty)

            binding.imgBannerEmpty.setOnClickListener { onPromoBannerClick(promoBanner,it) }
        } else {
            binding.imgBannerEmpty.visibility = View.GONE
        }
    }

    /**
     * The click delegates to the RemoteConfig's own action, using this view's context.
     */
    private fun onPromoBannerClick(promoBanner: RemoteConfig, view: View) {
        promoBanner.startAction(context)
    }

    /**
     * Shows the single layout and hides the colleague one. Its confirm passes no stacks, so the
     * listener receives the default null.
     */
    private fun setupSingleAnimationType() {
        // 1. 두 가지 타입 뷰 처리
        binding.viewWithSingleAnimationType.root.visibility = View.VISIBLE
        binding.viewWithColleagueType.root.visibility = View.GONE

        // 2. 버튼 스타일링
        binding.viewWithSingleAnimationType.txtSingleAnimationConfirm.type =
            com.dranotra.designsystem.component.boxbutton.Button.ButtonType.Solid(
                R.color.secondary100,
                R.color.disable
            )

        // 3. 클릭 이벤트 처리
        binding.viewWithSingleAnimationType.txtSingleAnimationConfirm.setOnClickListener {
            listener?.onClickConfirm()
        }

        binding.viewWithSingleAnimationType.txtSingleAnimationGuide.setOnClickListener {
            listener?.onClickGuide()
        }
    }

    /**
     * Expects a non-empty list, as initialize guarantees; only the first two stacks are displayed.
     */
    private fun initializeColleagueTypeView(colleagueStacks: List<Stack>) {
        // 1. 두 가지 타입 뷰 처리
        binding.viewWithSingleAnimationType.root.visibility = View.GONE
        binding.viewWithColleagueType.root.visibility = View.VISIBLE

        val firstColleague = colleagueStacks.firstOrNull()
        // getOrNull avoids an index error: with a one-item list, secondColleague is null, so the
        // second avatar is hidden and only one name appears.
        val secondColleague = colleagueStacks.getOrNull(1)

        // 2. 첫 번째 동료 설정
        firstColleague?.mainCard?.image?.avatar?.preview?.let { imageUrl ->
            binding.viewWithColleagueType.imgAvatarColleague1.visibility = View.VISIBLE
            Glide.with(context)
                .load(imageUrl)
                .into(binding.viewWithColleagueType.imgAvatarColleague1)
        } ?: run {
            binding.viewWithColleagueType.imgAvatarColleague1.visibility = View.GONE
        }

        // 3. 두 번째 동료 설정
        secondColleague?.mainCard?.image?.avatar?.preview?.let { imageUrl ->
            binding.viewWithColleagueType.imgAvatarColleague2.visibility = View.VISIBLE
            Glide.with(context)
                .load(imageUrl)
                .into(binding.viewWithColleagueType.imgAvatarColleague2)
        } ?: run {
            binding.viewWithColleagueType.imgAvatarColleague2.visibility = View.GONE
        }

        // 4. 타이틀 텍스트 설정 - 첫 번째, 두 번째 동료 이름 추출
        val colleagueNames = listOfNotNull(firstColleague, secondColleague)
            .joinToString(", ") { stack ->
                String.format(
                    resources.getString(R.string.team_list_empty_colleague_type_title_name),
                    StringUtils.ellipsis(stack.name, 5)
                )
            }
        binding.viewWithColleagueType.txtColleagueTitle.text = String.format(
            resources.getString(R.string.team_list_empty_colleague_type_title),
            colleagueNames
        )

        // 5. 버튼 스타일링
        binding.viewWithColleagueType.btnColleagueConfirm.type =
            com.dranotra.designsystem.component.boxbutton.Button.ButtonType.Solid(
                R.color.secondary100,
                R.color.disable
            )

        // 6. 클릭 이벤트 처리
        binding.viewWithColleagueType.btnColleagueConfirm.setOnClickListener {
            // Sends the whole list, not just the two shown, so with three recommendations all
            // three reach the listener.
            listener?.onClickConfirm(colleagueStacks)
        }
        binding.viewWithColleagueType.btnWithoutColleagueConfirm.setOnClickListener {
            listener?.onClickIgnoreRecommendation()
        }

        binding.viewWithColleagueType.btnColleagueGuide.setOnClickListener {
            listener?.onClickGuide()
        }
    }
}
