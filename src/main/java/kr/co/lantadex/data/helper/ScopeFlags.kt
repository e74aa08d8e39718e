/*
 * Records which data scopes to request and turns them into a request parameter map. Each true flag
 * adds its name as a key with an empty-string value, and a non-empty campaign adds a nested map
 * under client_type. ScopeFlagsBuilder gathers the same fields through chained setters and hands
 * them to the constructor in build.
 */
package kr.co.lantadex.data.helper

class ScopeFlags(val user: Boolean = false, val stack: Boolean = false,
                 val profile: Boolean = false, val request: Boolean = false,
                 val setting: Boolean = false, val sync: Boolean = false,
                 val notification: Boolean = false, val teambook: Boolean = false,
                 val campaign: String? = null) {

    /**
     * Builds a new map on every call, empty when all flags are default. Example: user=true and
     * campaign "web" give {user="", campaign={client_type="web"}}.
     */
    fun toParams(): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        if (user) {
            // The value is always an empty string, so each flag is carried by its key alone.
            params["user"] = ""
        }
        if (stack) {
            params["stack"] = ""
        }
        if (profile) {
            params["profile"] = ""
        }
        if (request) {
            params["request"] = ""
        }
        if (setting) {
            params["setting"] = ""
        }
        if (sync) {
            params["sync"] = ""
        }
        if (notification) {
            params["notification"] = ""
        }
        if (teambook) {
            // The key differs from the property name: teambook becomes team_book.
            params["team_book"] = ""
        }
        // Null and empty campaigns both leave the campaign key out.
        if (campaign != null && campaign.isNotEmpty()) {
            val c: Map<String, String> = hashMapOf("client_type" to campaign)
            params["campaign"] = c
        }
        return params
    }

    /**
     * Each setter changes this instance and returns it, so chained calls build up on one object.
     * As a data class it also gets equals and copy over these private fields.
     */
    data class ScopeFlagsBuilder(private var user: Boolean = false, private var stack: Boolean = false,
                                 private var profile: Boolean = false, private var request: Boolean = false,
                                 private var setting: Boolean = false, private var sync: Boolean = false,
                                 private var notification: Boolean = false, private var teambook: Boolean = false,
                                 private var campaign: String? = null) {

        fun user(user: Boolean): ScopeFlagsBuilder {
            this.user = user
            return this
        }

        fun stack(stack: Boolean): ScopeFlagsBuilder {
            this.stack = stack
            return this
        }

        fun profile(profile: Boolean): ScopeFlagsBuilder {
            this.profile = profile
            return this
        }

        fun request(request: Boolean): ScopeFlagsBuilder {
            this.request = request
            return this
        }

        fun setting(setting: Boolean): ScopeFlagsBuilder {
            this.setting = setting
            return this
        }

        fun sync(sync: Boolean): ScopeFlagsBuilder {
            this.sync = sync
            return this
        }

        fun notification(notification: Boolean): ScopeFlagsBuilder {
            this.notification = notification
            return this
        }

        fun teambook(teambook: Boolean): ScopeFlagsBuilder {
            this.teambook = teambook
            return this
        }

        fun campaign(campaign: String?): ScopeFlagsBuilder {
            this.campaign = campaign
            return this
        }

        /**
         * Arguments go by position in the constructor's order, so reordering either list would
         * swap Boolean flags without a compile error.
         */
        fun build(): ScopeFlags {
            return ScopeFlags(user, stack, profile, request, setting, sync, notification, teambook, campaign)
        }

        /**
         * Replaces the generated data-class toString so the output is labelled Builder.
         */
        override fun toString(): String {
            return "Builder(user=$user, stack=$stack, profile=$profile, request=$request, setting=$setting" +
                    ", sync=$sync, notification=$notification, teambook=$teambook, campaign=$campaign)"
        }
    }
}
