package se.prinotix.android_player.composables.screens.productdetails

/** Whether a product has work materials, and the message shown when it has none. */
enum class WorkMaterialsStatus {
    HAS_WORK_MATERIALS,
    LACKS_BY_RELEASE,
    FIND_MATERIALS_ON_EPISODES,
    LACKS_IN_PRODUCTION,
}
