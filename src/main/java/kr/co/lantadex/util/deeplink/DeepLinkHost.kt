package kr.co.lantadex.util.deeplink

/**
 * Deep link uri 의 host 를 정의한다.
 */
enum class DeepLinkHost(val value: String) {
    /** /notice */
    NOTICE("notice"),
    /** /faq */
    FAQ("faq"),
    /** /code */
    CODE("code"),
    /** /mycard */
    MYCARD("mycard"),
    /** /findknowns */
    FINDKNOWNS("findknowns"),
    /** /recommend */
    RECOMMEND("recommend"),
    /** /settings */
    SETTINGS("settings"),
    /** /sharebook */
    SHAREBOOK("sharebook"),
    /** /team */
    TEAM("team"),
    /** /teams */
    TEAMS("teams"),
    /** /messages */
    MESSAGES("messages"),
    /** /webview */
    WEBVIEW("webview"),
    /** /giftshop */
    GIFT_SHOP("giftshop"),
    /** /open */
    OPEN("open"),
    /** /invitationcandidates */
    INVITATION_CANDIDATES("invitationcandidates"),
    /** /invitation */
    INVITATION("invitation"),
    /** /import */
    IMPORT("import"),
    /** /accountsettings */
    ACCOUNT_SETTINGS("accountsettings"),
    /** /notifications */
    NOTIFICATIONS("notifications"),
    /** /camera */
    CAMERA("camera"),
    /** /greetingcandidates */
    GREETINGS_CANDIDATES("greetingcandidates"),
    /** /greeting */
    GREETINGS("greeting"),
    /** /gathering */
    GATHERING("gathering"),
    /** /profile */
    PROFILE("profile"),
    /** /community */
    COMMUNITY("community"),
    /** /careers */
    CAREERS("careers"),
    /** /jobposting */
    JOBPOSTING("jobposting"),
    /** /cardbook */
    CARDBOOK("cardbook"),
    /** /stack */
    STACK("stack"),
    /** /remembernow */
    REMEMBERNOW("remembernow")
    ;

    companion object {
        private val hostsByValue: Map<String, DeepLinkHost> = DeepLinkHost.values().associateBy { it.value }

        /**
         * 주어진 문자열의 [DeepLinkHost] 질의한다.
         *
         * @param from [DeepLinkHost.value] 로 부터 오는 값
         * @return [OPEN] : [from] 이 `null` 이거나 빈 문자열
         * @return [DeepLinkHost]
         * @return `null` : 무시되어야 하는 문자열
         */
        @JvmStatic
        fun from(from: String?): DeepLinkHost? {
            if (from.isNullOrEmpty()) return OPEN

            return hostsByValue[from]
        }
    }
}
