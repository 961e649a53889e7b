/*
 * Room DAO with a single-row insert and an existence check on disposed_surveys, both keyed by
 * survey_link.
 */
package se.ur.android_player.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import se.ur.android_player.database.entity.DisposedSurveysEntity

@Dao
interface DisposedSurveysDao {
  /**
   * ABORT makes a conflicting insert throw instead of replacing or ignoring the row.
   */
  @Insert(onConflict = OnConflictStrategy.ABORT)
  suspend fun insert(entity: DisposedSurveysEntity)

  /**
   * EXISTS yields 1 or 0, which Room maps to Boolean.
   */
  @Query("SELECT EXISTS (SELECT survey_link FROM disposed_surveys WHERE survey_link = :surveyLink)")
  suspend fun existsBySurveyLink(surveyLink: String): Boolean
}
