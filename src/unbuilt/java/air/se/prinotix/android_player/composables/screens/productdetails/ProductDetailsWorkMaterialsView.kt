/*
 * Renders the work-materials section of a product details screen. The incoming files are grouped
 * by content type and shown in up to four fixed sections: teacher guide, worksheet, quiz and
 * script. Each section has a subtitle and one clickable row per file. Below the sections come an
 * optional season info line and an optional external link hint. A tapped row passes its File up
 * through onWorkMaterialItemClicked, while the hint reports through a separate no-argument
 * callback. The content-type when expressions have no else branch, so every file falls into one of
 * the four sections.
 */
package air.se.urplay.android_player.composables.screens.productdetails

import air.se.urplay.android_player.R
import air.se.urplay.android_player.composables.designsystem.components.URExternalLink
import air.se.urplay.android_player.composables.designsystem.components.twoLinesWithIconsAndExternalLink
import air.se.urplay.android_player.composables.designsystem.theme.UrTypography
import air.se.urplay.android_player.composables.designsystem.theme.spacingLarge
import air.se.urplay.android_player.composables.designsystem.theme.spacingSmall
import air.se.urplay.android_player.composables.designsystem.theme.spacingXSmall

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import se.ur.android_player.domain.model.File
import se.ur.android_player.domain.model.FileContentType

@Composable
internal fun ProductDetailsWorkMaterialsView(
    workMaterials: List<File>?,
    seasonTitle: String?,
    shouldShowLinkHint: Boolean,
    onWorkMaterialItemClicked: (File) -> Unit,
    onWorkMaterialLinkClicked: () -> Unit
) {
    // groupBy keeps the files' original order within each type; for example [quiz A, guide B, quiz
    // C] becomes {QUIZ: [A, C], TEACHER_GUIDE: [B]}. A null list becomes an empty map, so every
    // section lookup below returns null and that section is skipped.
    val workMaterialsMap = workMaterials
        ?.groupBy { file -> file.contentType }
        .orEmpty()

    Surface {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header is drawn even when there are no files at all, so the section title can
            // appear above nothing.
            WorkMaterialsHeader()

            // The order of these calls, not the order of the input list, decides the order of
            // sections on screen.
            WorkMaterials(
                files = workMaterialsMap[FileContentType.TEACHER_GUIDE],
                titleResId = R.string.product_details_file_teacher_guide,
                onFileClicked = { file -> onWorkMaterialItemClicked(file) }
            )

            WorkMaterials(
                files = workMaterialsMap[FileContentType.WORK_SHEET],
                titleResId = R.string.product_details_file_worksheet,
                onFileClicked = { file -> onWorkMaterialItemClicked(file) }
            )

            WorkMaterials(
                files = workMaterialsMap[FileContentType.QUIZ],
                titleResId = R.string.product_details_file_quiz,
                onFileClicked = { file -> onWorkMaterialItemClicked(file) }
            )

            WorkMaterials(
                files = workMaterialsMap[FileContentType.SCRIPT],
                titleResId = R.string.product_details_file_script,
                onFileClicked = { file -> onWorkMaterialItemClicked(file) }
            )

            // The icon shows only when the season title exactly equals the localized
            // product_details_season_work_material text, so the match depends on the current
            // language's string.
            WorkMaterialInfoText(
                text = seasonTitle,
                showGuidellinesIcon = seasonTitle == stringResource(R.string.product_details_season_work_material)
            )

            // The hint is independent of the file list and can show even when no sections are
            // rendered.
            if (shouldShowLinkHint) {
                URExternalLink(
                    text = stringResource(R.string.product_details_work_material_link_hint),
                    onExternalLinkClicked = { onWorkMaterialLinkClicked() }
                )
            }
        }
    }
}

@Composable
private fun WorkMaterialsHeader() {
    Text(
        modifier = Modifier.padding(bottom = spacingSmall),
        style = UrTypography.titleLarge,
        text = stringResource(R.string.product_details_work_material),
    )
}

@Composable
private fun WorkMaterials(
    files: List<File>?,
    @StringRes titleResId: Int,
    onFileClicked: (File) -> Unit
) {
    // A type with no files gives null from the map, and returning here also hides the subtitle.
    // groupBy never produces an empty list, so a subtitle always has at least one row under it.
    if (files == null) return
    WorkMaterialsSubtitle(titleResId = titleResId)

    for (file in files) {
        WorkMaterialRow(
            file = file,
            onFileClicked = onFileClicked
        )
    }
}

@Composable
private fun WorkMaterialsSubtitle(@StringRes titleResId: Int) {
    Text(
        modifier = Modifier.padding(
            top = spacingLarge,
            bottom = spacingSmall
        ),
        style = UrTypography.titleSmall,
        text = stringResource(titleResId),
    )
}

@Composable
private fun WorkMaterialInfoText(text: String?, showGuidellinesIcon: Boolean) {
    // A null season title hides the whole row, including the icon, whatever showGuidellinesIcon
    // says.
    if (text == null) return
    Row(
        modifier = Modifier.padding(vertical = spacingSmall),
        verticalAlignment = Alignment.CenterVertically,
    ) {

        if (showGuidellinesIcon) {
            // With a null contentDescription the icon counts as decorative, so accessibility
            // services read only the text beside it.
            Icon(
                modifier = Modifier
                    .padding(end = spacingSmall)
                    .size(18.dp),
                painter = painterResource(R.drawable.ic_info_24),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurface,
            )
        }
        Text(
            style = UrTypography.labelLarge,
            text = text,
        )
    }
}

@Composable
private fun WorkMaterialRow(file: File, onFileClicked: (File) -> Unit) {
    Row(
        modifier = Modifier.padding(
            vertical = spacingXSmall
        ),
    ) {
        // Quiz rows reuse the teacher guide label icon, so the two types look alike in the list.
        val iconRes = when (file.contentType) {
            FileContentType.TEACHER_GUIDE -> R.drawable.ic_label_teacherguide
            FileContentType.WORK_SHEET -> R.drawable.ic_label_pdf
            FileContentType.QUIZ -> R.drawable.ic_label_teacherguide
            FileContentType.SCRIPT -> R.drawable.ic_label_school_paper
        }
        val openIcon = R.drawable.ic_action_open_external
        // Falls back to a label for the file's content type when the file has no title
        val description = file.title ?: when (file.contentType) {
            FileContentType.TEACHER_GUIDE -> R.string.product_details_file_teacher_guide
            FileContentType.WORK_SHEET -> R.string.product_details_file_worksheet
            FileContentType.QUIZ -> R.string.product_details_file_quiz
            FileContentType.SCRIPT -> R.string.product_details_file_script
        }.run { stringResource(this) }

        // The trailing lambda captures this row's file, so the one callback shared by all rows
        // still receives the exact File that was tapped.
        twoLinesWithIconsAndExternalLink(iconRes, openIcon, description) {
            onFileClicked.invoke(file)
        }
    }
}
