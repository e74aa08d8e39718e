/*
 * Hosts the phone certification request screen: it shows the shared frame layout, reads the
 * Telephone passed under TELEPHONE_INTENT_KEY and hands it to CertificatePhoneRequestAuthFragment
 * as the content.
 */
package kr.co.lantadex.ui.certification.mobile;

import android.os.Bundle;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.card.Telephone;
import kr.co.lantadex.ui.base.activity.BaseActivity;
import kr.co.lantadex.ui.cards.request.CertificatePhoneRequestAuthFragment;

public class CertificatePhoneActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_frame);
        // getParcelableExtra returns null when the extra is absent, so the fragment then receives
        // null.
        Telephone telephone = getIntent().getParcelableExtra("TELEPHONE_INTENT_KEY");
        setFragment(CertificatePhoneRequestAuthFragment.newInstance(telephone));
    }

}
