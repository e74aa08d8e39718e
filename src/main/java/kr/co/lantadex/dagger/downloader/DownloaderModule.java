/*
 * Builds the downloader and loader objects from their helper dependencies; the matching factory
 * classes call these methods by name and reject null results. Every method except
 * provideExpertDownloader constructs a new object per call, so sharing one instance depends on how
 * callers keep the result.
 */
package kr.co.lantadex.dagger.downloader;

import kr.co.lantadex.data.downloader.CachedCareerSource;
import kr.co.lantadex.data.downloader.CareerSource;
import kr.co.lantadex.data.downloader.ExpertOptionsSource;
import kr.co.lantadex.data.downloader.ExpertProfileStore;
import kr.co.lantadex.data.downloader.GatheringLoader;
import kr.co.lantadex.data.downloader.StackDownloader;
import kr.co.lantadex.data.downloader.TeamDownloader;
import kr.co.lantadex.data.helper.expert.CareerSearchContract;
import kr.co.lantadex.data.helper.gathering.GatheringRepository;
import kr.co.lantadex.data.helper.sharebook.SharebookGroupHelper;
import kr.co.lantadex.data.helper.sharebook.SharebookHelper;
import kr.co.lantadex.data.helper.sharebook.SharebookMemberHelper;
import kr.co.lantadex.data.helper.stack.StackApiHelper;
import kr.co.lantadex.data.helper.guidemail.TeamHelper;

public class DownloaderModule {

    public TeamDownloader provideTeamDownloader(TeamHelper teamHelper, SharebookHelper sharebookHelper,
                                                SharebookGroupHelper sharebookGroupHelper, SharebookMemberHelper sharebookMemberHelper) {
        return new TeamDownloader(teamHelper, sharebookHelper, sharebookGroupHelper, sharebookMemberHelper);
    }


    public StackDownloader provideStackDownloader(StackApiHelper stackApiHelper) {
        return new StackDownloader(stackApiHelper);
    }

    public GatheringLoader provideGatheringDownloader(GatheringRepository gatheringHelper) {
        return new GatheringLoader(gatheringHelper);
    }

    /**
     * Hands back the static ExpertProfileStore.INSTANCE rather than constructing one, so it needs
     * no dependencies and repeated calls yield whatever that field holds.
     */
    public ExpertOptionsSource provideExpertDownloader() {
        return ExpertProfileStore.INSTANCE;
    }

    /**
     * Callers see only the CareerSource type; the concrete CachedCareerSource wraps the given
     * CareerSearchContract.
     */
    public CareerSource provideCardCareerDownloader(CareerSearchContract expertHelper) {
        return new CachedCareerSource(expertHelper);
    }
}
