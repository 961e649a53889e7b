/*
 * Shows the start page's category picker as a check-mark dialog. The categories nav bar's lists
 * become options: the main list forms the top section, and the national minority and school lists
 * become sub sections. A tap reports the chosen Category back to the caller. Fixed sample category
 * lists for the dialog previews are also kept here.
 */
package se.prinotix.android_player.composables.screens.startpage

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import air.se.urplay.android_player.R
import se.ur.android_player.domain.model.Category
import se.ur.android_player.domain.model.startpage.StartPageNavBarType
import se.prinotix.android_player.composables.designsystem.components.dialogs.Option
import se.prinotix.android_player.composables.designsystem.components.dialogs.Section
import se.prinotix.android_player.composables.designsystem.components.dialogs.URCheckMarkDialog

/**
 * Sample categories passed to the dialog previews. Each has an empty map and the same fixed flag
 * values.
 */
val christmasCategories = listOf(
	Category("Jul", "jul", HashMap<String, String>(), true, null, null, false, false)
)
val minorityLanguageCategories = listOf(
	Category("Finska", "finska", HashMap<String, String>(), true, null, null, false, false),
	Category("Jiddisch", "jiddisch", HashMap<String, String>(), true, null, null, false, false),
	Category("Meankieli", "meankieli", HashMap<String, String>(), true, null, null, false, false),
	Category("Romani", "romani", HashMap<String, String>(), true, null, null, false, false),
	Category("Samiska", "samiska", HashMap<String, String>(), true, null, null, false, false)
)
val environmentCategories = listOf(
	Category("Miljö", "miljo", HashMap<String, String>(), true, null, null, true, false)
)

@Composable
fun CategoriesDialog(
	type: StartPageNavBarType?,
	wsc: WindowSizeClass,
	onDismiss: () -> Unit = {},
	onCategoryClick: (Category) -> Unit,
) {
	// The caller must pass a CategoriesNavBar; a null or any other nav bar type makes this cast
	// throw.
	val bar = type as StartPageNavBarType.CategoriesNavBar
	// filterIsInstance keeps only Category elements, so any other items in the bar's lists are
	// silently dropped.
	val options = bar.moreCategories.filterIsInstance<Category>().toOptions()
	val schoolOptions = bar.schoolCategories.filterIsInstance<Category>().toOptions()
	val schoolSection = Section(stringResource(R.string.startpage_sub_category_title_school), schoolOptions)
	val natMinOptions = bar.natMinCategories.filterIsInstance<Category>().toOptions()
	val natMinSection = Section(stringResource(R.string.startpage_sub_category_title_nat_min), natMinOptions)
	// Only sub sections that have options are shown
	val subSections = buildList {
		// National minorities are added before school, which fixes their display order.
		if (natMinOptions.isNotEmpty()) {
			add(natMinSection)
		}
		if (schoolOptions.isNotEmpty()) {
			add(schoolSection)
		}
	}
	// The click handler casts the option value back to Category. This holds because toOptions puts
	// a Category into every Option.
	URCheckMarkDialog(
		windowWidthSizeClass = wsc.widthSizeClass,
		windowHeightSizeClass = wsc.heightSizeClass,
		section = Section(stringResource(R.string.startpage_categories), options, subSections),
		dismiss = onDismiss,
		onClick = { onCategoryClick(it as Category) },
	)
}

/**
 * Wraps each category in an Option, using the category itself as the value and its title as the
 * label.
 */
fun List<Category>.toOptions(): List<Option<*>> {
	return map { Option(it, it.title, false) }
}
