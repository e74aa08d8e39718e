/*
 * Holds one config instance per environment key, all created once in init, and resolves the config
 * the app should use.
 */
package kr.co.lantadex.common.config

object AppConfigRegistry {
    private val configs = hashMapOf<String, AppConfig>()

    @JvmStatic
    fun app(): AppConfig {
        // The production config, unless the "lantadex.server" setting points at the local server.
        return LocalAppConfig.fromSetting() ?: app("prod")
    }

    @JvmStatic
    fun app(api: String): AppConfig {
        // Valid keys are prod, qa, dev, stage and fin; any other key throws instead of falling
        // back to production.
        return configs[api]
            ?: throw IllegalArgumentException("Configuration not found.")
    }

    init {
        configs["prod"] = ProductionAppConfig()
        configs["qa"] = TestConfig()
        configs["dev"] = DevAppConfig()
        configs["stage"] = StageConfig()
        configs["fin"] = FinalAppConfig()
    }
}
