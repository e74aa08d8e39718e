/*
 * Camera screen that attaches each captured card to an existing request card. The request card id
 * is read from the intent, with 0 used when it is absent, and every result is posted on EventBus
 * as an OriginalIdEvent carrying that id.
 */
package kr.co.lantadex.ui.camera.activity;

import android.os.Bundle;

import kr.co.lantadex.data.event.OriginalIdEvent;
import kr.co.lantadex.ui.camera.activity.base.CameraActivity;
import kr.co.lantadex.ui.camera.activity.vo.CardMediaPair;

import org.greenrobot.eventbus.EventBus;

public class RequestCardCameraActivity extends CameraActivity {

    private long requestCardId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestCardId = getIntent().getLongExtra("REQUEST_CARD_INTENT_KEY", 0);
    }

    @Override
    public void upload(CardMediaPair cardMediaPair) {
        EventBus.getDefault().post(new OriginalIdEvent(cardMediaPair, requestCardId));
    }
}
