/*
 * Describes the rows of the settings screen, each tied to a SettingKey with a label resource and
 * an optional detail resource. There are two kinds: on/off rows backed by LiveData, and an
 * environment picker.
 */
package se.ur.android_player.domain.model

import air.se.urplay.android_player.R
import androidx.annotation.StringRes
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import se.ur.android_player.domain.configuration.SettingKey

sealed class Setting(
	val settingKey: SettingKey,
	val labelResId: Int,
	val detailResId: Int?,
) {
	/**
	 * value is observed, not written here; defaultEnabled is kept beside it and is not read by
	 * this class.
	 */
	class BooleanSetting(
		settingKey: SettingKey,
		@StringRes labelResId: Int,
		@StringRes detailResId: Int?,
		val value: LiveData<Boolean>,
		val defaultEnabled: Boolean,
	): Setting(settingKey, labelResId, detailResId) {
		/**
		 * Whether the row accepts input; it starts as true whatever value or defaultEnabled hold.
		 */
		val enabledState: MutableState<Boolean> = mutableStateOf(true)
	}

	/**
	 * Its key, label and lack of detail are fixed, so callers supply only the choices and the
	 * current environment.
	 */
	class EnvironmentSetting(
		val environments: List<Environment>,
		val environmentLiveData: LiveData<Environment>,
	): Setting(SettingKey.PREFS_BASE_URL, R.string.debug_settings_enviromenment, null)
}
