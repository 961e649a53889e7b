/*
 * Shows a centered empty-state column: a title naming the selected format's verb, a hint to choose
 * fewer filters, and an illustration. The caller passes the format as a string, and the view
 * compares it with the video format's value to pick the wording. A preview renders it inside the
 * app theme through the shared surface lambda.
 */
package air.se.urplay.android_player.composables.screens.agegroup

import air.se.urplay.android_player.R
import air.se.urplay.android_player.composables.designsystem.theme.UrTheme
import air.se.urplay.android_player.composables.designsystem.theme.UrTypography
import air.se.urplay.android_player.composables.designsystem.theme.defaultPadding
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.ur.android_player.domain.model.ProgramFormat

@Composable
fun NoResultsFoundView(searchValue: String) {
    // The selected format decides which verb the message uses
    val formatRes = if (searchValue == ProgramFormat.VIDEO.value) {
        R.string.age_group_format_filter_watch
    } else {
        // Any value other than the video one, including an empty string, gets the listen wording.
        R.string.age_group_format_filter_listen
    }
    Column(
        modifier = Modifier.fillMaxSize().padding(defaultPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The chosen verb is lowercased and inserted into the no-results string's placeholder, so
        // VIDEO's value puts the lowercased watch string into the message.
        Text(
            text = stringResource(
                R.string.age_group_filter_no_results,
                stringResource(formatRes).lowercase(),
            ),
            modifier = Modifier.padding(bottom = defaultPadding),
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center,
            style = UrTypography.titleMedium,
        )
        // The smaller label style and a 32dp bottom gap separate the hint from the image.
        Text(
            text = stringResource(R.string.age_group_filter_choose_fewer_filters),
            modifier = Modifier.padding(bottom = 32.dp),
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center,
            style = UrTypography.labelMedium,
        )
        // A null content description leaves accessibility services to skip this decorative image,
        // and Fit keeps its aspect ratio within the 150dp box.
        Image(
            painter = painterResource(R.drawable.img_robot_searching),
            contentDescription = null,
            modifier = Modifier.size(150.dp),
            contentScale = ContentScale.Fit,
        )
    }
}

/**
 * Wraps the preview in UrTheme so the onBackground colors resolve from the app's color scheme.
 */
@Preview
@Composable
private fun Preview_NoResultsFoundView() {
    UrTheme.Theme(content = lambdaNoResultFoundSurface)
}
