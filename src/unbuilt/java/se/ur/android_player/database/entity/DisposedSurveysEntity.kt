package se.ur.android_player.database.entity

import androidx.room.Entity

/**
 * surveyLink is the primary key, so each link is stored only once.
 */
@Entity(
    tableName = "disposed_surveys",
    primaryKeys = ["surveyLink"]
)
data class DisposedSurveysEntity(
    val surveyLink: String
)
