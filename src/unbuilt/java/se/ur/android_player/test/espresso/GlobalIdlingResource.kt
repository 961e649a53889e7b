/*
 * Espresso idling resource that tracks several named resources, each backed by a
 * CountingIdlingResource. Acquiring a resource increments its counter and releasing it decrements
 * the counter.
 */
package se.ur.android_player.test.espresso

import java.util.EnumMap

/**
 * Idling resource used with Espresso. Enables acquiring and releasing multiple resources.
 */
class GlobalIdlingResource : IdlingResource {

    override fun acquireResource(resourceName: IdlingResource.ResourceName) {
        // A name without a registered wrapper does nothing.
        resourceWrappers[resourceName]?.idlingResource?.increment()
    }

    override fun releaseResource(resourceName: IdlingResource.ResourceName) {
        resourceWrappers[resourceName]?.idlingResource?.decrement()
    }

    data class ResourceWrapper(
        val idlingResource: CountingIdlingResource
    )

    companion object {
        /**
         * The map lives in the companion, so all instances share it. Wrappers must be added before
         * acquire or release affect anything.
         */
        val resourceWrappers =
            EnumMap<IdlingResource.ResourceName, ResourceWrapper>(IdlingResource.ResourceName::class.java)
    }
}
