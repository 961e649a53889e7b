/*
 * Registers the domain repositories with Koin, mostly through the Definition classes in this
 * package and otherwise through inline lambdas. Category and settings repositories are factories,
 * rebuilt on every request; the rest are singles, built on first request and reused afterwards, so
 * their state is shared by all consumers.
 */
package se.ur.android_player.di.modules

import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.core.qualifier.named
import org.koin.dsl.module
import se.ur.android_player.api.service.ProductNetworkService
import se.ur.android_player.domain.repository.ProductRepository
import se.ur.android_player.domain.repository.ProductRepositoryImpl
import se.ur.android_player.domain.repository.SubjectTreeRepository
import se.ur.android_player.domain.repository.TranslationsRepository
import se.ur.android_player.domain.repository.UserRepository
import se.ur.android_player.domain.repository.UserRepositoryImpl
import se.ur.android_player.domain.repository.AnnouncementRepository
import se.ur.android_player.domain.repository.CategoryRepository
import se.ur.android_player.domain.repository.ChildWorldRepository
import se.ur.android_player.domain.repository.ChildWorldRepositoryImpl
import se.ur.android_player.domain.repository.SearchRepository
import se.ur.android_player.domain.repository.SettingsRepository
import se.ur.android_player.domain.repository.StartPageRepository
import se.ur.android_player.domain.repository.SurveyRepository
import se.ur.android_player.domain.repository.UserDeviceRepository

/**
 * Encapsulates the set of instructions that define
 * the application's module definition as part of the
 * app's DI configuration.
 */
public val repositoryModule: Module = module {
    factory<CategoryRepository>(definition = CategoryRepositoryDefinition())
    factory<SettingsRepository>(definition = SettingsRepositoryDefinition())
    single<StartPageRepository>(definition = StartPageRepositoryDefinition())
    single<AnnouncementRepository>(definition = AnnouncementRepositoryDefinition())
    single<UserDeviceRepository>(definition = UserDeviceRepositoryDefinition())
    single<SearchRepository>(definition = SearchRepositoryDefinition())
    single<SurveyRepository>(definition = SurveyRepositoryDefinition())
    // bind adds ChildWorldRepository as a second key for this same single, so the interface and
    // the implementation resolve to one object; without it, the ChildWorldRepository lookups in
    // SearchRepositoryDefinition and the feature modules would find no definition.
    single<ChildWorldRepositoryImpl>(definition = ChildWorldRepositoryImplDefinition()) bind ChildWorldRepository::class
    single<ProductRepository> {
        // Each get() is resolved by the constructor parameter type at its position.
        // ProductNetworkService is constructed here rather than registered, so this repository
        // holds an instance no other definition can inject.
        ProductRepositoryImpl(get(), ProductNetworkService(get(), get()), get(), get())
    }
    single<UserRepository> { UserRepositoryImpl(get(), get(), get(), get()) }
    // The cache is asked first; the API is asked only when the cache has nothing, and fills it.
    single { SubjectTreeRepository(get(named("local")), get(named("remote"))) }
    // The named qualifiers combine with the requested type, so these lookups can reach different
    // bindings from those used by SubjectTreeRepository; the third argument is unqualified.
    single { TranslationsRepository(get(named("local")), get(named("remote")), get()) }
}
