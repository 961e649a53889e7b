package se.ur.android_player.di.modules

import org.koin.dsl.module

/**
 * All three are single definitions. Each is built on first request and then shared.
 */
val networkModule = module {
    single(definition = NetworkUrlProviderDefinition())

    single(definition = NetworkConnectedLiveDataDefinition())

    single(definition = PicassoImageLoaderDefinition())
}
