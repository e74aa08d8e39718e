/*
 * Casts the fragment to HomeView; a fragment that does not implement it throws ClassCastException.
 */
package kr.co.lantadex.di.ui

import androidx.fragment.app.Fragment
import kr.co.lantadex.ui.home.HomePresenter

class HomeFragmentModule {

    fun provideHomeFragment(fragment: Fragment): HomePresenter.HomeView = fragment as HomePresenter.HomeView
}
