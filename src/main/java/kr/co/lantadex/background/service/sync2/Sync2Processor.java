package kr.co.lantadex.background.service.sync2;

import kr.co.lantadex.data.helper.cardimage.CardImageUploader;
import kr.co.lantadex.data.helper.stack.RequestCardApiHelper;

/**
 * The processor of UploadService (bound as its SyncProcessor by ServiceModule): uploads the
 * pending request cards with their original images, as RequestCardSyncProcessor does.
 */
public class Sync2Processor extends RequestCardSyncProcessor {

    public Sync2Processor(RequestCardApiHelper requestCardApiHelper, CardImageUploader cardImageUploader) {
        super(requestCardApiHelper, cardImageUploader);
    }
}
