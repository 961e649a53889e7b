package se.ur.android_player.test.espresso

/**
 * Tells UI tests when the app is busy. Work is counted per kind of resource: each acquire is
 * matched by one release. increment and decrement do the same for a given kind, by default the
 * loading of a screen's content.
 */
interface IdlingResource {

    fun acquireResource(resourceName: ResourceName)

    fun releaseResource(resourceName: ResourceName)

    fun increment(resourceName: ResourceName = ResourceName.CONTENT_LOAD) = acquireResource(resourceName)

    fun decrement(resourceName: ResourceName = ResourceName.CONTENT_LOAD) = releaseResource(resourceName)

    enum class ResourceName { CONTENT_LOAD, PAGER_LOAD }
}
