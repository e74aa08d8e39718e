package kr.co.lantadex.ui.onboarding.splash

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

/**
 * 딥 링크 포워딩하는 액티비티. 바로 스플래시로 뜬다.
 *
 * 나타났다가 바로 꺼지는 액티비티라서 onBackPressed 처리가 필요 없음.
 */
class DeepLinkForwardingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        forwardToSplash(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let { forwardToSplash(it) }
    }

    private fun forwardToSplash(intent: Intent) {
        // The incoming intent is retargeted rather than copied, so its data and extras reach
        // SplashActivity unchanged; finishing keeps this activity off the back stack.
        intent.setClass(this@DeepLinkForwardingActivity, SplashActivity::class.java)
        startActivity(intent)
        this@DeepLinkForwardingActivity.finish()
    }
}
