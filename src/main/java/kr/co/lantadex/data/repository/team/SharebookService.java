/*
 * Reads a single sharebook by id through SharebookRepository.
 */
package kr.co.lantadex.data.repository.team;

import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.repository.sharebook.SharebookRepository;

public class SharebookService {
    public static Sharebook read(long id) {
        return SharebookRepository.get().read(id);
    }
}
