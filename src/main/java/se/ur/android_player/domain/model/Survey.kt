package se.ur.android_player.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Model of the Survey response
 *
 * @param name the name of the survey
 * @param dialogText the text to display in the survey dialog
 * @param acceptSurveyButtonText the text for accepting the survey
 * @param declineSurveyButtonText the text for declining the survey
 * @param link the link to the survey
 * @param startDate the start date of the survey
 * @param endDate the end date of the survey, if any
 * @param userInterval the user interval of the survey
 */

class Survey {
	/**
	 * Gson fills these by key. If a key is missing, the lateinit field stays unset and reading it
	 * throws, so equals, hashCode and toString also throw.
	 */
	@SerializedName("name")
	lateinit var name: String

	@SerializedName("dialog-text")
	lateinit var dialogText: String

	@SerializedName("accept-survey-response-text")
	lateinit var acceptSurveyButtonText: String

	@SerializedName("decline-survey-response-text")
	lateinit var declineSurveyButtonText: String

	@SerializedName("link")
	lateinit var link: String

	@SerializedName("start-date")
	lateinit var startDate: Date

	/**
	 * The only nullable date. A missing or null end-date leaves it null.
	 */
	@SerializedName("end-date")
	var endDate: Date? = null

	/**
	 * Keeps 0 when the JSON has no user-interval.
	 */
	@SerializedName("user-interval")
	var userInterval: Int = 0

	/**
	 * Reads every lateinit field of both objects, so it needs fully populated surveys.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Survey) return false

		if (name != other.name) return false
		if (dialogText != other.dialogText) return false
		if (acceptSurveyButtonText != other.acceptSurveyButtonText) return false
		if (declineSurveyButtonText != other.declineSurveyButtonText) return false
		if (link != other.link) return false
		if (startDate != other.startDate) return false
		if (endDate != other.endDate) return false
		if (userInterval != other.userInterval) return false

		return true
	}

	override fun hashCode(): Int {
		var result = name.hashCode()
		result = 31 * result + dialogText.hashCode()
		result = 31 * result + acceptSurveyButtonText.hashCode()
		result = 31 * result + declineSurveyButtonText.hashCode()
		result = 31 * result + link.hashCode()
		result = 31 * result + startDate.hashCode()
		result = 31 * result + (endDate?.hashCode() ?: 0)
		result = 31 * result + userInterval.hashCode()
		return result
	}

	override fun toString(): String {
		return "Survey(name=$name, dialogText=$dialogText, acceptSurveyButtonText=$acceptSurveyButtonText, declineSurveyButtonText=$declineSurveyButtonText, link=$link, startDate=$startDate, endDate=$endDate, userInterval=$userInterval)"
	}
}
