/*
 * Sends one analytics event with category "card", action "addCard" and label "camera" for a card
 * request, carrying the request's tracking code and the rotation tracker's results in a
 * CardRequestPayload.
 */
package kr.co.lantadex.data.entity.log.card;

import kr.co.lantadex.data.entity.card.request.RequestCard;
import kr.co.lantadex.data.entity.log.LoggerData;
import kr.co.lantadex.data.helper.logging.AnalyticsLogger;
import kr.co.lantadex.ui.camera.capture.rotation.RotationTracker;

public class CardRequestLogger {

    private final RequestCard request;
    private final RotationTracker tracker;

    public CardRequestLogger(RequestCard request, RotationTracker tracker) {
        this.request = request;
        this.tracker = tracker;
    }

    /**
     * Does nothing when no tracker was given; otherwise request must be non-null for
     * getTrackingCode.
     */
    public void send() {
        if (tracker == null) return;

        CardRequestPayload payload = new CardRequestPayload(request.getTrackingCode(), tracker);

        LoggerData data = new LoggerData("card", "addCard", "camera");
        data.getData().addPayload(payload);
        AnalyticsLogger.log(data);
    }
}
