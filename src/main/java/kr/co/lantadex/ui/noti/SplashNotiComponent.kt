/*
 * Declares one inject method taking a SplashNotiActivity, an entry point for dependency injection.
 */
package kr.co.lantadex.ui.noti

interface SplashNotiComponent {
    fun inject(activity: SplashNotiActivity)
}
