/*
 * Shows a full-screen pick-one dialog whose options are grouped under titled sections.
 * URCheckMarkDialog picks a layout from the window width class and an optional second section: one
 * scrolling column with pinned headers, or two scrolling columns side by side. Both layouts take
 * paddings and text styles from DialogScreenConfiguration and draw each group through
 * DialogSection, which renders one CheckMarkLabel per option. A tap marks a row at once, and after
 * the given delay the option's item goes to onClick and the mark is dropped. dismiss is only
 * handed on to URFullScreenDialog.
 */
package se.prinotix.android_player.composables.designsystem.components.dialogs

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import air.se.urplay.android_player.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import se.prinotix.android_player.composables.designsystem.theme.CheckMarkColor
import se.prinotix.android_player.composables.designsystem.theme.spacingLarge
import se.prinotix.android_player.composables.designsystem.theme.spacingMedium
import se.prinotix.android_player.composables.designsystem.theme.spacingSmall
import se.prinotix.android_player.composables.designsystem.theme.UrTheme

/**
 * Eighteen unselected options: "Opt 1", sixteen identical "Option 2" entries and a final "Last
 * one".
 */
private val previewOptions =
    listOf(
        Option("1", "Opt 1", false),
        Option("2", "Option 2", false),
        Option("2", "Option 2", false),
        Option("2", "Option 2", false),
        Option("2", "Option 2", false),
        Option("2", "Option 2", false),
        Option("2", "Option 2", false),
        Option("2", "Option 2", false),
        Option("2", "Option 2", false),
        Option("2", "Option 2", false),
        Option("2", "Option 2", false),
        Option("2", "Option 2", false),
        Option("2", "Option 2", false),
        Option("2", "Option 2", false),
        Option("2", "Option 2", false),
        Option("2", "Option 2", false),
        Option("2", "Option 2", false),
        Option("2", "Last one", false),
    )

/**
 * Entry point of the dialog. section is always shown and subSection is optional. showCheckMark
 * only controls the check icon and its tint, since the chosen row is bold either way. duration is
 * how many milliseconds a tapped row stays marked before onClick gets the option's item.
 */
@Composable
public fun URCheckMarkDialog(
    section: Section<Option<*>>,
    subSection: Section<Option<*>>? = null,
    windowWidthSizeClass: WindowWidthSizeClass,
    windowHeightSizeClass: WindowHeightSizeClass,
    selectedColor: Color = CheckMarkColor,
    showCheckMark: Boolean = true,
    duration: Long = 300L,
    dismiss: () -> Unit,
    onClick: (Any?) -> Unit,
) {
    // Supplies the theme's surface color and matching content color behind whichever layout is
    // picked.
    Surface {
        // On a compact width the subsection, if any, is stacked under the main section in one
        // column instead of getting its own column.
        if (windowWidthSizeClass == WindowWidthSizeClass.Compact) {
            // 1 column layout
            OneColumnDialog(
                section,
                subSection,
                selectedColor,
                windowWidthSizeClass,
                windowHeightSizeClass,
                showCheckMark,
                duration,
                dismiss,
                onClick,
            )
        } else {
            // On wider windows the layout depends on subSection alone: null gives one column and a
            // value gives two. For example, Expanded width with a subsection is laid out as two
            // columns.
            if (subSection == null) {
                // 1 column layout
                OneColumnDialog(
                    section = section,
                    selectedColor = selectedColor,
                    windowWidthSizeClass = windowWidthSizeClass,
                    windowHeightSizeClass = windowHeightSizeClass,
                    showCheckMark = showCheckMark,
                    duration = duration,
                    dismiss = dismiss,
                    onClick = onClick,
                )
            } else {
                // 2 columns layout
                TwoColumnsDialog(
                    dismiss,
                    section,
                    selectedColor,
                    windowWidthSizeClass,
                    windowHeightSizeClass,
                    showCheckMark,
                    duration,
                    onClick,
                    subSection,
                )
            }
        }
    }
}

/**
 * Full-width title row for a list section. The background keeps rows that scroll under a pinned
 * header from showing through it. clearAndSetSemantics makes the title the row's only
 * accessibility description.
 */
@Composable
private fun SectionHeader(title: String, padding: PaddingValues, style: TextStyle) {
    Row(
        modifier =
            Modifier
                .background(MaterialTheme.colorScheme.background)
                .fillMaxWidth()
                .height(IntrinsicSize.Max)
                .clearAndSetSemantics { contentDescription = title }
                .padding(padding),
        horizontalArrangement = Arrangement.Center,
    ) {
        Text(text = title, style = style)
    }
}

/**
 * The opt-in is needed for stickyHeader. Section headers stay pinned at the top while their rows
 * scroll and are pushed out by the next header.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun OneColumnDialog(
    section: Section<Option<*>>,
    subSection: Section<Option<*>>? = null,
    selectedColor: Color,
    windowWidthSizeClass: WindowWidthSizeClass,
    windowHeightSizeClass: WindowHeightSizeClass,
    showCheckMark: Boolean,
    duration: Long,
    dismiss: () -> Unit,
    onClick: (Any?) -> Unit,
) {
    // Remembered per width and height class, and gives every padding and text style used below.
    val configuration =
        DialogScreenConfiguration.rememberDialogScreenConfiguration(windowWidthSizeClass, windowHeightSizeClass)
    URFullScreenDialog(dismiss) {
        // zIndex(-1f) draws the list beneath sibling content that keeps the default zIndex of 0.
        // Arrangement.Center centers the content vertically when it is shorter than the screen.
        LazyColumn(
            modifier = Modifier.fillMaxWidth().fillMaxHeight().zIndex(-1f),
            contentPadding =
                PaddingValues(
                    start = spacingLarge,
                    top = configuration.verticalScreenPadding,
                    end = spacingLarge,
                    bottom = configuration.verticalScreenPadding,
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            stickyHeader {
                SectionHeader(
                    section.title,
                    configuration.titlePadding,
                    configuration.titleStyle,
                )
            }
            item {
                // With no subsection but with child sections, the bottom gap is left out because
                // the child sections' headers follow right after. In every other case the main
                // options end with verticalScreenPadding.
                val modifierForOptionsList =
                    if (subSection == null && section.subSections.isNotEmpty()) {
                        Modifier
                    } else {
                        Modifier
                            .padding(
                                bottom = configuration.verticalScreenPadding,
                            )
                    }
                // All sections share selectedColor, showCheckMark, duration and onClick, so a tap
                // in any group reports to the same callback.
                DialogSection(
                    items = section.options,
                    color = selectedColor,
                    enabled = showCheckMark,
                    modifier = modifierForOptionsList,
                    verticalPadding = configuration.verticalTextPadding,
                    delayMillis = duration,
                    onSelect = onClick,
                )
            }
            // The subsection gets its own pinned header with subtitle padding and style, which
            // sets it apart from the main title.
            subSection?.let {
                stickyHeader {
                    SectionHeader(
                        subSection.title,
                        configuration.subTitleVerticalPadding,
                        configuration.subTitleStyle,
                    )
                }
                // The subsection's options always end with verticalScreenPadding, since this block
                // only runs when subSection is non-null.
                item {
                    val modifierForOptionsList =
                        if (subSection != null) {
                            Modifier.padding(bottom = configuration.verticalScreenPadding)
                        } else {
                            Modifier
                        }
                    DialogSection(
                        items = subSection.options,
                        color = selectedColor,
                        enabled = showCheckMark,
                        modifier = modifierForOptionsList,
                        verticalPadding = configuration.verticalTextPadding,
                        delayMillis = duration,
                        onSelect = onClick,
                    )
                }
            }
            // Child sections of the main section follow the subsection in list order. Each one
            // gets a title-styled pinned header and its options, without extra bottom padding.
            section.subSections.forEach { childSection ->
                stickyHeader {
                    SectionHeader(
                        childSection.title,
                        configuration.titlePadding,
                        configuration.titleStyle,
                    )
                }
                item {
                    DialogSection(
                        items = childSection.options,
                        color = selectedColor,
                        enabled = showCheckMark,
                        verticalPadding = configuration.verticalTextPadding,
                        delayMillis = duration,
                        onSelect = onClick,
                    )
                }
            }
        }
    }
}

/**
 * Puts the main section and the subsection in separate lazy lists, so each column scrolls on its
 * own with its own pinned header.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun TwoColumnsDialog(
    dismiss: () -> Unit,
    section: Section<Option<*>>,
    selectedColor: Color,
    windowWidthSizeClass: WindowWidthSizeClass,
    windowHeightSizeClass: WindowHeightSizeClass,
    showCheckMark: Boolean,
    duration: Long,
    onClick: (Any?) -> Unit,
    subSection: Section<Option<*>>?,
) {
    val configuration =
        DialogScreenConfiguration.rememberDialogScreenConfiguration(windowWidthSizeClass, windowHeightSizeClass)
    URFullScreenDialog(dismiss) {
        // Fills the dialog and centers the columns vertically, with spacing and top padding taken
        // from the configuration.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(horizontal = configuration.verticalScreenPadding)
                    .padding(top = configuration.verticalScreenPadding),
            horizontalArrangement = Arrangement.spacedBy(spacingSmall),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row {
                // weight(1f) on both lists splits the inner row's width equally between them. When
                // there is no subsection, the main list takes the whole width.
                LazyColumn(
                    modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(bottom = configuration.verticalScreenPadding),
                ) {
                    stickyHeader {
                        SectionHeader(
                            section.title,
                            configuration.titlePadding,
                            configuration.titleStyle,
                        )
                    }
                    item {
                        DialogSection(
                            items = section.options,
                            color = selectedColor,
                            enabled = showCheckMark,
                            verticalPadding = configuration.verticalTextPadding,
                            delayMillis = duration,
                            onSelect = onClick,
                        )
                    }
                }
                // The subsection header uses the subtitle padding but the main title style.
                subSection?.let {
                    LazyColumn(
                        modifier = Modifier.weight(1f),
                        contentPadding = PaddingValues(bottom = configuration.verticalScreenPadding),
                    ) {
                        stickyHeader {
                            SectionHeader(
                                subSection.title,
                                configuration.subTitleVerticalPadding,
                                configuration.titleStyle,
                            )
                        }
                        item {
                            DialogSection(
                                items = subSection.options,
                                color = selectedColor,
                                enabled = showCheckMark,
                                verticalPadding = configuration.verticalTextPadding,
                                delayMillis = duration,
                                onSelect = onClick,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one group of options between gradient dividers. The tap state lives here, so each group
 * keeps its own mark. Taps in other groups do not clear it.
 */
@Composable
private fun DialogSection(
    items: List<Option<*>>,
    color: Color,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    verticalPadding: Dp,
    delayMillis: Long,
    onSelect: (Any?) -> Unit,
) {
    // Holds the tapped option until its delayed report has run. While it is null, the options' own
    // isSelected flags decide which row looks chosen.
    val selectedInfo: MutableState<Option<*>?> = remember { mutableStateOf(null) }
    val scope = rememberCoroutineScope()
    // Handle to the delayed report, kept so that a newer tap can cancel it.
    val pendingJob: MutableState<Job?> = remember { mutableStateOf(null) }
    // Marks the option as chosen, reports its item after delayMillis and then clears the mark
    val onOptionClick: (Option<*>) -> Unit =
        remember(delayMillis, onSelect, scope) {
            { option ->
                selectedInfo.value = option
                // Launched in the composition's scope so the state writes and onSelect run on the
                // UI thread and stop when the section leaves the screen. A new tap replaces the
                // pending one, so only the last tapped option is reported.
                pendingJob.value?.cancel()
                pendingJob.value = scope.launch {
                    delay(delayMillis)
                    onSelect(option.item)
                    selectedInfo.value = null
                }
            }
        }
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A divider above the first row, plus one after each row, frames every option on both
        // sides.
        GradientDivider()
        // The marked rows are any option equal to the tapped one. With no tap pending, they are
        // the options with isSelected true. For example, if B has isSelected and A is tapped, only
        // A shows as chosen until the delay ends. The rows then fall back to the isSelected flags.
        items.forEach { option ->
            val isChosenOption =
                option == selectedInfo.value ||
                    (selectedInfo.value == null && option.isSelected)
            // Chosen rows announce the option text followed by the localized "chosen" string, so
            // screen readers get the same state the check mark shows.
            val semanticsText =
                if (isChosenOption) {
                    "${option.text} ${stringResource(R.string.mediaplayer_option_content_description_chosen)}"
                } else {
                    option.text
                }
            // The ripple is bounded, so its 300.dp radius is clipped to the row.
            // clearAndSetSemantics replaces the label's own semantics with the single description
            // built above.
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = true, radius = 300.dp, color = Color.White),
                            onClick = { onOptionClick(option) },
                        ).semantics(mergeDescendants = true) {}
                        .clearAndSetSemantics { contentDescription = semanticsText },
                contentAlignment = Alignment.Center,
            ) {
                // selected follows the tap state or isSelected. enabled is the dialog's
                // showCheckMark flag.
                CheckMarkLabel(
                    selected = isChosenOption,
                    enabled = enabled,
                    label = option.text,
                    verticalPadding = verticalPadding,
                    color = color,
                )
            }
            GradientDivider()
        }
    }
}

/**
 * Draws one option's text with an optional leading check icon. iconSize and iconPadding default to
 * spacingLarge and spacingMedium, and they also size the mirrored end padding.
 */
@Composable
private fun CheckMarkLabel(
    selected: Boolean,
    enabled: Boolean,
    label: String,
    iconPadding: Dp = spacingMedium,
    verticalPadding: Dp,
    iconSize: Dp = spacingLarge,
    color: Color,
) {
    Row(
        modifier = Modifier.testTag("Checkmark and text"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is drawn only when the row is chosen and check marks are on. Its
        // contentDescription is null because the enclosing row already announces the chosen state.
        if (selected && enabled) {
            Icon(
                painter = painterResource(R.drawable.ic_action_check),
                contentDescription = null,
                modifier = Modifier.padding(end = iconPadding).width(iconSize).height(iconSize),
                tint = color,
            )
        }
        // A chosen row is bold even when check marks are off, so the choice stays visible without
        // the icon.
        val textStyle =
            if (selected) {
                UrTheme.currentTypography.bodyBold
            } else {
                UrTheme.currentTypography.bodyMedium
            }
        val textModifier = Modifier.padding(vertical = verticalPadding)
        // Mirrors the check mark's width on the other side so the text stays centered
        val labelModifier =
            if (selected && enabled) {
                textModifier.then(Modifier.padding(end = iconSize + iconPadding))
            } else {
                textModifier.then(Modifier)
            }
        // Only rows that show the icon take the selection color. All other rows use onBackground.
        val textColor =
            if (selected && enabled) {
                color
            } else {
                MaterialTheme.colorScheme.onBackground
            }
        Text(
            text = label,
            modifier = labelModifier,
            color = textColor,
            style = textStyle,
        )
    }
}
