/*
 * Draws the profile picker: a header above two square profile buttons side by side, where a tap
 * records the choice and then plays a short animation before calling back. ProfileButtonsColumn
 * stacks ProfileHeader over ProfileButtons. ProfileButtons orders the profiles, reports its layout
 * into an OffsetCalculator and passes the measured centeredX to updateButtonTransition. That
 * transition drives the horizontal offsets of both buttons and the scale of the right one, and
 * once it settles in the focused state it invokes backPress. ProfileButton animates its own border
 * colors from its selected flag, and profileBorder builds the two nested rounded borders.
 */
package se.prinotix.android_player.composables.screens.settings.profileselection

import air.se.urplay.android_player.R
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateInt
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import se.ur.android_player.domain.model.Profile
import se.prinotix.android_player.composables.designsystem.theme.UrTheme
import se.prinotix.android_player.composables.designsystem.theme.borderWidth
import se.prinotix.android_player.composables.designsystem.theme.colorPeach
import se.prinotix.android_player.composables.designsystem.theme.colorRedLight
import se.prinotix.android_player.composables.designsystem.theme.colorSteelBlue
import se.prinotix.android_player.composables.designsystem.theme.headerPadding
import se.prinotix.android_player.composables.designsystem.theme.textPadding

@Composable
fun ProfileHeader() {
    Text(
        text = stringResource(id = R.string.settings_header_choose_profile),
        modifier = Modifier.padding(vertical = headerPadding),
        fontWeight = FontWeight.W700,
        style = UrTheme.typography.bodyMedium,
    )
}

/**
 * Centers the header above the buttons in one column and hands the buttons the same selection and
 * back callbacks; borderSpaceOut defaults to 52 dp of space reserved under them.
 */
@Composable
fun ProfileButtonsColumn(
    profiles: List<Profile>,
    selectedProfileId: Int?,
    borderSpaceOut: Dp = 52.dp,
    borderAlwaysVisible: Boolean = false,
    selectInput: (Int) -> Unit = {},
    backPress: () -> Unit = {},
) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ProfileHeader()
        ProfileButtons(
            profiles = profiles,
            selectedProfileId = selectedProfileId,
            borderSpaceOut = borderSpaceOut,
            selectInput = selectInput,
            backPress = backPress
        )
    }
}

/**
 * Shows nothing when the list is empty or no profile is selected. Otherwise it shows the first two
 * entries of sortedProfiles, indexed at 0 and 1, and moves one way through its states: the first
 * tap in NORMAL may report a new id through selectInput and then switches progress to
 * SELECTED_PROFILE_FOCUSED. Later taps are ignored because both handlers check for NORMAL.
 */
@Composable
fun ProfileButtons(
    profiles: List<Profile>,
    selectedProfileId: Int?,
    borderSpaceOut: Dp,
    selectInput: (Int) -> Unit,
    backPress: () -> Unit,
) {

    if (profiles.isEmpty()) {
        return
    }

    if (selectedProfileId == null) {
        return
    }

    // rememberSaveable keeps only the first selectedProfileId, so the ordering below stays fixed
    // even after selectInput makes the caller pass a different id; the selected flags on the
    // buttons still follow the live parameter.
    val selectedProfile = rememberSaveable { selectedProfileId }
    // The initially selected profile is placed first
    val sortedProfiles = remember {
        // sortedByDescending on a Boolean puts true before false and keeps the rest in their
        // order, e.g. ids [0, 3] with 3 selected become [3, 0], so profile 3 sits on the left. The
        // remember has no keys, so later changes to profiles are not picked up.
        profiles.sortedByDescending {
            it.profileId == selectedProfile
        }
    }
    val offsetCalculator = remember { OffsetCalculator() }
    // Because this is saveable, it can be restored as SELECTED_PROFILE_FOCUSED. updateTransition
    // then starts already in that state, so the settle check in updateButtonTransition passes on
    // the first composition and backPress runs at once.
    val progress = rememberSaveable { mutableStateOf(AnimationState.NORMAL) }
    // Read during composition from offsetCalculator, which the Row and the left button feed
    // through LayoutOffsetListener with indices 0 and 1; it becomes the NORMAL-state target of the
    // offset animation.
    val centeredXOffset = offsetCalculator.centeredX

    val transitionData: TransitionData = updateButtonTransition(
        progress.value,
        centerX = centeredXOffset,
        onFocused = backPress
    )

    Box(
        Modifier
            .fillMaxWidth()
            .padding(bottom = borderSpaceOut)
    ) {

        // All five children are weighted (0.3, 1, 0.25, 1, 0.3, total 2.85), so at the 400 dp cap
        // each button is about 140 dp wide, each outer spacer about 42 dp and the gap about 35 dp.
        Row(
            modifier = Modifier
                .onGloballyPositioned(LayoutOffsetListener(offsetCalculator, 0))
                .widthIn(max = 400.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Spacer(modifier = Modifier.weight(0.3f))

            val profileLeft = sortedProfiles.first()
            ProfileButton(
                profile = profileLeft,
                modifier = Modifier
                    .onGloballyPositioned(LayoutOffsetListener(offsetCalculator, 1))
                    .offset {
                        // The offset lambda reads the animated value at placement. In NORMAL this
                        // button is shifted by centerX pixels and the right one by the negated
                        // amount, so they move in opposite directions, and both return to their
                        // Row slots as the value animates to 0.
                        IntOffset(transitionData.offset.value, 0)
                    }
                    .zIndex(0f)
                    .weight(1.0f),
                selected = profileLeft.profileId == selectedProfileId,
                onSelect = {
                    if (progress.value == AnimationState.NORMAL) {
                        // selectInput fires only when the tapped profile differs from the current
                        // selection; tapping the already selected profile still starts the focus
                        // animation and so still ends in backPress.
                        if (profileLeft.profileId != selectedProfileId) {
                            selectInput.invoke(profileLeft.profileId)
                        }
                        progress.value = AnimationState.SELECTED_PROFILE_FOCUSED
                    }
                },
            )

            Spacer(modifier = Modifier.weight(0.25f))

            val profileRight = sortedProfiles[1]
            ProfileButton(
                profile = profileRight,
                selected = profileRight.profileId == selectedProfileId,
                modifier = Modifier
                    .offset {
                        // zIndex 1 draws this button above the left one wherever their offsets
                        // make them overlap, and only this button is scaled, from 1.2 in NORMAL
                        // down to 1.0 when focused.
                        IntOffset(-transitionData.offset.value, 0)
                    }
                    .zIndex(1f)
                    .scale(transitionData.scale.value)
                    .weight(1.0f),
                onSelect = {
                    if (progress.value == AnimationState.NORMAL) {
                        if (profileRight.profileId != selectedProfileId) {
                            selectInput.invoke(profileRight.profileId)
                        }
                        progress.value = AnimationState.SELECTED_PROFILE_FOCUSED
                    }
                },
            )
            Spacer(modifier = Modifier.weight(0.3f))
        }
    }
}

@Composable
fun updateButtonTransition(
    animationState: AnimationState,
    centerX: Int,
    onFocused: () -> Unit,
): TransitionData {
    // Both animations below hang off this one transition, so the offset and the scale move
    // together over the same 350 ms toward the targets of animationState.
    val transition = updateTransition(animationState, label = "Profile buttons transition")

    val translationState = transition.animateInt(
        transitionSpec = { tween(durationMillis = 350) }
    ) { state ->
        when (state) {
            AnimationState.SELECTED_PROFILE_FOCUSED -> 0
            AnimationState.NORMAL -> centerX
        }
    }

    val scaleState = transition.animateFloat(
        transitionSpec = { tween(durationMillis = 350) }
    ) { state ->
        when (state) {
            AnimationState.SELECTED_PROFILE_FOCUSED -> 1.0f
            AnimationState.NORMAL -> 1.2f
        }
    }

    // The selection is finished once the transition has settled in the focused state.
    if (transition.currentState == AnimationState.SELECTED_PROFILE_FOCUSED) {
        // This runs once when currentState enters the focused state, not on later recompositions.
        // currentState only reaches the focused state after the 350 ms animation settles, so
        // backPress follows the finished animation.
        LaunchedEffect(Unit) {
            onFocused.invoke()
        }
    }

    // Keyed on transition, so each recomposition gets back the same TransitionData holding the two
    // State objects; callers read .value to get the current animated numbers.
    return remember(transition) {
        TransitionData(translationState, scaleState)
    }
}

@Composable
fun ProfileButton(
    profile: Profile,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    onSelect: () -> Unit = {},
) {
    // The selected flag is the transition target, so when the caller moves the selection to this
    // profile its border colors fade in over 350 ms.
    val transition = updateTransition(selected, label = "Border color transition")
    val animatedOuterBorder by transition.animateColor(
        transitionSpec = { tween(durationMillis = 350) }
    ) { isSelected ->
        if (isSelected) {
            // For a selected profile the outer ring is peach when isChildWorldEnabled is on and
            // light red otherwise.
            if (profile.isChildWorldEnabled) colorPeach else colorRedLight
        } else {
            colorSteelBlue
        }
    }
    val animatedInnerBorder by transition.animateColor(
        transitionSpec = { tween(durationMillis = 350) }
    ) { isSelected ->
        if (isSelected) {
            Color.White
        } else {
            colorSteelBlue
        }
    }

    Box(
        modifier = modifier.wrapContentSize()
    ) {
        // Profile id 0 gets the default image; any other id gets the child image.
        val image = when (profile.profileId) {
            0 -> R.drawable.img_default_profile
            else -> R.drawable.img_child_profile
        }
        // fillMaxWidth with aspectRatio 1 makes a square as wide as the weighted slot. The
        // modifiers after the border (3 dp padding, background and clickable) act on the area
        // inside the rings, so the click target leaves out the borders. The test tag is the string
        // resource id written as a decimal number, not the resolved label.
        Image(
            imageVector = ImageVector.vectorResource(id = image),
            contentDescription = stringResource(id = profile.textId),
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.0f)
                .then(
                    if (selected) {
                        // Only this branch uses the animated colors; an unselected button gets
                        // fixed steel blue, so losing selection changes the border at once instead
                        // of fading.
                        profileBorder(
                            outerBorderColor = animatedOuterBorder,
                            innerBorderColor = animatedInnerBorder,
                            isTv = true
                        )
                    } else {
                        profileBorder(
                            outerBorderColor = colorSteelBlue,
                            innerBorderColor = colorSteelBlue,
                            isTv = false
                        )
                    }
                )
                .padding(3.dp)
                .background(
                    color = MaterialTheme.colorScheme.surface,
                    shape = RectangleShape
                )
                .clickable(
                    onClickLabel = stringResource(id = R.string.settings_click_label_to_choose_profile),
                    onClick = onSelect
                )
                .testTag(profile.textId.toString())
        )
        // Uses the same text resource as the image's content description, centered and limited to
        // two lines.
        Text(
            text = stringResource(id = profile.textId),
            modifier = Modifier
                .padding(textPadding)
                .semantics {
                    // Marks the label as its own traversal group for accessibility ordering.
                    isTraversalGroup = true
                },
            style = UrTheme.typography.bodyMedium,
            textAlign = TextAlign.Center,
            maxLines = 2
        )
    }
}

/**
 * Draws an outer border of borderWidth with 18 dp corners, then insets by borderWidth and draws a
 * 3 dp inner border with 9 dp corners, so the inner ring sits directly inside the outer one
 * without overlapping it.
 */
fun profileBorder(
    outerBorderColor: Color,
    innerBorderColor: Color,
    isTv: Boolean
): Modifier {
    val outerBorderShape = RoundedCornerShape(18.dp)
    val innerBorderShape = RoundedCornerShape(9.dp)
    val modifier = Modifier
        .border(
            width = borderWidth,
            color = outerBorderColor,
            shape = outerBorderShape
        )
        .padding(borderWidth)

    return if (isTv) {
        modifier
            .border(
                width = 3.dp,
                color = innerBorderColor,
                shape = innerBorderShape
            )
    } else {
        modifier
            .border(
                width = 3.dp,
                color = innerBorderColor,
                shape = innerBorderShape
            )
    }
}
