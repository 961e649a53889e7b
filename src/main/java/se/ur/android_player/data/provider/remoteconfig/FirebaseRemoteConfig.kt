/*
 * Answers RemoteConfigDataSource queries from the Firebase Remote Config singleton. Each method
 * reads one parameter by key at call time and nothing is cached here, so results follow whatever
 * config Firebase has activated.
 */
package se.ur.android_player.data.provider.remoteconfig

import se.ur.android_player.data.datasource.RemoteConfigDataSource

class FirebaseRemoteConfig: RemoteConfigDataSource {

    override fun isAnalyticsEnabled(): Boolean {
        // The fully qualified name is needed because this class has the same simple name,
        // FirebaseRemoteConfig, as the library class.
        return com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance()
            .getBoolean(TOGGLE_PROFILE_SELECTION_ON_STARTUP)
    }

    override fun isSurveyEnabled(): Boolean {
        return com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance()
            .getBoolean(TOGGLE_PEACH_COLLECTOR)
    }

    override fun isAdsEnabled(): Boolean {
        return com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance()
            .getBoolean(TOGGLE_SHOW_START_PAGE_CATEGORIES)
    }

    override fun getMinimumVersion(): String {
        // Returns the raw string of the surveys parameter, which RemoteConfigSurveyDataSource
        // parses as survey JSON. Firebase returns an empty string when the key has no value.
        return com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance()
            .getString(REMOTE_CONFIG_SURVEYS)
    }

    override fun isChromecastEnabled(): Boolean {
        return com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance()
            .getBoolean(TOGGLE_NIELSEN_TRACKING_WITH_OPT_OUT_HACK)
    }

    companion object {
        private const val TOGGLE_PROFILE_SELECTION_ON_STARTUP = "android_toggle_profile_selection_on_startup"
        private const val TOGGLE_NIELSEN_TRACKING_WITH_OPT_OUT_HACK = "android_toggle_nielsen_tracking_with_opt_out_hack"
        private const val REMOTE_CONFIG_SURVEYS = "surveys"
        private const val TOGGLE_PEACH_COLLECTOR = "main_toggle_peach_collector"
        private const val TOGGLE_SHOW_START_PAGE_CATEGORIES = "show_start_page_categories"
    }
}
