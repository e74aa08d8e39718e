/*
 * clear() empties the EventBus and then calls setEvent on RequestCardStore, which setEvent() also
 * does alone.
 */
package kr.co.lantadex.util;

import kr.co.lantadex.data.event.EventBus;
import kr.co.lantadex.data.store.RequestCardStore;

public class DataReset {

    /** public */

    public static void setEvent() {
        RequestCardStore.get().setEvent();
    }

    public static void clear() {
        EventBus.get().clear();
        setEvent();
    }

}
