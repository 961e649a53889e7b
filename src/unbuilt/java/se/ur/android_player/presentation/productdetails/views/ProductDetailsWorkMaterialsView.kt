package se.ur.android_player.presentation.productdetails.views

import air.se.urplay.android_player.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import se.ur.android_player.domain.model.Program
import se.ur.android_player.navigation.IntentActionRoute
import se.ur.android_player.presentation.productdetails.viewmodel.BottomSheetViewModel
import se.ur.android_player.presentation.productdetails.viewmodel.ProductDetailsViewModel
import se.ur.android_player.statistics.events.interaction.AppActionEvent
import se.ur.android_player.statistics.managers.ProductDetailsTrackingManager
import se.prinotix.android_player.composables.screens.productdetails.WorkMaterialsStatus
import se.prinotix.android_player.composables.screens.productdetails.WorkMaterialsView

@Composable
fun ProductDetailsWorkMaterialsView(viewModel: BottomSheetViewModel) {
    val educationalLevels by viewModel.ratingText.observeAsState()
    // Until licenseText emits, the view assumes work materials exist and that the page is not from
    // the education website.
    val status by viewModel.licenseText.observeAsState(WorkMaterialsStatus.HAS_WORK_MATERIALS)
    val isEducationWebsitePage by viewModel.availabilityText.observeAsState(false)

    WorkMaterialsView(
        educationalLevels = educationalLevels,
        status = status,
        isFromEducationWebsite = isEducationWebsitePage,
        onRetry = viewModel::fetchProductDetails,
    ) {
        val link = viewModel.resources.getString(R.string.product_details_work_material_link)
        val linkClicked = ProductDetailsViewModel.ViewEvents.OnLinkClicked(IntentActionRoute(link))
        // The link event is sent even when productDetails is null. Only the tracking below depends
        // on it.
        viewModel.eventSubject.onNext(linkClicked)
        viewModel.productDetails.value?.let {
            val hint = viewModel.resources.getString(R.string.product_details_work_material_link_hint)
            val trackingManager = viewModel.trackingManager
            val program = it as? Program
            // Non-Program products always report "no_pedagogical_material".
            var materialStatus = "no_pedagogical_material"
            if (program != null) {
                // Planned material takes precedence, so a program with both planned and existing
                // materials reports "planned_pedagogical_material".
                if (program.hasPlannedPedagogicalMaterial) {
                    materialStatus = "planned_pedagogical_material"
                } else if (program.pedagogicalMaterials.isNotEmpty()) {
                    materialStatus = "pedagogical_material_exist"
                }
            }
            val event = AppActionEvent.NavigationEvent(
                ProductDetailsTrackingManager.getPageName(it),
                ProductDetailsTrackingManager.getContentId(it),
                "link",
                hint,
                materialStatus,
            )
            trackingManager.eventTracker.track(event)
        }
    }
}
