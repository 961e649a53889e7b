package se.ur.android_player.utils.di

import se.ur.android_player.utils.playservices.PlayServicesUtil
import org.koin.core.module.Module
import org.koin.dsl.module

val utilsModule: Module = module {
    // One shared instance, created on first request, that counts Play Services as available.
    single { PlayServicesUtil().apply { available = true } }
}
