/*
 * Records disposed surveys by inserting each survey's link into the disposed_surveys table through
 * the DAO. It also answers whether a given link is already stored there.
 */
package se.ur.android_player.database

import android.database.sqlite.SQLiteConstraintException
import se.ur.android_player.data.datasource.SurveyDisposalDataSource
import se.ur.android_player.database.dao.DisposedSurveysDao
import se.ur.android_player.database.entity.DisposedSurveysEntity
import se.ur.android_player.domain.model.Survey
import timber.log.Timber

/**
 * Keeps track of disposed surveys by storing their links in the Room database.
 */
class RoomSurveyDisposalDataSource(private val dao: DisposedSurveysDao) : SurveyDisposalDataSource {

  /**
   * If the insert breaks a table constraint, the ABORT strategy throws SQLiteConstraintException.
   * It is logged and not rethrown, so the caller sees no error.
   */
  override suspend fun disposeSurvey(survey: Survey) {
    val surveyLink = survey.link
    try {
      Timber.d("Disposing survey: $surveyLink")
      dao.insert(DisposedSurveysEntity(surveyLink = surveyLink))
    } catch (exception: SQLiteConstraintException) {
      Timber.e(exception, "Survey was already disposed.")
    }
  }

  /**
   * Returns true only when the link is already in the table. Nothing is written here.
   */
  override suspend fun disposeSurveyById(surveyLink: String): Boolean {
    return dao.existsBySurveyLink(surveyLink)
  }
}
