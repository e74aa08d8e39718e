/*
 * Hosts ModifyPhoneRequestAuthFragment in the shared frame layout. It passes the Telephone read
 * from the TELEPHONE_INTENT_KEY extra, and a missing extra passes null.
 */
package kr.co.lantadex.ui.cards.card.edit;

import android.os.Bundle;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.card.Telephone;
import kr.co.lantadex.ui.base.activity.BaseActivity;
import kr.co.lantadex.ui.settings.account.modify.ModifyPhoneRequestAuthFragment;

public class CardEditModifyPhoneActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
        Telephone telephone = getIntent().getParcelableExtra("TELEPHONE_INTENT_KEY");
        setFragment(ModifyPhoneRequestAuthFragment.newInstance(telephone));
    }
}
