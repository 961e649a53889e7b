/*
 * Binds IdlingResource to IdlingResourceProductionMock.instance as a single, so every injection
 * shares the first instance read.
 */
package se.ur.android_player.di.modules

import org.koin.dsl.module
import se.ur.android_player.test.espresso.IdlingResource
import se.ur.android_player.test.espresso.IdlingResourceProductionMock

val idlingResourceModule = module {
    single<IdlingResource> { IdlingResourceProductionMock.instance }
}
