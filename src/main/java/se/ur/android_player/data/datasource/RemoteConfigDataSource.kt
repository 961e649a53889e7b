/*
 * Remote configuration: a minimum version string and flags for ads, analytics, Chromecast and
 * surveys.
 */
package se.ur.android_player.data.datasource

interface RemoteConfigDataSource {

    fun getMinimumVersion(): String
    fun isAdsEnabled(): Boolean
    fun isAnalyticsEnabled(): Boolean
    fun isChromecastEnabled(): Boolean
    fun isSurveyEnabled(): Boolean
}
