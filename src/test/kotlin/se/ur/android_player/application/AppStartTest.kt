/*
 * Boots the Robolectric application and uses the Koin global container that PrinoTixApplication
 * starts to build the app's view models and the media player manager. The first test resolves each
 * screen's view model by hand, passing the injection parameters its definition takes. The second
 * test walks the registered bean definitions and collects every resolution error that is not about
 * missing parameters. stop runs after each test, so the next test's application start does not
 * find a Koin context already running.
 */
package se.ur.android_player.application

import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.error.DefinitionParameterException
import org.koin.core.error.NoParameterFoundException
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import se.ur.android_player.domain.model.ProductIdentifier
import se.ur.android_player.mediaplayer.MediaPlayerManager
import se.ur.android_player.presentation.agegroup.AgeGroupViewModel
import se.ur.android_player.presentation.announcement.AnnouncementViewModel
import se.ur.android_player.presentation.category.CategoryViewModel
import androidx.lifecycle.SavedStateHandle
import se.ur.android_player.presentation.explore.ExploreViewModel
import se.ur.android_player.presentation.explore.browse.BrowseViewModel
import se.ur.android_player.presentation.productcollection.ProductListingViewModel
import se.ur.android_player.presentation.productcollection.SearchQueryMapContainer
import se.ur.android_player.presentation.explore.browse.SubjectListViewModel
import se.ur.android_player.presentation.main.MainViewModel
import se.ur.android_player.presentation.mypage.MyPageViewModel
import se.ur.android_player.presentation.mypage.collection.CollectionType
import se.ur.android_player.presentation.mypage.collection.MyPageCollectionViewModel
import se.ur.android_player.presentation.productdetails.viewmodel.ProductDetailsViewModel
import se.ur.android_player.presentation.profileselection.ProfileSelectionViewModel
import se.ur.android_player.presentation.settings.SettingsViewModel
import se.ur.android_player.presentation.startpage.viewmodel.StartPageViewModel
import se.ur.android_player.presentation.survey.SurveyViewModel

/**
 * J1 as far as the app is joined: the manifest's Application starts Koin with the aggregate module,
 * and every screen's view model and the player resolve from it with their arguments.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /**
     * Koin refuses a second start while one is running, so each test's new Application needs the
     * previous context stopped.
     */
    @After
    fun stop() = stopKoin()

    @Test
    fun applicationStartsKoinAndEveryScreenResolves() {
        // Asking for the application context makes Robolectric create the manifest's Application,
        // whose start registers Koin before GlobalContext.get is called.
        assertTrue(ApplicationProvider.getApplicationContext<android.app.Application>() is PrinoTixApplication)
        val koin = GlobalContext.get()
        koin.get<MainViewModel>()
        koin.get<SurveyViewModel>()
        koin.get<AnnouncementViewModel>()
        koin.get<ProfileSelectionViewModel>()
        koin.get<StartPageViewModel>()
        // The parameters are given in the order each definition reads them, for example a category
        // slug here and an age group key with its label on the next line.
        koin.get<CategoryViewModel> { parametersOf("natur-och-miljo") }
        koin.get<AgeGroupViewModel> { parametersOf("preschool", "2-5 år") }
        koin.get<BrowseViewModel>()
        koin.get<SubjectListViewModel> { parametersOf("NO_PARENT") }
        koin.get<ExploreViewModel> { parametersOf(SavedStateHandle()) }
        // A search map of one query term plus a title string.
        koin.get<ProductListingViewModel> { parametersOf(SearchQueryMapContainer(hashMapOf("query" to "djur")), "Djur") }
        koin.get<MyPageViewModel>()
        koin.get<MyPageCollectionViewModel> { parametersOf(CollectionType.BOOKMARKS) }
        koin.get<SettingsViewModel>()
        koin.get<ProductDetailsViewModel> {
            // Program 1011 is a product the content server in DataLayerTest also returns. The
            // Boolean and the trailing null are passed as the definition's further parameters.
            parametersOf(ProductIdentifier(1011, ProductIdentifier.ProductType.PROGRAM, null), true, null)
        }
        koin.get<MediaPlayerManager>()
    }

    /**
     * Every definition of the aggregate module resolves; those that take injection parameters are
     * resolved with real arguments above.
     */
    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDefinitionResolves() {
        // Only called for its side effect: it creates the Application, which starts Koin.
        ApplicationProvider.getApplicationContext<android.app.Application>()
        val koin = GlobalContext.get()
        // These four types are skipped outright because they need arguments. Other definitions
        // that need parameters are tolerated by the cause-chain check below.
        val withArguments = setOf(ExploreViewModel::class, ProductListingViewModel::class, CategoryViewModel::class, AgeGroupViewModel::class)
        // One definition can sit under several instance keys, so distinct resolves each definition
        // once.
        val failures = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
            .filter { it.primaryType !in withArguments }.mapNotNull { definition ->
            runCatching { koin.get<Any>(definition.primaryType, definition.qualifier) }.exceptionOrNull()
                ?.takeUnless { error -> generateSequence(error) { it.cause }.any { it is NoParameterFoundException || it is DefinitionParameterException } }
                ?.let { "${definition.primaryType.simpleName}: $it" }
        }
        // Comparing against an empty list makes a failure print every definition that did not
        // resolve.
        assertEquals(emptyList<String>(), failures)
    }
}
