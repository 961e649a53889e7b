package se.ur.android_player.di.modules

import org.koin.dsl.module

/**
 * factory builds a new ThemeProvider on every request; nothing is shared between injection points.
 */
val appModule = module {
    factory(definition = ThemeProviderDefinition())
}
