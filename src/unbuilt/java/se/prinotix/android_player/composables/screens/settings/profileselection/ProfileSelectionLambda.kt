/*
 * Uses the id to choose what one Function1 over Any? does. Ids 0 to 5 ignore their argument and
 * return Unit. Ids 6 and 8, and every id not listed, cast the argument to a Koin Module and
 * register definitions in it. Id 7 returns a class's full name, and ids 9 and 10 test fields of a
 * Subject. Each branch casts the argument to the type it expects, so a mismatched or null argument
 * throws.
 */
package se.prinotix.android_player.composables.screens.settings.profileselection

import androidx.fragment.app.FragmentFactory

import com.google.gson.Gson

import kotlin.reflect.KClass

import okhttp3.OkHttpClient

import org.koin.core.module.Module
import org.koin.ext.getFullName

import definitions.ModuleDefinitions

import se.ur.android_player.api.ApiRestService
import se.ur.android_player.api.MediaApi
import se.ur.android_player.api.URASApi
import se.ur.android_player.api.model.Subject
import se.ur.android_player.api.typeadapter.AgeRangesTypeAdapter
import se.ur.android_player.api.typeadapter.CategoryTypeAdapter
import se.ur.android_player.api.typeadapter.ContinuePlayingTypeAdapter
import se.ur.android_player.api.typeadapter.LanguagesTypeAdapter
import se.ur.android_player.api.typeadapter.ProgramInfoTypeAdapter
import se.ur.android_player.api.typeadapter.RelatedProgramsTypeAdapter
import se.ur.android_player.api.typeadapter.SearchQueryDeserializer
import se.ur.android_player.api.typeadapter.SearchResultTypeAdapter
import se.ur.android_player.api.typeadapter.SeasonTypeAdapter
import se.ur.android_player.api.typeadapter.SeriesTypeAdapter
import se.ur.android_player.api.typeadapter.StartPageTypeAdapter
import se.ur.android_player.api.typeadapter.StreamingSourcesTypeAdapter
import se.ur.android_player.api.typeadapter.SubjectTreeFilter
import se.ur.android_player.api.typeadapter.SubjectTreeTypeAdapter
import se.ur.android_player.api.typeadapter.TrailerInfoTypeAdapter
import se.ur.android_player.api.typeadapter.mapper.CategoryDataMapper
import se.ur.android_player.api.typeadapter.mapper.FacetsDataMapper
import se.ur.android_player.api.typeadapter.mapper.ProductDataMapper
import se.ur.android_player.api.typeadapter.mapper.StartPageProductDataMapper
import se.ur.android_player.api.typeadapter.mapper.SubjectTreeDataMapper
import se.ur.android_player.api.typeadapter.parser.TranslationsJsonParser
import se.ur.android_player.database.AppDatabase
import se.ur.android_player.database.dao.DisposedSurveysDao
import se.ur.android_player.database.dao.ProfilesDao
import se.ur.android_player.database.dao.SavedItemsDao
import se.ur.android_player.database.dao.SearchHistoryDao
import se.ur.android_player.database.dao.UserDao
import se.prinotix.android_player.composables.screens.productdetails.ProductDetailsDefinitions

/**
 * The id is fixed when the object is constructed. The result is Unit for the no-op and
 * registration ids, a String for id 7, and a Boolean for ids 9 and 10, so callers must cast the
 * returned value to match the id they used.
 */
class ProfileSelectionLambda(@JvmField val id: Int) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        // The id is not range-checked. Any value above 10, and any negative value, falls to the
        // else branch and must be given a Module.
        return when (id) {
            // Empty callbacks for profiles, semantics and categories
            0 -> Unit
            1 -> Unit
            2 -> Unit
            3 -> Unit
            4 -> Unit
            5 -> Unit
            6 -> {
                // The cast fails on anything that is not a Module, and a null argument fails too.
                val module = obj as Module
                // single registers one shared FragmentFactory instance for this module, and every
                // lookup reuses it.
                module.single<FragmentFactory>(definition = ProductDetailsDefinitions(4))
                Unit
            }
            // Uses Koin's getFullName extension on the KClass, and returns a String instead of
            // Unit.
            7 -> (obj as KClass<*>).getFullName()
            8 -> {
                val module = obj as Module
                // Each single in this block binds one shared instance per type, so every lookup
                // of, for example, Gson returns the same object.
                module.single<OkHttpClient>(definition = ProductDetailsDefinitions(23))
                module.single<ApiRestService>(definition = ProductDetailsDefinitions(8))
                module.single<MediaApi>(definition = ProductDetailsDefinitions(15))
                module.single<Gson>(definition = ProductDetailsDefinitions(16))
                module.single<URASApi>(definition = ProductDetailsDefinitions(17))
                module.single<AgeRangesTypeAdapter>(definition = ProductDetailsDefinitions(18))
                module.single<CategoryTypeAdapter>(definition = ProductDetailsDefinitions(19))
                module.single<LanguagesTypeAdapter>(definition = ProductDetailsDefinitions(20))
                module.single<ProgramInfoTypeAdapter>(definition = ProductDetailsDefinitions(21))
                module.single<TrailerInfoTypeAdapter>(definition = ProductDetailsDefinitions(22))
                module.single<RelatedProgramsTypeAdapter>(definition = ProductDetailsDefinitions(24))
                module.single<SearchResultTypeAdapter>(definition = ProductDetailsDefinitions(25))
                module.single<SeasonTypeAdapter>(definition = ProductDetailsDefinitions(26))
                module.single<SeriesTypeAdapter>(definition = ProductDetailsDefinitions(27))
                module.single<StartPageTypeAdapter>(definition = ProductDetailsDefinitions(28))
                module.single<SubjectTreeTypeAdapter>(definition = ProductDetailsDefinitions(29))
                // This is the only entry in the block whose definition comes from
                // ModuleDefinitions instead of ProductDetailsDefinitions.
                module.single<StreamingSourcesTypeAdapter>(definition = ModuleDefinitions(0))
                module.single<ContinuePlayingTypeAdapter>(definition = ProductDetailsDefinitions(5))
                module.single<SearchQueryDeserializer>(definition = ProductDetailsDefinitions(6))
                module.single<TranslationsJsonParser>(definition = ProductDetailsDefinitions(7))
                // From here on the block uses factory instead of single, so each lookup of these
                // mappers and of SubjectTreeFilter builds a new instance.
                module.factory<ProductDataMapper>(definition = ProductDetailsDefinitions(9))
                module.factory<StartPageProductDataMapper>(definition = ProductDetailsDefinitions(10))
                module.factory<CategoryDataMapper>(definition = ProductDetailsDefinitions(11))
                module.factory<SubjectTreeDataMapper>(definition = ProductDetailsDefinitions(12))
                module.factory<SubjectTreeFilter>(definition = ProductDetailsDefinitions(13))
                module.factory<FacetsDataMapper>(definition = ProductDetailsDefinitions(14))
                Unit
            }
            // The result is true only when the name has at least one non-whitespace character. A
            // null name, an empty name, or a name such as "  " gives false.
            9 -> !(obj as Subject).name.isNullOrBlank()
            10 -> {
                val subject = obj as Subject
                // The result is true when childSubjects is any non-null value or the url is not
                // blank. A subject with null childSubjects and an empty url gives false.
                subject.childSubjects != null || !subject.url.isNullOrBlank()
            }
            else -> {
                // Reached by id 11 and every other unlisted id. It registers the database and its
                // five DAOs as singles, using ModuleDefinitions(1) through ModuleDefinitions(6).
                val module = obj as Module
                module.single<AppDatabase>(definition = ModuleDefinitions(1))
                module.single<ProfilesDao>(definition = ModuleDefinitions(2))
                module.single<SavedItemsDao>(definition = ModuleDefinitions(3))
                module.single<DisposedSurveysDao>(definition = ModuleDefinitions(4))
                module.single<UserDao>(definition = ModuleDefinitions(5))
                module.single<SearchHistoryDao>(definition = ModuleDefinitions(6))
                Unit
            }
        }
    }
}
