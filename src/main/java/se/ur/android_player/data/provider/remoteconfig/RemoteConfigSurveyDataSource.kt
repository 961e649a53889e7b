/*
 * Reads survey JSON from remote config and parses it into Survey objects, returning an empty list
 * for a blank or unparsable value.
 */
package se.ur.android_player.data.provider.remoteconfig


import se.ur.android_player.api.typeadapter.parser.SurveyJsonParser
import se.ur.android_player.data.datasource.RemoteConfigDataSource
import se.ur.android_player.data.datasource.SurveyDataSource
import se.ur.android_player.domain.model.Survey

import timber.log.Timber

class RemoteConfigSurveyDataSource(
    val remoteConfigDataSource: RemoteConfigDataSource,
    val surveyJsonParser: SurveyJsonParser
):
    SurveyDataSource {

    override fun getSurveys(): List<Survey> {
        val surveyValue = remoteConfigDataSource.getMinimumVersion()

        if (surveyValue.isBlank()) {
            return emptyList()
        }

        // Expects a JSON array. An object, malformed JSON or any other exception is logged with
        // the raw value and gives an empty list.
        return try {
            surveyJsonParser.gson.fromJson(surveyValue, Array<Survey>::class.java).toList()
        } catch (e: Exception) {
            Timber.w(e, "Failed to parse survey data: $surveyValue")
            emptyList()
        }
    }
}
