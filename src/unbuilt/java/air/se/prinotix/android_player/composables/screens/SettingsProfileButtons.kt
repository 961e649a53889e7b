/*
 * Draws the profile picker section of a settings screen as a row of square image buttons with
 * labels under them. SettingsView stacks a header, the button row and a divider.
 * ProfileButtonsView turns the first two profiles into ProfileButton calls, marks one as selected
 * by comparing ids with selectedId, and passes taps back as the tapped Profile. No selection state
 * is kept here, so the caller must change selectedId in onProfileClick for the highlight to move.
 */
package air.se.urplay.android_player.composables.screens

import air.se.urplay.android_player.R
import air.se.urplay.android_player.composables.designsystem.theme.UrTheme
import air.se.urplay.android_player.composables.designsystem.theme.UrTypography
import air.se.urplay.android_player.composables.designsystem.theme.profileLabelPadding
import air.se.urplay.android_player.composables.designsystem.theme.ur_divider
import air.se.urplay.android_player.composables.designsystem.theme.ur_gray
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.ur.android_player.domain.model.Profile

/**
 * Builds a square, clickable image framed by two nested rounded borders, with the label text laid
 * over the same Box; the border colours carry the selected state.
 */
@Composable
fun ProfileButton(
    @DrawableRes iconRes: Int,
    @StringRes labelRes: Int,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    onClick: () -> Unit = {}
) {
    Box(
        modifier = modifier.wrapContentSize(),
        contentAlignment = Alignment.Center
    ) {
        val strokeWidth = 8.dp
        val cornerRadius = 18.dp

        // Order matters: the 8dp outer border is drawn first, then padding by the same width moves
        // the 3dp inner border inside it, with half the corner radius so the two corners nest.
        val radioOverlayModifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1.0f)
            .border(
                width = strokeWidth,
                color = if (selected) MaterialTheme.colorScheme.primary else ur_gray,
                shape = RoundedCornerShape(cornerRadius)
            )
            .padding(strokeWidth)
            .border(
                width = 3.dp,
                color = if (selected) Color.White else ur_gray,
                shape = RoundedCornerShape(cornerRadius / 2)
            )

        // The extra 3dp padding puts the image 8 + 3 = 11dp inside the outer edge, so it stays
        // clear of both borders. The test tag is the label resource id turned into a string.
        Image(
            modifier = radioOverlayModifier
                .padding(3.dp)
                .clickable(
                    enabled = true,
                    onClickLabel = stringResource(R.string.settings_click_label_to_choose_profile),
                    onClick = onClick
                )
                .testTag(labelRes.toString()),
            imageVector = ImageVector.vectorResource(id = iconRes),
            contentDescription = stringResource(labelRes)
        )
        // Its semantics are cleared because the Image already uses the same string as its content
        // description, so a screen reader announces the label only once.
        Text(
            modifier = Modifier
                .padding(profileLabelPadding)
                .clearAndSetSemantics { },
            text = stringResource(labelRes),
            style = UrTypography.profileLabel,
            textAlign = TextAlign.Center,
            maxLines = 2
        )
    }
}

@Composable
fun ProfileButtonsView(
    profiles: List<Profile>,
    selectedId: Int?,
    onProfileClick: (Profile) -> Unit = {}
) {
    // Nothing is drawn until there is at least one profile and a selected id.
    if (profiles.isEmpty()) return
    if (selectedId == null) return
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Row(
            modifier = Modifier.widthIn(max = 400.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only the first two entries are read; any further profiles are not shown.
            val left = profiles[0]
            val right = profiles[1]
            // The weights add up to 0.3 + 1 + 0.25 + 1 + 0.3 = 2.85, so each button takes about
            // 35% of the row. With the 400dp cap, that is about 140dp per button.
            Spacer(Modifier.weight(0.3f))
            // A profile with id 0 gets the default image, and any other id gets the child image.
            ProfileButton(
                modifier = Modifier.weight(1.0f),
                iconRes = if (left.id == 0) R.drawable.img_default_profile else R.drawable.img_child_profile,
                labelRes = left.nameRes,
                selected = left.id == selectedId,
                onClick = { onProfileClick(left) }
            )
            Spacer(Modifier.weight(0.25f))
            ProfileButton(
                modifier = Modifier.weight(1.0f),
                iconRes = if (right.id == 0) R.drawable.img_default_profile else R.drawable.img_child_profile,
                labelRes = right.nameRes,
                selected = right.id == selectedId,
                onClick = { onProfileClick(right) }
            )
            Spacer(Modifier.weight(0.3f))
        }
    }
}

/**
 * Section title, padded so that the 52dp gap below it matches the 52dp top padding of the divider
 * in SettingsView.
 */
@Composable
fun ProfilesHeader() = Text(
    modifier = Modifier
        .padding(start = 20.dp, top = 32.dp, bottom = 52.dp),
    text = stringResource(R.string.settings_header_choose_profile),
    style = UrTypography.sectionHeader
)

/**
 * Passes profiles, selectedId and the click callback straight through to ProfileButtonsView, so
 * the rules there on empty lists and a null selection apply here too.
 */
@Composable
fun SettingsView(
    profiles: List<Profile>,
    selectedId: Int?,
    onProfileClick: (Profile) -> Unit = {}
) {
    Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        ProfilesHeader()
        ProfileButtonsView(profiles = profiles, selectedId = selectedId, onProfileClick = onProfileClick)

        Divider(
            modifier = Modifier.padding(top = 52.dp),
            thickness = 1.dp,
            color = ur_divider
        )
    }
}


//Preview Zone
@Preview(name = "Profile button (Default-theme)")
@Composable
private fun Preview_ProfileButton() = UrTheme.instance.defaultTheme {
    // Shows the selected state, with a primary outer border and a white inner border.
    ProfileButton(
        iconRes = R.drawable.img_default_profile,
        labelRes = R.string.settings_default_Profile,
        selected = true,
        modifier = Modifier.padding(5.dp)
    )
}

@Preview(name = "Profile button (Child-theme)")
@Composable
private fun Preview_ProfileButtonChildTheme() = UrTheme.instance.childWorld {
    // Shows the unselected state, where both borders are ur_gray.
    ProfileButton(
        iconRes = R.drawable.img_child_profile,
        labelRes = R.string.settings_child_Profile,
        selected = false,
        modifier = Modifier.padding(5.dp)
    )
}

@Preview
@Composable
private fun Preview_SettingsView() = UrTheme.instance.defaultTheme {
    // Selects id 0, which is also the id that gets the default profile image.
    SettingsView(profiles = defaultProfiles, selectedId = 0)
}
