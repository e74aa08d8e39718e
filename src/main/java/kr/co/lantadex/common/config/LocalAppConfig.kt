package kr.co.lantadex.common.config

import io.branch.referral.Branch
import kr.co.lantadex.ui.social.apple.DefaultAppleConfig

/**
 * Points every host at the local stand-in of the app's server (stubs.server.LocalServer), which
 * tells the hosts apart by the first path segment. Used when the Java system property
 * "lantadex.server" holds its base URL, e.g. http://127.0.0.1:8080.
 */
class LocalAppConfig(base: String) : AppConfig {
    private val root = base.trimEnd('/')

    override val debug = false

    override val webUrl = "$root/web"
    override val pageUrl = "$root/page"

    override val apiUrl = "$root/api/"
    override val profileUrl = "$root/profile/"
    override val careerApiUrl = "$root/career/"
    override val careerWebUrl = "$root/career-web/"
    override val communityApiUrl = "$root/community/"
    override val communityWebUrl = "$root/community-web/"
    override val surveyApiUrl = "$root/survey/"
    override val surveyWebUrl = "$root/survey-web/"
    override val fileUrl = "$root/files/"
    override val messengerUrl = "$root/messenger/"
    override val messengerFileUrl = "$root/messenger-file/"
    override val presentUrl = "$root/present"
    override val loggerUrl = "$root/logger/"
    override val faqUrl: String = "$root/faq"
    override val branchUrl: String = "$root/link"
    override val nowApiUrl: String = "$root/now/"
    override val amazonAwsUrl: String = "$root/aws/"
    override val homeUrl: String = "$root/home/"

    override val appleConfig = DefaultAppleConfig()

    init {
        // The link SDK takes only an https address: the local server's link service listens on the next port.
        val at = java.net.URI(root)
        val port = if (at.port != -1) at.port else at.toURL().defaultPort
        Branch.setAPIUrl("https://${at.host}:${port + 1}/")
    }

    companion object {
        const val SETTING = "lantadex.server"

        private var cached: LocalAppConfig? = null

        /** The config for the "lantadex.server" setting, or null when it is not set. */
        @JvmStatic
        fun fromSetting(): LocalAppConfig? {
            val base = System.getProperty(SETTING)?.takeIf { it.isNotBlank() } ?: return null
            return cached?.takeIf { it.root == base.trimEnd('/') } ?: LocalAppConfig(base).also { cached = it }
        }

        /** The local URL of one host (e.g. "daum", "files"), or null when the setting is not set. */
        @JvmStatic
        fun host(prefix: String): String? = fromSetting()?.let { "${it.root}/$prefix/" }
    }
}
