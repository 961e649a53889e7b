package se.ur.android_player.test.espresso

/**
 * No-op [IdlingResource] for production builds.
 */
class IdlingResourceProductionMock: IdlingResource {

    companion object {
        /**
         * One shared instance is enough, since the class holds no state.
         */
        val instance = IdlingResourceProductionMock()
    }

    /**
     * Both calls do nothing, so production code can call them without any Espresso dependency.
     */
    override fun acquireResource(resourceName: IdlingResource.ResourceName) { /* no Op */ }

    override fun releaseResource(resourceName: IdlingResource.ResourceName) { /* no Op */ }
}
