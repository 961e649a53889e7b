/*
 * Compose previews of CategoriesDialog. Four variants build a CategoriesNavBar from an empty first
 * list, christmasCategories, and different mixes of the minority language and environment samples.
 * Each @Preview wraps its variant in UrTheme.defaultTheme so the dialog renders with the app
 * theme.
 */
package se.prinotix.android_player.composables.screens.startpage

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import se.ur.android_player.domain.model.startpage.StartPageNavBarType
import se.prinotix.android_player.composables.designsystem.components.utils.previewWindowSizeClass
import se.prinotix.android_player.composables.designsystem.theme.UrTheme

@Composable
fun categoriesPreviewEmpty() {
	val type = StartPageNavBarType.CategoriesNavBar(
		listOf(),
		christmasCategories,
		listOf(),
		listOf()
	)
	// Supplies the window size class the dialog uses to choose its layout.
	val wsc = previewWindowSizeClass()
	// The trailing lambda binds to onCategoryClick, which leaves onDismiss at its empty default.
	CategoriesDialog(type, wsc) {}
}

@Preview(name = "Empty")
@Composable
fun categoriesPreviewEmptyWithTheme() {
	UrTheme.defaultTheme {
		categoriesPreviewEmpty()
	}
}

@Composable
fun categoriesPreviewMinority() {
	val type = StartPageNavBarType.CategoriesNavBar(
		listOf(),
		christmasCategories,
		minorityLanguageCategories,
		listOf()
	)
	val wsc = previewWindowSizeClass()
	CategoriesDialog(type, wsc) {}
}

@Preview(name = "Minority languages")
@Composable
fun categoriesPreviewMinorityWithTheme() {
	UrTheme.defaultTheme {
		categoriesPreviewMinority()
	}
}

@Composable
fun categoriesPreviewEnvironment() {
	val type = StartPageNavBarType.CategoriesNavBar(
		listOf(),
		christmasCategories,
		listOf(),
		environmentCategories
	)
	val wsc = previewWindowSizeClass()
	CategoriesDialog(type, wsc) {}
}

@Preview(name = "Environment")
@Composable
fun categoriesPreviewEnvironmentWithTheme() {
	UrTheme.defaultTheme {
		categoriesPreviewEnvironment()
	}
}

@Composable
fun categoriesPreviewAll() {
	// Both sample lists are filled here; CategoriesDialog hides any sub section whose list ends up
	// empty.
	val type = StartPageNavBarType.CategoriesNavBar(
		listOf(),
		christmasCategories,
		minorityLanguageCategories,
		environmentCategories
	)
	val wsc = previewWindowSizeClass()
	// Clicks are ignored here, just as in the other variants.
	CategoriesDialog(type, wsc) {}
}

@Preview(name = "All")
@Composable
fun categoriesPreviewAllWithTheme() {
	UrTheme.defaultTheme {
		categoriesPreviewAll()
	}
}
