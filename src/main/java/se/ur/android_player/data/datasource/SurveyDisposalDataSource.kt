/*
 * Disposes a survey by object or by id. The id variant reports a Boolean.
 */
package se.ur.android_player.data.datasource

import se.ur.android_player.domain.model.Survey

interface SurveyDisposalDataSource {
    suspend fun disposeSurvey(survey: Survey)
    suspend fun disposeSurveyById(id: String): Boolean
}
