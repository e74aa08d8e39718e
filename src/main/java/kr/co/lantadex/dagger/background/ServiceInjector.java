/*
 * Declares a single void inject method that takes an UploadService instance.
 */
package kr.co.lantadex.dagger.background;

import kr.co.lantadex.background.service.sync.UploadService;

public interface ServiceInjector {
    void inject(UploadService service);
}
