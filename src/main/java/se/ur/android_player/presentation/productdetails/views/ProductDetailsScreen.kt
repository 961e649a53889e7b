package se.ur.android_player.presentation.productdetails.views

import air.se.urplay.android_player.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import se.prinotix.android_player.composables.designsystem.components.URAsyncUrlImage
import se.prinotix.android_player.composables.designsystem.components.buttons.URTonalButton
import se.prinotix.android_player.composables.designsystem.components.productcards.URVerticalProductCard
import se.prinotix.android_player.composables.designsystem.components.utils.badgeText
import se.prinotix.android_player.composables.designsystem.components.viewstate.URViewStateScreen
import se.prinotix.android_player.composables.screens.productdetails.AvailableVersions
import se.prinotix.android_player.composables.screens.productdetails.InfoHeaderView
import se.prinotix.android_player.composables.screens.productdetails.WorkMaterialsStatus
import se.prinotix.android_player.composables.screens.productdetails.WorkMaterialsView
import se.prinotix.android_player.composables.designsystem.theme.spacingLarge
import se.prinotix.android_player.composables.designsystem.theme.spacingMedium
import se.prinotix.android_player.composables.designsystem.theme.spacingSmall
import se.ur.android_player.domain.model.AvailabilityStatus
import se.ur.android_player.domain.model.BadgeType
import se.ur.android_player.domain.model.Keyword
import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.model.Season
import se.ur.android_player.domain.model.getSeasonList
import se.ur.android_player.domain.model.productpage.ProductDetails
import se.ur.android_player.domain.model.toAvailabilityStatus
import se.ur.android_player.presentation.productdetails.viewmodel.ProductDetailsViewModel
import java.text.DateFormat

/**
 * The product page: the focused product's image, titles, availability, play button, versions,
 * save and share, seasons with their episodes, related content and the product's more info
 * (metadata, educational info and work materials).
 */
@Composable
fun ProductDetailsScreen(
    viewModel: ProductDetailsViewModel,
    windowSizeClass: WindowSizeClass,
    onPlayClick: (String) -> Unit,
) {
    val viewState by viewModel.viewState
    URViewStateScreen(viewState, windowSizeClass, onRetry = { viewModel.retry() }) { details ->
        ProductDetailsContent(viewModel, details, onPlayClick)
    }
}

@Composable
private fun ProductDetailsContent(
    viewModel: ProductDetailsViewModel,
    details: ProductDetails,
    onPlayClick: (String) -> Unit,
) {
    val related by viewModel.relatedContent
    val isSaved by viewModel.isSaved.collectAsState(initial = false)
    val product = details.viewFocusedProduct
    val parent = details.parentProduct
    val season = details.focusedSeason
    val seasons = parent.getSeasonList()

    LazyColumn(modifier = Modifier.fillMaxSize()) {
        item {
            URAsyncUrlImage(
                modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f),
                url = product.image?.image960x540 ?: parent.image?.image960x540,
                contentDescription = null,
            )
        }
        item {
            Column(
                modifier = Modifier.padding(spacingMedium),
                verticalArrangement = Arrangement.spacedBy(spacingSmall)
            ) {
                // Series or season title above the focused program's own title, then the episode
                // number with the program's length.
                val program = product as? Program
                InfoHeaderView(
                    seriesTitle = parent.copyright.takeIf { parent !== product },
                    productTitle = product.copyright,
                    metaText = program?.episodeNumber?.takeIf { it > 0 }?.let { stringResource(R.string.episode, it) },
                    metaDetail = program?.durationMinutes?.takeIf { it > 0 }
                        ?.let { stringResource(R.string.duration_minutes, it) }.orEmpty()
                )
                AvailabilityText(product)
                details.playButtonProgram?.let { program ->
                    val label = stringResource(R.string.product_details_play)
                    Button(
                        enabled = program.availability.toAvailabilityStatus() == AvailabilityStatus.Available,
                        onClick = { onPlayClick(label) }
                    ) {
                        Text(text = if (program === product) label else "$label: ${program.title.orEmpty()}")
                    }
                }
                Row(horizontalArrangement = Arrangement.spacedBy(spacingSmall)) {
                    OutlinedButton(onClick = { viewModel.onSaveClicked(isSaved) }) {
                        Text(stringResource(if (isSaved) R.string.remove else R.string.save))
                    }
                    OutlinedButton(onClick = { viewModel.onShareClicked() }) {
                        Text(stringResource(R.string.share))
                    }
                }
                if (product.genres.isNotEmpty()) {
                    AvailableVersions(product.genres, onClick = { version, label -> viewModel.onVersionSelected(version, label) })
                }
                product.description?.let { Text(text = it, style = MaterialTheme.typography.bodyMedium) }
            }
        }
        if (seasons.size > 1) {
            item {
                SectionTitle(R.string.season_selector_header)
                LazyRow(
                    modifier = Modifier.padding(horizontal = spacingMedium),
                    horizontalArrangement = Arrangement.spacedBy(spacingSmall)
                ) {
                    items(seasons) { item ->
                        val text = item.label ?: item.title.orEmpty()
                        if (item.id == season?.id) {
                            Button(onClick = {}) { Text(text) }
                        } else {
                            OutlinedButton(onClick = { viewModel.onSeasonSelected(item) }) { Text(text) }
                        }
                    }
                }
            }
        }
        val episodes = season?.programs.orEmpty()
        if (episodes.isNotEmpty() && parent !is Program) {
            item { ProductRow(null, episodes) { viewModel.onProductSelected(it) } }
        }
        if (related.isNotEmpty()) {
            item { ProductRow(R.string.similar_programs, related.map { it.product }) { viewModel.onProductSelected(it) } }
        }
        item { MoreInfo(product, viewModel) }
    }
}

@Composable
private fun SectionTitle(titleRes: Int) {
    Text(
        modifier = Modifier
            .padding(horizontal = spacingMedium, vertical = spacingSmall)
            .semantics { heading() },
        text = stringResource(titleRes),
        style = MaterialTheme.typography.titleMedium
    )
}

@Composable
private fun ProductRow(titleRes: Int?, products: List<Product>, onClick: (Product) -> Unit) {
    Column(modifier = Modifier.padding(bottom = spacingMedium)) {
        titleRes?.let { SectionTitle(it) }
        LazyRow(
            modifier = Modifier.padding(horizontal = spacingMedium),
            horizontalArrangement = Arrangement.spacedBy(spacingSmall)
        ) {
            items(products) { item ->
                URVerticalProductCard(product = item, showEpisodeText = true, onClick = { onClick(item) })
            }
        }
    }
}

/** Ended, starting later, or the days left when the product ends within a week. */
@Composable
private fun AvailabilityText(product: Product) {
    val text = when (val status = product.availability.toAvailabilityStatus()) {
        is AvailabilityStatus.Expired -> stringResource(R.string.product_details_availability_info_expired)
        is AvailabilityStatus.FutureStart -> stringResource(
            R.string.availability_available_from,
            DateFormat.getDateInstance(DateFormat.LONG).format(status.startDate)
        )
        // Days left as the product cards show them: today, one day, or up to seven days.
        else -> badgeText(BadgeType.DEFAULT, product.availability, false)
    }
    text?.let { Text(text = it, style = MaterialTheme.typography.labelMedium) }
}

/** The product's metadata, educational info and work materials. */
@Composable
private fun MoreInfo(product: Product, viewModel: ProductDetailsViewModel) {
    Column(
        modifier = Modifier.padding(spacingMedium),
        verticalArrangement = Arrangement.spacedBy(spacingSmall)
    ) {
        val program = product as? Program
        program?.productionYear?.let {
            Text("${stringResource(R.string.product_details_production_year)}: $it", style = MaterialTheme.typography.bodySmall)
        }
        product.languageLabels.takeIf { it.isNotEmpty() }?.let {
            Text("${stringResource(R.string.product_details_languages)}: ${it.joinToString(", ")}", style = MaterialTheme.typography.bodySmall)
        }
        run {
            val ageGroups by viewModel.ageGroupKeywords
            val schoolSubjects by viewModel.schoolSubjectKeywords
            KeywordButtons(R.string.product_details_educational_level, ageGroups) {
                viewModel.onKeywordClicked(it, "typical_age_range")
            }
            KeywordButtons(R.string.product_details_school_subjects, schoolSubjects) {
                viewModel.onKeywordClicked(it, "subject_tree")
            }
            workMaterialsStatus(product)?.let { status ->
                WorkMaterialsView(
                    files = product.contributors,
                    workMaterialStatus = status,
                    showLinkHint = false,
                    onItemClick = { file, _ -> viewModel.onFileClicked(file.location) },
                )
            }
        }
    }
}

/**
 * Products with files have work materials; a season without files has them on its episodes; a
 * program whose materials are planned gets them later. Other products show no work materials.
 */
private fun workMaterialsStatus(product: Product): WorkMaterialsStatus? = when {
    product.contributors.isNotEmpty() -> WorkMaterialsStatus.HAS_WORK_MATERIALS
    product is Season && product.programs.any { it.files.isNotEmpty() } -> WorkMaterialsStatus.FIND_MATERIALS_ON_EPISODES
    product is Program && product.hasInstructionalMaterialPlanned -> WorkMaterialsStatus.LACKS_BY_RELEASE
    else -> null
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun KeywordButtons(titleRes: Int, keywords: List<Keyword>, onClick: (Keyword) -> Unit) {
    if (keywords.isEmpty()) return
    Text(text = stringResource(titleRes), style = MaterialTheme.typography.titleSmall)
    FlowRow(horizontalArrangement = Arrangement.spacedBy(spacingSmall)) {
        keywords.forEach { keyword -> URTonalButton(text = keyword.label, onClick = { onClick(keyword) }) }
    }
}
