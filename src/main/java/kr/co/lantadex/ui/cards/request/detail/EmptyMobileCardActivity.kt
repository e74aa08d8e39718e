/*
 * Hosts EmptyMobileCardFragment in the shared frame layout and closes when the toolbar's up action
 * is pressed; the fragment sets the result that this activity returns.
 */
package kr.co.lantadex.ui.cards.request.detail

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import kr.co.lantadex.R

/**
 * 모바일카드 빈 값을 선택하기 위한 페이지.
 */
class EmptyMobileCardActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_frame)

        // The transaction still commits if the activity state has already been saved.
        supportFragmentManager.beginTransaction()
                .replace(R.id.box_fragment, EmptyMobileCardFragment.newInstance())
                .commitAllowingStateLoss()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

}
