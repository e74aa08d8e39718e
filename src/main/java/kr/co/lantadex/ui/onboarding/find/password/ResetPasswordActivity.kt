/*
 * Hosts the password reset flow in one fragment container. It moves from email input to method
 * selection to code confirmation, and it returns the email to the caller. Its injection component
 * is built before super.onCreate, so it is ready when restored fragments ask for it through
 * provideRenewalResetPasswordComponent. Each step is added to the back stack. When back empties
 * the container, the activity finishes. The progress bar is shown and hidden through showLoading
 * and dismissLoading.
 */
package kr.co.lantadex.ui.onboarding.find.password

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.user.User
import kr.co.lantadex.binding.FragmentFrameBinding
import kr.co.lantadex.ui.base.BaseApplication

class ResetPasswordActivity : AppCompatActivity(), FindPasswordView {

    /**
     * Assigned at the start of onCreate, and returned to fragments by
     * provideRenewalResetPasswordComponent.
     */
    lateinit var renewalResetPasswordComponent: ResetPasswordComponent

    private lateinit var binding: FragmentFrameBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        val baseApplication = applicationContext as BaseApplication
        val applicationInjector =
            baseApplication.injectorCreator.makeApplicationInjector(baseApplication)
        // This runs before super.onCreate, because super.onCreate may recreate saved fragments
        // that need this component.
        renewalResetPasswordComponent = applicationInjector.applicationComponent
            .renewalResetPasswordComponent()
            .create()
            .apply { inject(this@ResetPasswordActivity) }
        super.onCreate(savedInstanceState)
        binding = FragmentFrameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The first fragment is added only on a fresh start. After recreation the fragment manager
        // restores the back stack, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            // Even the first step goes on the back stack. Pressing back on it pops it, leaves no
            // fragments, and lets finishIfNoFragments close the activity.
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.box_fragment,
                    ResetPasswordEmailInputFragment.newInstance(),
                    ResetPasswordEmailInputFragment::class.java.name
                ).addToBackStack(null).commit()
        }
    }

    override fun provideRenewalResetPasswordComponent(): ResetPasswordComponent {
        return renewalResetPasswordComponent
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Without this check, backing out of the first step would leave an empty frame on screen.
        finishIfNoFragments()
    }

    private fun finishIfNoFragments() {
        if (supportFragmentManager.fragments.isEmpty()) {
            finish()
        }
    }

    private fun onToolbarIconClick(view: View) {
        onBackPressed()
    }

    /**
     * Fragments pass in their toolbar so that its icon acts as the back button.
     */
    override fun setToolbar(toolbar: Toolbar) {
        toolbar.findViewById<View>(R.id.toolbar_icon).setOnClickListener {
            onToolbarIconClick(it)
        }
    }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun dismissLoading() {
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Adding this step to the back stack lets back return to email input.
     */
    override fun onEmailCheckSuccess(user: User) {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.box_fragment,
                ResetPasswordMethodSelectFragment.newInstance(user),
                ResetPasswordMethodSelectFragment::class.java.name
            ).addToBackStack(null).commit()
    }

    /**
     * The confirm step receives the email, channel and remember values unchanged.
     */
    override fun onRequestAuthCode(email: String, channel: String, remember: Int) {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.box_fragment,
                ResetPasswordConfirmFragment.newInstance(email, channel, remember),
                ResetPasswordConfirmFragment::class.java.name
            ).addToBackStack(null).commit()
    }

    /**
     * The email may be null. The caller gets RESULT_OK and reads the email under
     * RESET_PASSWORD_RESULT_DATA_KEY.
     */
    override fun finishWithEmail(email: String?) {
        setResult(RESULT_OK,
            Intent().putExtra(RESET_PASSWORD_RESULT_DATA_KEY, email)
        )
        finish()
    }

    companion object {
        const val RESET_PASSWORD_RESULT_DATA_KEY = "reset_password_result_data_key"
        fun getIntent(context: Context): Intent {
            return Intent(context, ResetPasswordActivity::class.java)
        }
    }
}
