/*
 * Runs the community "my page" settings screen as a passive view for CommunitySettingPresenter.
 * The launching Intent carries a parcelable Argument holding a list of Community objects. onCreate
 * hands that list to the presenter, or finishes the screen at once if the Argument is missing.
 * initViews labels the eleven menu rows, and initListeners forwards each row's throttled click to
 * a matching presenter method. The presenter calls back through the view interface to show counts
 * and a dialog, start other screens, or set this screen's result. ExpertProfile changes from
 * subscribeResult and activity results from onActivityResult are also routed back to the
 * presenter.
 */
package kr.co.lantadex.ui.community.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.dranotra.designsystem.component.listmenu.ListMenuItem
import com.lantadex.util.throttleClick
import javax.inject.Inject
import kr.co.lantadex.R
import kr.co.lantadex.binding.MyPageBinding
import kr.co.lantadex.data.analytics.EntryPointHolder
import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.log.community.CommunityLocationPayload
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.common.WebViewArgument
import kr.co.lantadex.ui.community.nickname.CommunitySetNicknameActivity
import kr.co.lantadex.ui.community.profile.job.CommunityEditJobCategoryActivity
import kr.co.lantadex.ui.community.profile.job.CommunityProfileSearchJobCategoryActivity
import kr.co.lantadex.ui.community.profile.register.CommunityProfileRegisterActivity
import kr.co.lantadex.ui.community.ranking.CommunityRankingListActivity
import kr.co.lantadex.ui.community.setting.mypage.CommunityContentVisibilitySettingActivity
import kr.co.lantadex.ui.community.setting.mypage.CommunityMyCommentListActivity
import kr.co.lantadex.ui.community.setting.mypage.CommunityMyPostListActivity
import kr.co.lantadex.ui.community.setting.mypage.CommunityMyReactedCommentListActivity
import kr.co.lantadex.ui.community.setting.mypage.CommunityMyReactedPostListActivity
import kr.co.lantadex.ui.myprofile.MyProfileActivity
import kr.co.lantadex.ui.myprofile.MyProfileTab
import kr.co.lantadex.ui.settings.noti.SettingsNotiActivity
import kr.co.lantadex.ui.settings.noti.community.SettingsNotiCommunityActivity
import kr.co.lantadex.util.AppDialog
import kr.co.lantadex.util.intent.ActivityStarter
import kr.co.lantadex.util.web.WebViewNavigator

class CommunityMyPageActivity : BaseActivity(), CommunitySettingPresenter.CommunitySettingView {

    companion object {
        /**
         * Extra key shared by newIntent, which stores the Argument, and onCreate, which reads it
         * back; both must use this same constant.
         */
        private const val COMMUNITY_MY_PAGE_INTENT_KEY = "COMMUNITY_MY_PAGE_INTENT_KEY"
        fun newIntent(context: Context, communities: List<Community>): Intent {
            return Intent(context, CommunityMyPageActivity::class.java)
                .putExtra(COMMUNITY_MY_PAGE_INTENT_KEY, Argument(communities))
        }
    }

    /**
     * Parcel layout is an int count followed by each Community's own parcel data, back to back.
     * For two communities A and B it writes 2, then A's fields, then B's fields, and
     * createFromParcel must read in exactly that order.
     */
    data class Argument(val communities: List<Community>) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The count goes first because the Community records have no separators; it is the
            // only way the reader knows how many records follow.
            parcel.writeInt(communities.size)
            communities.forEach { it.writeToParcel(parcel, flags) }
        }

        override fun describeContents(): Int = 0

        /**
         * Naming the companion CREATOR exposes it as the static CREATOR field that the Android
         * Parcelable mechanism looks up on the class.
         */
        companion object CREATOR : Parcelable.Creator<Argument> {
            override fun createFromParcel(parcel: Parcel) = Argument(
                mutableListOf<Community>().apply {
                    // Reads the count, then calls Community.CREATOR that many times; each call
                    // consumes what the matching writeToParcel wrote, so the stream stays aligned.
                    // A count of 0 yields an empty list.
                    repeat(parcel.readInt()) {
                        add(Community.CREATOR.createFromParcel(parcel))
                    }
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<Argument>(size)
        }
    }

    /**
     * Assigned in onCreate before setContentView; reading it earlier throws, as with any unset
     * lateinit property.
     */
    private lateinit var binding: MyPageBinding

    /**
     * Injected field; onCreate calls it directly, so injection must be complete by then.
     */
    @Inject
    lateinit var presenter: CommunitySettingPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MyPageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Inside with, this is the nullable Argument. A missing extra finishes the screen and
        // returns before the presenter is touched, and communities then resolves against the
        // non-null Argument.
        with (intent.getParcelableExtra<Argument>(COMMUNITY_MY_PAGE_INTENT_KEY)) {
            if (this == null) {
                finish()
                return
            }
            presenter.onCreate(communities)
        }
    }

    /**
     * Every row starts with a title and a plain arrow; showMyPostCount and showMyCommentCount
     * later replace the right side of two rows with a count.
     */
    override fun initViews() {
        with(binding) {
            btnEditJobCategory.setArgument(
                ListMenuItem.LeftArgument.Title(getString(R.string.community_settings_edit_job_category)),
                ListMenuItem.RightArgument.Arrow
            )
            btnNickname.setArgument(
                ListMenuItem.LeftArgument.Title(getString(R.string.community_settings_nickname)),
                ListMenuItem.RightArgument.Arrow
            )
            btnProfile.setArgument(
                ListMenuItem.LeftArgument.Title(getString(R.string.community_settings_my_profile)),
                ListMenuItem.RightArgument.Arrow,
            )
            btnRankingList.setArgument(
                ListMenuItem.LeftArgument.Title(getString(R.string.community_setting_ranking_boards)),
                ListMenuItem.RightArgument.Arrow,
            )
            btnMyPostList.setArgument(
                ListMenuItem.LeftArgument.Title(getString(R.string.community_setting_my_posts)),
                ListMenuItem.RightArgument.Arrow,
            )
            btnMyCommentList.setArgument(
                ListMenuItem.LeftArgument.Title(getString(R.string.community_setting_my_comments)),
                ListMenuItem.RightArgument.Arrow,
            )
            btnMyReactedPostList.setArgument(
                ListMenuItem.LeftArgument.Title(getString(R.string.community_setting_my_react_posts)),
                ListMenuItem.RightArgument.Arrow,
            )
            btnMyReactedCommentList.setArgument(
                ListMenuItem.LeftArgument.Title(getString(R.string.community_setting_my_react_comments)),
                ListMenuItem.RightArgument.Arrow,
            )
            btnContentVisibilitySetting.setArgument(
                ListMenuItem.LeftArgument.Title(getString(R.string.community_content_visibility)),
                ListMenuItem.RightArgument.Arrow,
            )
            btnNotification.setArgument(
                ListMenuItem.LeftArgument.Title(getString(R.string.settings_noti_community_setting)),
                ListMenuItem.RightArgument.Arrow,
            )
            btnEtiquette.setArgument(
                ListMenuItem.LeftArgument.Title(getString(R.string.community_etiquette)),
                ListMenuItem.RightArgument.Arrow,
            )
        }
    }

    override fun initEvent() {
        // Branch order matters: deleted is checked before added and added before updated, so only
        // the first true check reaches the presenter. A result for which none is true is ignored.
        subscribeResult(ExpertProfile::class.java) { result ->
            val profile = result.data
            when {
                result.deleted() -> presenter.profileDeleted(profile)
                result.added() -> presenter.onProfileAdded(profile)
                result.updated() -> presenter.onProfileUpdated(profile)
            }
        }
    }

    /**
     * The back arrow in the app bar calls onBack, the same path as the screen's own back handling.
     */
    override fun initToolbar(title: String) {
        with (binding.appBar) {
            title(title)
                .showBorder(true)
                .navigationIcon(R.drawable.icon_arrow_left_m)
                .onNavigate { onBack() }
        }
    }

    /**
     * The rows only report taps through throttleClick; which screen, dialog or web page follows is
     * decided by the presenter through the view callbacks below.
     */
    override fun initListeners() {
        with(binding) {
            btnProfile.throttleClick { presenter.onClickProfileButton() }
            btnEditJobCategory.throttleClick { presenter.onClickEditJobCategory() }
            btnNickname.throttleClick { presenter.onClickNicknameButton() }
            btnNotification.throttleClick { presenter.onClickNotificationButton() }
            btnRankingList.throttleClick {
                presenter.onClickRankingList()
            }
            btnMyPostList.throttleClick {
                presenter.onClickMyPostList()
            }

            btnMyCommentList.throttleClick {
                presenter.onClickMyCommentList()
            }

            btnMyReactedPostList.throttleClick {
                presenter.onClickMyReactedPostList()
            }

            btnMyReactedCommentList.throttleClick {
                presenter.onClickMyReactedCommentList()
            }

            btnEtiquette.throttleClick { presenter.onClickEtiquette() }
            btnContentVisibilitySetting.throttleClick {
                presenter.onClickContentVisibilitySetting()
            }
        }
    }

    /**
     * Only the right side is passed, as a named argument; the count is turned into text with
     * toString, so 12 shows as "12" beside the arrow.
     */
    override fun showMyPostCount(count: Int) {
        binding.btnMyPostList.setArgument(
            rightArgument = ListMenuItem.RightArgument.ArrowWithText(count.toString())
        )
    }

    override fun showMyCommentCount(count: Int) {
        binding.btnMyCommentList.setArgument(
            rightArgument = ListMenuItem.RightArgument.ArrowWithText(count.toString())
        )
    }

    /**
     * The four list screens receive the communities list the presenter passes back, not the Intent
     * extra, and are started from appContext through ActivityStarter.
     */
    override fun startMyPostList(communities: List<Community>) {
        ActivityStarter.startActivity(
            appContext,
            CommunityMyPostListActivity.newIntent(appContext, communities)
        )
    }

    override fun startMyCommentList(communities: List<Community>) {
        ActivityStarter.startActivity(
            appContext,
            CommunityMyCommentListActivity.newIntent(appContext, communities)
        )
    }

    override fun startMyReactedPostList(communities: List<Community>) {
        ActivityStarter.startActivity(
            appContext,
            CommunityMyReactedPostListActivity.newIntent(appContext, communities)
        )
    }

    override fun startMyReactedCommentList(communities: List<Community>) {
        ActivityStarter.startActivity(
            appContext,
            CommunityMyReactedCommentListActivity.newIntent(appContext, communities)
        )
    }

    /**
     * Only the positive button calls the presenter; the negative close button has no listener set
     * here, so it just dismisses.
     */
    override fun showProfileRegisterInduceDialog() {
        showDialog(
            AppDialog.DialogBuilder(appContext)
                .setMessage(R.string.community_profile_register_induce_dialog_title)
                .setPositiveButtonText(R.string.community_profile_register)
                .setPositiveButtonListener {
                    presenter.onClickPositiveFromProfileRegisterInduce()
                }
                .setNegativeEnabled(true)
                .setNegativeButtonText(R.string.word_close)
                .build()
        )
    }


    /**
     * The presenter's location payloads travel to the register screen wrapped in
     * CompleteLogArgument inside its Argument.
     */
    override fun goToProfileRegisterActivity(payloads: List<CommunityLocationPayload>) {
        ActivityStarter.startActivity(
            appContext,
            CommunityProfileRegisterActivity.newIntent(
                appContext,
                CommunityProfileRegisterActivity.Argument(
                    completeLogArgument = CommunityProfileRegisterActivity.CompleteLogArgument(payloads = payloads),
                ),
            )
        )
    }

    /**
     * Started from compatibleHost instead of appContext so the result returns to this activity's
     * onActivityResult, which passes the request code on to the presenter.
     */
    override fun goToCommunityEditJobCategoryActivity() {
        // 8010: request code for editing the job category
        ActivityStarter.startActivityForResult(
            compatibleHost,
            CommunityEditJobCategoryActivity.newIntent(appContext),
            8010,
        )
    }

    /**
     * The request code and log label both come from the presenter; its result also comes back
     * through onActivityResult.
     */
    override fun goToSearchJobCategoryActivity(requestCode: Int, logLabel: String) {
        ActivityStarter.startActivityForResult(
            compatibleHost,
            CommunityProfileSearchJobCategoryActivity.newIntent(appContext, null, logLabel = logLabel),
            requestCode
        )
    }

    override fun startSetNickname() {
        ActivityStarter.startActivity(appContext, CommunitySetNicknameActivity.newIntent(appContext))
    }

    override fun startSettingsNotiCommunityActivity() {
        ActivityStarter.startActivity(appContext, Intent(appContext, SettingsNotiCommunityActivity::class.java))
    }

    override fun startSettingsNotiActivity() {
        ActivityStarter.startActivity(appContext, Intent(appContext, SettingsNotiActivity::class.java))
    }

    /**
     * EntryPointHolder.point is set before the start so the profile screen can read the entry
     * point; the screen opens on the EXPERT_PROFILE tab.
     */
    override fun startMyProfile(profile: ExpertProfile) {
        EntryPointHolder.point = "community"
        ActivityStarter.startActivity(
            appContext,
            MyProfileActivity.newIntent(appContext, MyProfileTab.EXPERT_PROFILE)
        )
    }

    override fun goToCommunityContentVisibilitySettingActivity() {
        ActivityStarter.startActivity(appContext, CommunityContentVisibilitySettingActivity.newIntent(appContext))
    }

    /**
     * The presenter builds the whole WebViewArgument; this view only passes it to
     * WebViewNavigator.
     */
    override fun goToWebViewNavigator(argument: WebViewArgument) {
        WebViewNavigator.navigate(appContext, argument)
    }

    override fun goToCommunityRankingListActivity() {
        ActivityStarter.startActivity(appContext, CommunityRankingListActivity.newIntent(appContext))
    }

    /**
     * This Boolean overload is a view callback, while the call below goes to the platform
     * setResult(Int, Intent). It uses the same key that onActivityResult reads from returning
     * screens.
     */
    override fun setResult(isUpdatedJobCategory: Boolean) {
        val resultIntent = Intent().putExtra("JOB_CATEGORY_UPDATED_INTENT_KEY", isUpdatedJobCategory)
        setResult(Activity.RESULT_OK, resultIntent)
    }

    /**
     * With no data Intent, jobCategoryId is null and isProfileUpdate is false. With data but a
     * missing extra, they become 0L and false. For example, a cancelled screen that sets no result
     * reaches the presenter as (requestCode, resultCode, null, false).
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.onActivityResult(
            requestCode = requestCode,
            resultCode = resultCode,
            jobCategoryId = data?.getLongExtra("JOB_CATEGORY_ID_KEY", 0L),
            isProfileUpdate = data?.getBooleanExtra("JOB_CATEGORY_UPDATED_INTENT_KEY", false) ?: false,
        )
    }
}
