/*
 * Room table of dismissed survey links, keyed by the link string, so each link is stored once.
 */
package se.ur.android_player.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    tableName = "disposed_surveys",
    primaryKeys = ["survey_link"]
)
data class DisposedSurveysEntity(
    @ColumnInfo("survey_link") val surveyLink: String
)
