/*
 * Shows a centered message for an age-group listing with no results: a line naming the current
 * format, a hint to choose fewer filters, and a fixed-size illustration. The format wording is
 * chosen from the search value passed in, so the same view serves both the watch and listen
 * listings.
 */
package se.prinotix.android_player.composables.screens.agegroup

import air.se.urplay.android_player.R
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
import androidx.compose.ui.unit.dp
import se.ur.android_player.domain.model.ProgramFormat
import se.prinotix.android_player.composables.designsystem.theme.DefaultSpacing
import se.prinotix.android_player.composables.designsystem.theme.UrTheme

@Composable
fun NoResultFoundView(searchValue: String) {
    // Example: a searchValue equal to ProgramFormat.VIDEO.value selects the watch label; any other
    // value falls through to the listen label.
    val formatName = if (searchValue == ProgramFormat.VIDEO.value) {
        R.string.age_group_format_filter_watch
    } else {
        R.string.age_group_format_filter_listen
    }
    Column(
        modifier = Modifier.fillMaxSize().padding(DefaultSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // The chosen format label is resolved, lowercased and passed as the formatting argument of
        // the no-results string, so the format word appears inside that sentence.
        Text(
            text = stringResource(
                id = R.string.age_group_filter_no_results,
                stringResource(formatName).lowercase(),
            ),
            modifier = Modifier.padding(bottom = DefaultSpacing),
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center,
            style = UrTheme.typography.bodyLight,
        )
        // The bottom padding here is larger than the first text's, which separates the hint from
        // the image below it.
        Text(
            text = stringResource(id = R.string.age_group_filter_choose_fewer_filters),
            modifier = Modifier.padding(bottom = 32.dp),
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center,
            style = UrTheme.typography.captionLight,
        )
        // A null contentDescription makes accessibility services treat the image as decorative and
        // skip it.
        Image(
            painter = painterResource(id = R.drawable.img_robot_searching),
            contentDescription = null,
            modifier = Modifier.size(150.dp),
            contentScale = ContentScale.FillHeight,
        )
    }
}
