/*
 * Casts the activity to MainView; an activity that does not implement it throws
 * ClassCastException.
 */
package kr.co.lantadex.di.ui

import android.app.Activity
import kr.co.lantadex.ui.main.MainPresenter

object MainActivityModule {

    fun provideMainActivity(activity: Activity): MainPresenter.MainView = activity as MainPresenter.MainView
}
