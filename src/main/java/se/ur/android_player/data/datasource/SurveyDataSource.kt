/*
 * Contract for reading the list of surveys synchronously.
 */
package se.ur.android_player.data.datasource

import se.ur.android_player.domain.model.Survey

interface SurveyDataSource {
    fun getSurveys(): List<Survey>
}
