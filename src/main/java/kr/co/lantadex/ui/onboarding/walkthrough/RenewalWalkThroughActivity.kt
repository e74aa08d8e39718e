/*
 * Runs the onboarding walkthrough screen: a horizontal pager of five intro pages with a tab
 * indicator, plus back, next, sign-up, sign-in and find-account buttons. The activity builds its
 * injection component, which supplies the presenter, and then hands control to that presenter. The
 * presenter calls back through the navigator methods here to style the screen, set up the pager,
 * show or hide buttons, fade pages and open the sign-up terms dialog, the sign-in method dialog or
 * the next activity. Button clicks and pager scroll offsets flow the other way, from here to the
 * presenter.
 */
package kr.co.lantadex.ui.onboarding.walkthrough

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kr.co.lantadex.R
import kr.co.lantadex.binding.WalkThroughBinding
import kr.co.lantadex.dagger.injection.InjectionApplication
import kr.co.lantadex.ui.base.BaseApplication
import kr.co.lantadex.ui.onboarding.signin.RenewalSignInActivity
import kr.co.lantadex.ui.onboarding.signup.RenewalSignupActivity
import kr.co.lantadex.util.intent.ActivityStarter

class RenewalWalkThroughActivity : AppCompatActivity(), WalkthroughPresenter.WalkthroughNavigator, SignUpTermsHost, SigninHost {
	/**
	 * Built when the field is initialised, so it reuses the activity's own fragment manager and
	 * lifecycle. Page fragments therefore live in supportFragmentManager, where findPageFragment
	 * looks for them.
	 */
	private val pagerAdapter = WalkThroughPagerAdapter(supportFragmentManager, lifecycle)
	lateinit var walkThroughComponent: WalkThroughComponent
	lateinit var presenter: WalkthroughPresenter

	override fun onCreate(savedInstanceState: Bundle?) {
		val baseApplication = applicationContext as BaseApplication
		// Injection runs before super.onCreate so that presenter is set before any lifecycle or
		// fragment-restore code touches it. The same component is kept to create the sign-up terms
		// subcomponent later.
		walkThroughComponent =
			baseApplication.injectorCreator
				.makeApplicationInjector((baseApplication as InjectionApplication))
				.applicationComponent
				.walkThroughComponent()
				.create(this)
		walkThroughComponent.inject(this)
		super.onCreate(savedInstanceState)
		binding = WalkThroughBinding.inflate(layoutInflater)
		setContentView(binding.root)
		// Runs only after setContentView has set binding, so navigator callbacks made from the
		// presenter's onCreate can use the views.
		presenter.onCreate()
	}

	override fun onStart() {
		super.onStart()
		presenter.onStart()
	}

	/**
	 * Lets the terms dialog build its component as a child of this activity's component, bound to
	 * the dialog's view.
	 */
	override fun getSignUpTermsComponent(view: SignUpTermsPresenter.SignUpTermsView): SignUpTermsComponent = walkThroughComponent
		.signUpTermsComponent()
		.create(view)

	override fun setBackgroundColor() {
		val uiMode = resources?.configuration?.uiMode
		// A null configuration counts as uiMode 0, which is not night mode, so it falls through to
		// the background200 branch.
		if ((uiMode?.and(Configuration.UI_MODE_NIGHT_MASK) ?: 0) == Configuration.UI_MODE_NIGHT_YES) {
			window.statusBarColor = ContextCompat.getColor(this, R.color.background100)
			binding.root.setBackgroundColor(ContextCompat.getColor(this, R.color.background100))
		} else {
			window.statusBarColor = ContextCompat.getColor(this, R.color.background200)
			binding.root.setBackgroundColor(ContextCompat.getColor(this, R.color.background200))
		}
	}

	override fun setViewpager() {
		binding.viewpager.run {
			adapter = pagerAdapter
			// With five pages the limit is 5, so every page stays created and its view stays
			// attached. This lets setSelectedViewAlpha find any page.
			offscreenPageLimit = pagerAdapter.itemCount
			orientation = ViewPager2.ORIENTATION_HORIZONTAL

			registerOnPageChangeCallback(
				object : ViewPager2.OnPageChangeCallback() {
					// Taken once when the callback is built: itemCount 5 gives lastIndex 4.
					val lastIndex = pagerAdapter.itemCount - 1
					override fun onPageSelected(position: Int) {
					}

					override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
						// Only scroll progress is forwarded. For example, halfway from page 3 to
						// page 4 gives position 3 and positionOffset 0.5, and the presenter
						// decides the fading and button state.
						presenter.onViewpagerScrolled(position, lastIndex, positionOffset)
					}
				})
		}
		// configureTab leaves each tab unchanged, so the indicator only mirrors page count and
		// selection.
		TabLayoutMediator(binding.indicator, binding.viewpager, this::configureTab).attach()
	}

	override fun setListener() {
		binding.btnWalkthroughSignup.setOnClickListener(::onSignUpClick)
		binding.btnWalkthroughSignin.setOnClickListener(::onSignInClick)
		binding.btnBack.setOnClickListener(::onBackClick)
		binding.btnNext.setOnClickListener(::onNextButtonClick)
		binding.btnFindAccount.setOnClickListener(::onFindAccountClick)
	}

	override fun onDestroyView() {
	}

	private fun onSignUpClick(view: View) {
		presenter.onClickSignUpButton()
	}

	private fun onSignInClick(view: View) {
		presenter.onClickSignInButton()
	}

	private fun onBackClick(view: View) {
		// The current page index is passed so the presenter can work out the target page itself
		// and move there through setViewpagerItem.
		presenter.onClickBackButton(binding.viewpager.currentItem)
	}

	private fun onNextButtonClick(view: View) {
		presenter.onClickNextButton(binding.viewpager.currentItem)
	}

	private fun onFindAccountClick(view: View) {
		presenter.onClickFindAccount()
	}

	override fun setBackButtonVisible(visible: Boolean) {
		binding.btnBack.visibility = if (visible) View.VISIBLE else View.GONE
	}

	override fun setNextButtonVisible(visible: Boolean) {
		binding.btnNext.visibility = if (visible) View.VISIBLE else View.GONE
	}

	override fun setSelectedViewAlpha(position: Int, alpha: Float) {
		// With the adapter's default ids, position 2 looks up tag "f2". The call does nothing if
		// that fragment or its view does not exist yet.
		findPageFragment(pagerAdapter, position)?.view?.alpha = alpha
	}

	override fun setViewpagerItem(position: Int) {
		binding.viewpager.setCurrentItem(position)
	}

	override fun onNextClick(checkStatus: SignUpTermsPresenter.SignUpTermsCheckStatus) {
		presenter.onClickSignUpDialogNextButton(checkStatus)
	}

	override fun showSignupTermsDialog() {
		SignUpTermsDialog().show(supportFragmentManager, SignUpTermsDialog::class.java.name)
	}

	override fun goToSignInPage() {
		SigninMethodSelectDialog().show(supportFragmentManager, SigninMethodSelectDialog::class.java.name)
	}

	override fun goToSignUpCodeValidationPage(checkStatus: SignUpTermsPresenter.SignUpTermsCheckStatus) {
		// Only the privacy-duration and marketing consent flags from the terms dialog are passed
		// on to the sign-up activity.
		ActivityStarter.startActivity(
			this,
			RenewalSignupActivity.getIntent(
				this,
				checkStatus.checkPrivacyDuration,
				checkStatus.checkMarketing
			)
		)
	}

	override fun goToSigninPage(name: String?) {
		RenewalSignInActivity.start(this, name)
	}

	// FragmentStateAdapter tags its page fragments with "f" followed by the item id
	private fun findPageFragment(adapter: WalkThroughPagerAdapter, position: Int): Fragment? =
		supportFragmentManager.findFragmentByTag("f" + adapter.getItemId(position))

	private fun configureTab(tab: TabLayout.Tab, position: Int) {
	}

	class WalkThroughPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
		FragmentStateAdapter(fm, lifecycle) {
		/**
		 * Each entry holds a main text, a sub text and an image resource, in page order. The list
		 * size sets itemCount and the index sets the page position.
		 */
		private val pages: List<Triple<Int, Int, Int>> =
			listOf(
				Triple(
					R.string.walkthrough_welcome_page_main_text,
					R.string.walkthrough_welcome_page_sub_text,
					R.drawable.image_onboarding_slogan
				),
				Triple(
					R.string.walkthrough_career_page_main_text,
					R.string.walkthrough_career_page_sub_text,
					R.drawable.image_onboarding_profile
				),
				Triple(
					R.string.walkthrough_card_page_main_text,
					R.string.walkthrough_card_page_sub_text,
					R.drawable.image_onboarding_cardbook
				),
				Triple(
					R.string.walkthrough_community_page_main_text,
					R.string.walkthrough_community_page_sub_text,
					R.drawable.image_onboarding_commu
				),
				Triple(
					R.string.walkthrough_now_page_main_text,
					R.string.walkthrough_now_page_sub_text,
					R.drawable.image_onboarding_now
				)
			)

		override fun getItemCount(): Int = pages.size

		override fun createFragment(position: Int): Fragment {
			// position is always in 0 until pages.size, because ViewPager2 only asks for positions
			// below getItemCount.
			val (mainText, subText, imageRes) = pages[position]
			return IntroFragment.newInstance(mainText, subText, imageRes)
		}
	}

	private lateinit var binding: WalkThroughBinding
}
