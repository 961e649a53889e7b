package se.ur.android_player.di.modules

import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import se.ur.android_player.data.provider.network.NetworkUrlProvider
import se.ur.android_player.loader.ImageLoader

/**
 * All three are single definitions. Each is built on first request and then shared. The API's
 * base URL is the "base_url" setting, read when the API client is first built.
 */
val networkModule = module {
    single(definition = NetworkUrlProviderDefinition())

    single(definition = NetworkConnectedLiveDataDefinition())

    single(definition = PicassoImageLoaderDefinition()) bind ImageLoader::class

    single<String>(named("baseUrl")) {
        get<NetworkUrlProvider>().preferences.getString("base_url", "https://android-api.example")
            ?: "https://android-api.example"
    }
}
