package se.ur.android_player.domain.repository

import java.util.Random

import se.ur.android_player.data.datasource.SurveyDataSource
import se.ur.android_player.data.datasource.SurveyDisposalDataSource
import se.ur.android_player.domain.model.Survey
import se.ur.android_player.utils.extensions.isFuture
import se.ur.android_player.utils.extensions.isPast

/**
 * Repository for managing survey data and operations.
 * 
 * This repository handles the retrieval of active surveys, applying selection logic
 * based on dates and probability, and managing survey disposal.
 * 
 * @property surveyDataSource Data source for survey data
 * @property surveyDisposalDataSource Data source for survey disposal operations
 */
class SurveyRepository(
    val surveyDataSource: SurveyDataSource,
    val surveyDisposalDataSource: SurveyDisposalDataSource
) {
    suspend fun getActiveSurvey(
        surveys : List<Survey>
    ): Survey? {

            // Surveys are tried from the earliest start date on, and the first one that passes
            // every check is returned.
            surveys.sortedBy { it.startDate }.forEach { survey ->
                if(!survey.startDate.isFuture() && survey.endDate?.isPast() != true) {
                    // Random draw between 0 and 99. With userInterval 4 the limit is 25.0, so 26
                    // of 100 draws pass. With userInterval 1, every draw passes.
                    if (Random().nextInt(100) <= ((1.0 / survey.userInterval) * 100)) {
                        // A survey is skipped when disposeSurveyById returns true for its link.
                        if (!surveyDisposalDataSource.disposeSurveyById(survey.link)) {
                            return survey
                        }
                    }
                }
            }
        // Returned for an empty list or when no survey passes.
        return null
    }
}
