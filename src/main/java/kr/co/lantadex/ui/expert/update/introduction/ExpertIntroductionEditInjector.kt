/*
 * Declares an inject entry point taking an ExpertIntroductionEditActivity.
 */
package kr.co.lantadex.ui.expert.update.introduction

interface ExpertIntroductionEditInjector {
    fun inject(activity: ExpertIntroductionEditActivity)
}
