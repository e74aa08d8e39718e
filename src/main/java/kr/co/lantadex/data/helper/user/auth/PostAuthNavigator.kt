/*
 * Routes the user to the next screen after a login or sign-up. It first asks
 * IsHomeAvailableUseCase whether home is usable, stores the result and the chosen tab in
 * MainTabStore, and then picks one screen: the pending install deep link, profile creation, or
 * MainActivity. Pending deep-link state comes from InstallParams.deepLink, which handleDeepLink
 * clears once it is used. Invitation and greeting links also leave the activity and a flag in
 * ArgumentStore, and they keep the calling activity open instead of finishing its task.
 */
package kr.co.lantadex.data.helper.user.auth

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.TaskStackBuilder
import kr.co.lantadex.common.constant.IntentKeyConstant
import kr.co.lantadex.data.analytics.EntryPointHolder
import kr.co.lantadex.data.entity.third.InstallParams
import kr.co.lantadex.data.helper.HandshakeHelper
import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.domain.usecase.home.IsHomeAvailableUseCase
import kr.co.lantadex.ui.common.ArgumentStore
import kr.co.lantadex.ui.main.MainActivity
import kr.co.lantadex.ui.main.MainTab
import kr.co.lantadex.ui.main.MainTabStore
import kr.co.lantadex.ui.onboarding.signup.profile.create.CreateProfileAfterSignUpActivity
import kr.co.lantadex.util.DeepLinkUtil
import kr.co.lantadex.util.clientconfig.ClientConfigManager
import kr.co.lantadex.util.intent.ActivityStarter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 로그인/회원가입 성공 후 네비게이션을 처리하는 단일 진입점
 */
class PostAuthNavigator(
    val statusHelper: HandshakeHelper,
    private val checkHomeUsableUseCase: IsHomeAvailableUseCase
) {

    fun showNextActivityAfterLogin(
        context: Context,
        activity: AppCompatActivity
    ) {
        navigateAfterCheck(context, activity, false)
    }

    fun showNextActivityAfterSignUp(
        context: Context,
        activity: AppCompatActivity
    ) {
        navigateAfterCheck(context, activity, true)
    }

    private fun navigateAfterCheck(
        context: Context,
        activity: AppCompatActivity,
        isSignUp: Boolean
    ) {
        // The result arrives on the main thread. Both the success and error branches set
        // MainTabStore before launchNextScreen, so the next screen always finds a tab. A failed
        // check counts as home not used.
        checkHomeUsableUseCase()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ hasUsedHome ->
                MainTabStore.isHomeUsed = hasUsedHome

                // For example, true selects HOME and false selects CARD_BOOK.
                val targetTab = if (hasUsedHome) MainTab.HOME else MainTab.CARD_BOOK
                MainTabStore.currentTab = targetTab

                launchNextScreen(context, activity, isSignUp)
            }, { error ->
                MainTabStore.isHomeUsed = false
                MainTabStore.currentTab = MainTab.CARD_BOOK
                launchNextScreen(context, activity, isSignUp)
            })
    }

    private fun launchNextScreen(
        context: Context,
        activity: AppCompatActivity,
        isSignUp: Boolean
    ): Boolean {
        // Config initialization runs in the background and is not awaited. Navigation continues at
        // once, and any error is only printed.
        Observable.fromCallable { ClientConfigManager.initialize() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { it.printStackTrace() })

        // This must be read before handleDeepLink, because that call sets InstallParams.deepLink
        // to null and both checks would then return false.
        val hasInvitationOrGreeting = hasDeepLink()

        if (hasInvitationOrGreeting) {
            // The activity and the invitation flag are left in ArgumentStore for later readers.
            // This is why the activity is not finished below when such a link exists.
            ArgumentStore.put(
                IntentKeyConstant.INTENT_ARGUMENT_ACTIVITY_KEY.name,
                activity
            )
            ArgumentStore.put(
                IntentKeyConstant.INTENT_ARGUMENT_INVITATION_KEY.name,
                true
            )
        }

        // On sign-up the deep link is never opened here and stays in InstallParams.
        val handledDeeplink =
            if (isSignUp) false
            else handleDeepLink(context)

        val promotion = SessionPreferences.PROMOTION_INFO()
        val hasPromotionInfo = promotion != null

        // When a deep link opened its own task stack, the only other work is a handshake whose
        // errors are printed. No further screen is started.
        if (handledDeeplink) {
            statusHelper.handshake(false)
                .subscribe({ }, { it.printStackTrace() })
        } else {
            // Profile creation is shown only for a sign-up with no invitation or greeting link and
            // no saved promotion. For example, a sign-up with promotion info goes to MainActivity
            // instead.
            if (isSignUp && !hasInvitationOrGreeting && !hasPromotionInfo) {
                ActivityStarter.startActivity(
                    context,
                    CreateProfileAfterSignUpActivity.newIntent(context)
                )
            } else {
                EntryPointHolder.clear()
                startMainActivity(context, isSignUp)
            }
        }

        // finishAffinity finishes this activity and the activities below it with the same
        // affinity, so Back cannot return to the auth screens.
        if (!hasInvitationOrGreeting) {
            ActivityCompat.finishAffinity(activity)
        }

        return handledDeeplink
    }

    /**
     * The extra tells MainActivity whether it came from sign-up ("FROM_SIGNUP") or sign-in
     * ("FROM_SIGNIN").
     */
    private fun startMainActivity(context: Context, isSignUp: Boolean) {
        ActivityStarter.startActivity(
            context,
            Intent(context, MainActivity::class.java)
                .putExtra(
                    "FROM_KEY",
                    if (isSignUp) "FROM_SIGNUP" else "FROM_SIGNIN"
                )
        )
    }

    private fun hasDeepLink(): Boolean {
        return isInvitationLink() || isGreetingLink()
    }

    private fun isInvitationLink(): Boolean {
        // If no deep link is stored, the result is false.
        val deepLink = InstallParams.deepLink ?: return false
        return DeepLinkUtil.isInvitationHost(deepLink)
    }

    private fun isGreetingLink(): Boolean {
        val deepLink = InstallParams.deepLink ?: return false
        return DeepLinkUtil.isGreetingHost(deepLink)
    }

    /**
     * Returns false, leaving the deep link stored, when there is no link or DeepLinkUtil builds no
     * intent. On success it clears the link so it cannot be opened twice, then starts the intent
     * together with its parent stack.
     */
    private fun handleDeepLink(context: Context): Boolean {
        val deepLink = InstallParams.deepLink ?: return false
        val intent = DeepLinkUtil.getIntent(context, deepLink) ?: return false

        InstallParams.deepLink = null
        EntryPointHolder.clear()

        TaskStackBuilder.create(context)
            .addNextIntentWithParentStack(ActivityStarter.addNoUserAction(intent))
            .startActivities()
        return true
    }
}
