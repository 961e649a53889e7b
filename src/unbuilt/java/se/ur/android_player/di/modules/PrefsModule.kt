package se.ur.android_player.di.modules

import org.koin.dsl.module

/**
 * Has no definitions, so loading it adds nothing to the container.
 */
val prefsModule = module {
}
