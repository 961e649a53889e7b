/*
 * Renders a product's work-material files as grouped link cards, followed by a status line and an
 * optional link hint. WorkMaterialsView splits the nullable file list by content type and hands
 * each group to FileList, which skips empty groups, adds a SectionTitle when given one and draws
 * one FileLinkCard per file. FileLinkCard picks its icon and card style from the content type and
 * file type, and gets its title and description from getFileContentTypeStringRes and
 * resolveFileText. Card clicks pass the File and a label string up to the caller's onItemClick.
 * StatusMessage turns a WorkMaterialsStatus into an optional text row below the groups.
 */
package se.prinotix.android_player.composables.screens.productdetails

import air.se.urplay.android_player.R
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import se.ur.android_player.domain.model.File
import se.ur.android_player.domain.model.FileContentType
import se.ur.android_player.domain.model.FileType
import se.prinotix.android_player.composables.designsystem.components.LinkCardType
import se.prinotix.android_player.composables.designsystem.components.URExternalLinkCard
import se.prinotix.android_player.composables.designsystem.components.URExternalLink
import se.prinotix.android_player.composables.designsystem.theme.ScreenPadding
import se.prinotix.android_player.composables.designsystem.theme.spacingLarge
import se.prinotix.android_player.composables.designsystem.theme.spacingSmall
import se.prinotix.android_player.composables.designsystem.theme.UrTheme

/**
 * Reusable content view for work materials.
 *
 * File group order: Quizzes and Teacher Guides share a block with no grouping
 * label, followed by Worksheets and Scripts, each with its own localized title,
 * then a status message and an optional link hint.
 */
@Composable
fun WorkMaterialsView(
    files: List<File>?,
    workMaterialStatus: WorkMaterialsStatus,
    showLinkHint: Boolean,
    onItemClick: (File, String?) -> Unit = { _, _ -> },
    onLinkClick: () -> Unit = {},
) {
    // A null file list becomes an empty map, so every group is empty and only the status message
    // and link hint can appear; groupBy keeps the input order inside each group.
    val grouped = files?.groupBy { it.contentType } ?: emptyMap()
    // orEmpty turns a content type with no files into an empty list, so the FileList calls below
    // never receive null.
    val quizzes = grouped[FileContentType.QUIZ].orEmpty()
    val workSheets = grouped[FileContentType.WORK_SHEET].orEmpty()
    // Teacher guides ordered by file type
    val teacherGuides = grouped[FileContentType.TEACHER_GUIDE]
        .orEmpty()
        .sortedBy { file -> file.fileType }
    val scripts = grouped[FileContentType.SCRIPT].orEmpty()

    Surface {
        Column(
            modifier = Modifier
                .testTag("Work materials list")
                .padding(top = 40.dp, bottom = ScreenPadding.defaultPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Quizzes followed by Teacher Guides, no group title
            FileList(
                files = quizzes + teacherGuides,
                titleRes = null,
                compact = false,
                onItemClick = { file, text -> onItemClick(file, text) },
            )
            // Worksheets with own title
            FileList(
                files = workSheets,
                titleRes = R.string.product_details_file_work_materials,
                onItemClick = { file, text -> onItemClick(file, text) },
            )
            // Scripts with own title
            FileList(
                files = scripts,
                titleRes = R.string.product_details_file_script,
                onItemClick = { file, text -> onItemClick(file, text) },
            )

            // Status message below file groups
            StatusMessage(workMaterialStatus)

            // Link hint
            if (showLinkHint) {
                // The hint text is the only clickable element here that calls onLinkClick rather
                // than onItemClick.
                URExternalLink(
                    text = stringResource(R.string.product_details_work_material_link_hint),
                    onClick = onLinkClick,
                )
            }
        }
    }
}

@Composable
fun StatusMessage(status: WorkMaterialsStatus) {
    // The when has no else branch, so a new WorkMaterialsStatus value needs its own branch here;
    // HAS_WORK_MATERIALS maps to null, meaning no message.
    val messageRes = when (status) {
        WorkMaterialsStatus.HAS_WORK_MATERIALS -> null
        WorkMaterialsStatus.LACKS_BY_RELEASE -> R.string.product_details_season_work_material
        WorkMaterialsStatus.FIND_MATERIALS_ON_EPISODES -> R.string.product_details_coming_work_material
        WorkMaterialsStatus.LACKS_IN_PRODUCTION -> R.string.product_details_missing_work_material
    }

    // With no message nothing is emitted at all, not even the row's vertical padding.
    if (messageRes != null) {
        Row(
            modifier = Modifier.padding(vertical = spacingLarge),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(spacingSmall),
        ) {
            // Info icon for "find materials on episodes" message
            if (status == WorkMaterialsStatus.FIND_MATERIALS_ON_EPISODES) {
                // Only the episodes message gets the info icon; its null contentDescription leaves
                // the message text as the only thing accessibility services read out.
                Icon(
                    painter = painterResource(id = R.drawable.ic_info_24),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = MaterialTheme.colorScheme.onSurface,
                )
            }
            Text(
                text = stringResource(id = messageRes),
                style = UrTheme.typography.bodyMedium,
            )
        }
    }
}

@Composable
fun FileList(
    files: List<File>,
    titleRes: Int? = null,
    compact: Boolean = true,
    onItemClick: (File, String?) -> Unit,
) {
    // Returning early for an empty group means no section title ever appears above an empty list.
    if (files.isEmpty()) return
    if (titleRes != null) {
        SectionTitle(title = titleRes)
    }
    Column(
        modifier = Modifier,
        verticalArrangement = if (compact) {
            Arrangement.spacedBy(spacingSmall)
        } else {
            Arrangement.spacedBy(spacingLarge)
        },
        horizontalAlignment = Alignment.Start,
    ) {
        files.forEach { file ->
            FileLinkCard(file = file, onCardClick = onItemClick)
        }
    }
}

@Composable
fun SectionTitle(
    @StringRes title: Int,
) {
    // The title fills the width with large spacing above and small spacing below, which separates
    // each titled group from the cards before it.
    Text(
        text = stringResource(id = title),
        modifier = Modifier
            .semantics(mergeDescendants = false) { }
            .fillMaxWidth()
            .padding(top = spacingLarge, bottom = spacingSmall),
        style = UrTheme.typography.title,
    )
}

@Composable
fun FileLinkCard(
    file: File,
    onCardClick: (File, String?) -> Unit,
) {
    // The label is null for worksheets and scripts, because getFileContentTypeStringRes has no
    // string for them.
    val contentTypeLabelText = getFileContentTypeStringRes(file.contentType)?.let { stringResource(id = it) }
    val fileText = resolveFileText(file)

    val contentType = file.contentType
    val fileType = file.fileType
    // Teacher guide PDFs and scripts get the PDF icon, other teacher guides and worksheets get the
    // teacher guide icon, and quizzes get the school paper icon.
    val iconRes = when (contentType) {
        FileContentType.TEACHER_GUIDE -> {
            if (fileType == FileType.PDF) R.drawable.ic_label_pdf
            else R.drawable.ic_label_teacherguide
        }
        FileContentType.SCRIPT -> R.drawable.ic_label_pdf
        FileContentType.WORK_SHEET -> R.drawable.ic_label_teacherguide
        FileContentType.QUIZ -> R.drawable.ic_label_school_paper
    }
    // Worksheets and scripts use the secondary card style, while quizzes and teacher guides use
    // the primary style.
    val linkCardType = when (contentType) {
        FileContentType.WORK_SHEET, FileContentType.SCRIPT -> LinkCardType.SECONDARY
        else -> LinkCardType.PRIMARY
    }
    // The click passes the content type label if there is one, else the file text. A worksheet
    // titled "Ex" passes "Ex", and a quiz passes its quiz label.
    URExternalLinkCard(
        type = file.fileType,
        iconRes = iconRes,
        title = getFileContentTypeStringRes(file.contentType)?.let { stringResource(id = it) },
        description = resolveFileText(file),
        onClick = { onCardClick(file, contentTypeLabelText ?: fileText) },
        linkCardType = linkCardType,
    )
}

/**
 * Display text for a file link card.
 * - Teacher Guide PDF: shows the Title.
 * - Other Teacher Guides: shows a "contains work materials" text when the version is above 1, else nothing.
 * - All other content types: shows the Title.
 */
@Composable
fun resolveFileText(file: File): String? {
    // Traced: a non-PDF teacher guide with version 2 gets the contains-work-materials string, and
    // with version 1 gets null, so its card has no description. Every other file type returns its
    // title. The function is composable because it calls stringResource.
    return when {
        file.contentType == FileContentType.TEACHER_GUIDE -> when {
            file.fileType == FileType.PDF -> file.title
            file.version > 1 -> stringResource(id = R.string.product_details_contains_work_materials)
            else -> null
        }
        else -> file.title
    }
}

/**
 * The function returns a resource id rather than text, so it is not composable and callers resolve
 * the id with stringResource; worksheets and scripts get null, and their groups carry their own
 * section titles in WorkMaterialsView.
 */
fun getFileContentTypeStringRes(contentType: FileContentType): Int? =
    when (contentType) {
        FileContentType.QUIZ -> R.string.product_details_file_quiz
        FileContentType.TEACHER_GUIDE -> R.string.product_details_file_teacher_guide
        FileContentType.WORK_SHEET -> null
        FileContentType.SCRIPT -> null
    }
