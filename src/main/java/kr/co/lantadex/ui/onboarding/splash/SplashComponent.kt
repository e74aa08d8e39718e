package kr.co.lantadex.ui.onboarding.splash

interface SplashComponent {
    /**
     * Only SplashActivity, the launcher, is injected through this component.
     */
    fun inject(activity: SplashActivity)
}
