package kr.co.lantadex.data.downloader;

import kr.co.lantadex.data.helper.guidemail.TeamHelper;
import kr.co.lantadex.data.helper.sharebook.SharebookGroupHelper;
import kr.co.lantadex.data.helper.sharebook.SharebookHelper;
import kr.co.lantadex.data.helper.sharebook.SharebookMemberHelper;

/**
 * The SharebookDownloader that the DI graph builds from injected helpers; it is injected wherever
 * a SharebookDownloader is asked for.
 */
public class TeamDownloader extends SharebookDownloader {

    public TeamDownloader(TeamHelper teamHelper, SharebookHelper sharebookHelper, SharebookGroupHelper sharebookGroupHelper, SharebookMemberHelper sharebookMemberHelper) {
        super(teamHelper, sharebookHelper, sharebookGroupHelper, sharebookMemberHelper);
    }
}
