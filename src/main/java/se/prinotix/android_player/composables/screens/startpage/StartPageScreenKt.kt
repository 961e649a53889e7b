/*
 * Builds the start page screen. StartPageScreen reads lists and flags from StartPageState, fills a
 * LazyColumn through StartPageContentBuilder, and shows CategoriesDialog while a saved visibility
 * flag is true. The nav bar functions pick a chip bar by StartPageNavBarType and map chip clicks
 * back to age-group strings or Category values. Layout values come from
 * rememberScreenConfiguration. Whenever loading turns true, the list scrolls back to the top and
 * the caller is told that the scroll has started.
 */
package se.prinotix.android_player.composables.screens.startpage

import air.se.urplay.android_player.R
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.launch
import se.ur.android_player.domain.model.Category
import se.ur.android_player.domain.model.startpage.StartPageNavBarType
import se.ur.android_player.utils.extensions.smoothScrollToTop
import se.prinotix.android_player.composables.designsystem.components.ChipContent
import se.prinotix.android_player.composables.designsystem.components.URChipNavBar

/**
 * Chips follow bar.ageGroups order; only the three known keys have labels, and any other key
 * throws IllegalStateException during composition.
 */
@Composable
fun showAgeGroupsNavBar(
    bar: StartPageNavBarType.AgeGroupsNavBar, 
    configuration: ScreenConfiguration, 
    onNavigate: (String, String) -> Unit
) {
    // The click lambda is remembered on onNavigate and bar.ageGroups and looks up the key by chip
    // index, which lines up because chips are built in the same order; a click on the second chip
    // of [preschool, primary0-3] calls onNavigate(title, "primary0-3").
    URChipNavBar(
        modifier = Modifier.testTag("Age groups navigation bar"),
        list = bar.ageGroups.map { ageGroup ->
            val textRes = when (ageGroup) {
                "preschool" -> R.string.age_group_2_to_5_button_text
                "primary0-3" -> R.string.age_group_6_to_9_button_text
                "primary4-6" -> R.string.age_group_10_to_12_button_text
                else -> throw IllegalStateException("Illegal age group: $ageGroup")
            }
            ChipContent(text = stringResource(textRes))
        },
        contentPadding = configuration.horizontalContentPadding,
        onClick = remember(onNavigate, bar.ageGroups) {
            { title: String, index: Int -> onNavigate(title, bar.ageGroups[index] as String) }
        }
    )
}

/**
 * The fixed categories chip with a trailing arrow comes first, so each category chip sits one
 * position after its entry in bar.categories; every entry must be a Category or the cast throws.
 */
@Composable
fun showCategoriesNavBar(
    bar: StartPageNavBarType.CategoriesNavBar, 
    configuration: ScreenConfiguration, 
    onCategoryClick: (Category) -> Unit, 
    onSubCategoryClick: () -> Unit
) {
    URChipNavBar(
        modifier = Modifier.testTag("Podcasts and categories navigation bar"),
        list = listOf(
            ChipContent(
                text = stringResource(R.string.startpage_categories),
                showTrailingArrow = true
            )
        ) + bar.categories.map { category ->
            category as Category
            // Only a category whose webPath equals "poddar" gets a font icon; all others show text
            // alone.
            ChipContent(
                text = category.title,
                fontIcon = if (category.webPath == "poddar") "\ue006" else null
            )
        },
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.secondaryContainer,
            contentColor = MaterialTheme.colorScheme.onSecondaryContainer
        ),
        contentPadding = configuration.horizontalContentPadding,
        onClick = remember(bar.categories, onSubCategoryClick, onCategoryClick) {
            // Rebuilt only when the categories or either callback changes; filterIsInstance keeps
            // the Category entries in their original order.
            IndexedItemClickAction(bar.categories.filterIsInstance<Category>(), onSubCategoryClick, onCategoryClick)
        }
    )
}

@Composable
fun showStartPageNavBar(
    type: StartPageNavBarType, 
    configuration: ScreenConfiguration, 
    onNavigate: (String, String) -> Unit, 
    onCategoryClick: (Category) -> Unit, 
    onSubCategoryClick: () -> Unit
) {
    // A sub-category bar draws nothing here.
    when (type) {
        is StartPageNavBarType.AgeGroupsNavBar -> showAgeGroupsNavBar(type, configuration, onNavigate)
        is StartPageNavBarType.CategoriesNavBar -> showCategoriesNavBar(type, configuration, onCategoryClick, onSubCategoryClick)
        is StartPageNavBarType.SubCategoriesNavBar -> Unit
    }
}

/**
 * visible is the only state owned by this screen: the list builder receives it, and the dialog
 * below clears it.
 */
@Composable
fun StartPageScreen(
    windowSizeClass: WindowSizeClass, 
    startPageState: StartPageState, 
    itemActionListener: StartPageItemListener, 
    onScrollToTopInitiated: () -> Unit, 
    onAgeGroupClick: (String, String) -> Unit, 
    onCategoryClick: (Category) -> Unit, 
    onRecommendationsChanged: (List<String>) -> Unit
) {
    // extraCondition is true only when the state has no nav bar type, so adding or removing a nav
    // bar recomputes the configuration.
    val configuration = rememberScreenConfiguration(windowSizeClass, extraCondition = startPageState.navBarType == null)
    // rememberSaveable keeps the dialog flag across activity recreation such as rotation, so an
    // open categories dialog stays open.
    val visible = rememberSaveable { mutableStateOf(false) }
    
    Surface {
        val coroutineScope = rememberCoroutineScope()
        val lazyListState = rememberLazyListState()
        // Reading .value here means a new list recomposes the screen and changes the keys of the
        // remembered content lambda below.
        val items = startPageState.programs.value
        val categories = startPageState.categories.value
        // Collected into a State starting at null; the State object is the remember key, so a new
        // playing program does not rebuild the content lambda, and readers of the State still see
        // updates.
        val currentlyPlaying = startPageState.currentlyPlaying.collectAsState(null)
        
        if (startPageState.loading.value) {
            // Keyed on Unit, the effect runs once each time loading turns true and this branch
            // enters composition, and does not restart while loading stays true.
            LaunchedEffect(Unit) {
                // The scroll runs in the screen's own scope, so it continues even if loading turns
                // false and the effect leaves composition; onScrollToTopInitiated runs right after
                // the launch, before the scroll ends.
                coroutineScope.launch { lazyListState.smoothScrollToTop(15) }
                onScrollToTopInitiated()
            }
        }
        
        // LazyColumn gets the same content lambda across recompositions until one of the listed
        // keys changes.
        LazyColumn(
            modifier = Modifier
                .nestedScroll(rememberNestedScrollInteropConnection())
                .testTag("Start page list"),
            state = lazyListState,
            contentPadding = configuration.screenPadding,
            content = remember(
                startPageState.navBarType,
                configuration,
                onAgeGroupClick,
                onCategoryClick,
                visible,
                startPageState,
                itemActionListener,
                windowSizeClass,
                currentlyPlaying,
                items,
                categories,
                onRecommendationsChanged
            ) {
                StartPageContentBuilder(
                    startPageState.navBarType,
                    startPageState,
                    configuration,
                    onAgeGroupClick,
                    onCategoryClick,
                    visible,
                    itemActionListener,
                    windowSizeClass,
                    items,
                    categories,
                    onRecommendationsChanged,
                    currentlyPlaying
                )
            }
        )
        
        // The dialog is composed only while visible is true; both dismissing it and choosing a
        // category set the flag back to false.
        if (visible.value) {
            CategoriesDialog(
                type = startPageState.navBarType,
                wsc = windowSizeClass,
                onDismiss = remember(visible) { { visible.value = false } },
                onCategoryClick = remember(onCategoryClick, visible) {
                    { category: Category ->
                        onCategoryClick(category)
                        // The flag is cleared only after the category has been forwarded.
                        visible.value = false
                    }
                }
            )
        }
    }
}

/**
 * The configuration is computed on first composition and recomputed whenever screen width, size
 * class or extraCondition changes, because remember is keyed on them.
 */
@Composable
fun rememberScreenConfiguration(windowSizeClass: WindowSizeClass, extraCondition: Boolean = true): ScreenConfiguration {
    // Reading LocalConfiguration makes the width a remember key, so rotation or resizing that
    // changes screenWidthDp yields a new configuration.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    return remember(screenWidthDp, windowSizeClass, extraCondition) {
        ScreenConfiguration.create(screenWidthDp, windowSizeClass, extraCondition)
    }
}
