/*
 * Builds the settings screen in Compose as a scrolling, width-restricted column: profile buttons,
 * newsletter and about rows, a player settings section and a debug section, with dialogs drawn
 * over it. SettingsList turns each Setting into either a toggle row or an environment row.
 * Environment rows do not open a dialog themselves. They pass a Section up to SettingsScreen,
 * which keeps it in dialogState and shows a check-mark dialog. Picking an option reports its index
 * through onEnvironmentSelected. Toggle changes are not stored here: rows call onSettingChanged
 * and only redraw once the LiveData they observe emits.
 */
package se.prinotix.android_player.composables.screens.settings

import air.se.urplay.android_player.R
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import se.ur.android_player.domain.model.Profile
import se.ur.android_player.domain.model.Setting
import se.prinotix.android_player.composables.designsystem.components.toggleSwitch
import se.prinotix.android_player.composables.designsystem.components.dialogs.Option
import se.prinotix.android_player.composables.designsystem.components.dialogs.Section
import se.prinotix.android_player.composables.designsystem.components.dialogs.URCheckMarkDialog
import se.prinotix.android_player.composables.designsystem.components.dialogs.URFullScreenDialog
import se.prinotix.android_player.composables.designsystem.components.utils.RestrictedWidthColumn
import se.prinotix.android_player.composables.designsystem.theme.ContentPadding
import se.prinotix.android_player.composables.designsystem.theme.RowBackground
import se.prinotix.android_player.composables.designsystem.theme.RowVerticalPadding
import se.prinotix.android_player.composables.designsystem.theme.ScreenPadding
import se.prinotix.android_player.composables.designsystem.theme.SectionHeaderSpacing
import se.prinotix.android_player.composables.designsystem.theme.UrTheme
import se.prinotix.android_player.composables.screens.settings.appsettings.InformationRow
import se.prinotix.android_player.composables.screens.settings.appsettings.InputView
import se.prinotix.android_player.composables.screens.settings.profileselection.ProfileButtonsColumn

@Composable
fun SettingsScreen(
    prodSettings: List<Setting>,
    debugSettings: List<Setting>,
    profiles: List<Profile>,
    windowSizeClass: WindowSizeClass,
    selectedProfileId: Int?,
    onInputChanged: (String) -> Unit = {},
    onSettingChanged: (Setting.BooleanSetting, Boolean) -> Unit = { _, _ -> },
    onEnvironmentSelected: (Int) -> Unit = {},
    onProfileSelected: (Int) -> Unit = {},
    onProfileAnimationCompleted: () -> Unit = {},
    onNewsletterClick: () -> Unit = {},
    onAboutClick: () -> Unit = {},
    onSettingSizeClick: () -> Unit = {},
) {
    // Kept with rememberSaveable, so an open input dialog survives activity recreation.
    // dialogState below uses plain remember and is lost on recreation.
    var showInput by rememberSaveable { mutableStateOf(false) }
    // Null means no check-mark dialog is shown. Both the player and the debug sections write to it
    // through their environment rows, so only one environment dialog can be open at a time.
    var dialogState by remember { mutableStateOf<Section<Option<*>>?>(null) }

    Surface {
        // nestedScroll comes before verticalScroll so that this Compose scroll can cooperate with
        // a scrolling parent in a hosting View hierarchy.
        RestrictedWidthColumn(
            modifier =
                Modifier
                    .testTag("All settings")
                    .padding(horizontal = ScreenPadding.defaultPadding)
                    .nestedScroll(rememberNestedScrollInteropConnection())
                    .verticalScroll(rememberScrollState()),
            vertical = Arrangement.spacedBy(ContentPadding),
        ) {
            ProfileButtonsColumn(
                profiles = profiles,
                selectedProfileId = selectedProfileId,
                selectInput = onProfileSelected,
                backPress = onProfileAnimationCompleted,
            )
            NewsletterAndAboutRows(
                onNewsletterClick = onNewsletterClick,
                onAboutClick = onAboutClick,
            )
            // The 56 dp top padding separates this header from the rows above.
            // DebugSettingsSection builds the same padding for its own header.
            PlayerSettingsSection(
                prodSettings,
                Modifier.padding(bottom = SectionHeaderSpacing).padding(top = 56.dp),
                onSettingChanged,
                { dialogState = it },
            )
            DebugSettingsSection(
                debugSettings,
                onSettingChanged,
                { dialogState = it },
                onSettingSizeClick
            )
        }
    }

    // The cast to Int holds because EnvironmentSettingRow sets each Option's value to its list
    // index. A Section carrying another value type would throw here. For example, picking the
    // third environment calls onEnvironmentSelected(2). Both selecting and dismissing clear
    // dialogState, which removes the dialog.
    dialogState?.let { state ->
        URCheckMarkDialog(
            section = state,
            windowWidthSizeClass = windowSizeClass.widthSizeClass,
            windowHeightSizeClass = windowSizeClass.heightSizeClass,
            dismiss = { dialogState = null },
            onClick = { index ->
                onEnvironmentSelected(index as Int)
                dialogState = null
            },
        )
    }

    if (showInput) {
        // Dismissing hides the dialog without sending anything. Submitting in InputView first
        // forwards the text and then hides it.
        URFullScreenDialog({ showInput = false }) {
            InputView {
                onInputChanged(it)
                showInput = false
            }
        }
    }
}

@Composable
fun PlayerSettingsSection(
    settings: List<Setting>,
    padding: Modifier,
    onSettingChanged: (Setting.BooleanSetting, Boolean) -> Unit,
    onEnvironmentClick: (Section<Option<*>>) -> Unit
) {
    // An empty list draws nothing, not even the header.
    if (settings.isNotEmpty()) {
        SettingsHeader(R.string.player_settings, padding)
        SettingsList(
            settings,
            onSettingChanged,
            onEnvironmentClick
        )
    }
}

@Composable
fun NewsletterAndAboutRows(
    onNewsletterClick: () -> Unit,
    onAboutClick: () -> Unit
) {
    // Each row only forwards its click. Where it leads is up to the caller.
    InformationRow(R.string.settings_subscribe_to_news_letter, onNewsletterClick)
    InformationRow(R.string.settings_about, onAboutClick)
}

@Composable
fun DebugSettingsSection(
    settings: List<Setting>,
    onSettingChanged: (Setting.BooleanSetting, Boolean) -> Unit,
    onEnvironmentClick: (Section<Option<*>>) -> Unit,
    onSettingSizeClick: () -> Unit
) {
    // The whole section, including the setting-size row, is left out when debugSettings is empty.
    // So that row appears only if at least one debug setting exists.
    if (settings.isNotEmpty()) {
        SettingsHeader(
            R.string.settings_debug,
            padding = Modifier.padding(bottom = SectionHeaderSpacing).padding(top = 56.dp)
        )
        SettingsList(
            settings,
            onSettingChanged,
            onEnvironmentClick
        )
        InformationRow(
            R.string.setting_size,
            onSettingSizeClick
        )
    }
}

@Composable
fun SettingsList(
    settings: List<Setting>,
    onSettingChanged: (Setting.BooleanSetting, Boolean) -> Unit,
    onEnvironmentClick: (Section<Option<*>>) -> Unit
) {
    // Rows are drawn in list order, each chosen by the setting's runtime type.
    settings.forEach { setting ->
        when (setting) {
            is Setting.BooleanSetting -> BooleanSettingRow(
                setting,
                onSettingChanged
            )

            is Setting.EnvironmentSetting -> EnvironmentSettingRow(
                onSelected = onEnvironmentClick,
                setting
            )
        }
    }
}

@Composable
fun BooleanSettingRow(
    setting: Setting.BooleanSetting,
    onSettingChanged: (Setting.BooleanSetting, Boolean) -> Unit
) {
    // Until the LiveData first emits, the switch shows defaultEnabled.
    val value by setting.value.observeAsState(setting.defaultEnabled)

    // enabledState decides whether the row and switch accept input. It is separate from the on/off
    // value above.
    val enabled by setting.enabledState

    // Disabled settings are shown with a faded label
    val textStyle = if (enabled) {
        UrTheme.typography.bodyMedium
    } else {
        UrTheme.typography.bodyMedium.copy(
            MaterialTheme.colorScheme.onBackground.copy(
                alpha = 0.5f
            )
        )
    }
    // When enabled is false, clickable ignores taps, and the switch below is disabled as well.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier =
            Modifier
                .fillMaxWidth()
                .background(RowBackground, RectangleShape)
                .clickable(
                    enabled = enabled,
                    onClick = { onSettingChanged(setting, !value) },
                ),
    ) {
        // weight(1f) lets the label take all the width the switch does not use, which pushes the
        // switch to the end of the row.
        Text(
            stringResource(setting.labelResId),
            style = textStyle,
            modifier = Modifier
                .padding(horizontal = ContentPadding)
                .padding(vertical = RowVerticalPadding)
                .weight(1f)
        )

        toggleSwitch(
            checked = value,
            enabled = enabled,
            onCheckedChange = { onSettingChanged(setting, !value) },
        )
    }

    // The detail caption is drawn below the row, outside its background and click area, and only
    // when detailResId is non-null.
    setting.detailResId?.let { detailText ->
        Text(
            stringResource(detailText),
            modifier = Modifier.padding(
                bottom = ContentPadding,
            ),
            style =
            UrTheme.typography.captionMedium,
        )
    }
}

@Composable
fun EnvironmentSettingRow(
    onSelected: (Section<Option<*>>) -> Unit,
    setting: Setting.EnvironmentSetting
) {
    // The first environment is shown before the LiveData emits, so environments must not be
    // empty. Each option carries its index, which onSelected passes on.
    val environment by setting.environmentLiveData.observeAsState(setting.environments.first())
    // The label is resolved once and used both as the row text and as the dialog title.
    val text = stringResource(setting.labelResId)

    // Each click builds a new Section from the environment observed at that moment. An option is
    // marked selected when it equals that environment. For example, with environments [A, B, C]
    // and B current, the options are (0, A, false), (1, B, true) and (2, C, false).
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier =
            Modifier
                .background(RowBackground, RectangleShape)
                .fillMaxWidth()
                .clickable(
                    onClick = {
                        onSelected(
                            Section(
                                text,
                                setting.environments.mapIndexed { index, it -> Option(index, it.name, it == environment) }
                            )
                        )
                    },
                ),
    ) {
        Text(
            text,
            modifier = Modifier
                .padding(horizontal = ContentPadding)
                .padding(vertical = RowVerticalPadding)
                .weight(1f),
            style = UrTheme.typography.bodyMedium
        )

        // This shows the current environment's name at the end of the row. It changes only when
        // environmentLiveData emits, not when the dialog closes.
        Text(
            environment.name,
            modifier = Modifier.padding(
                end = ContentPadding
            ),
            style = UrTheme.typography.bodyMedium
        )
    }
}

/**
 * title is a string resource id. The padding parameter becomes the text's whole modifier, so
 * callers pass all layout modifiers through it.
 */
@Composable
fun SettingsHeader(
    title: Int,
    padding: Modifier
) {
    Text(
        stringResource(title),
        fontWeight = FontWeight.Bold,
        modifier = padding,
        style =
        UrTheme.typography.title,
    )
}
