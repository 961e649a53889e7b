/*
 * Turns a category JSON payload into the domain Category. Gson first binds it to the API Category
 * model, then the mapper's startPageTypeAdapter maps the start page blocks, and the fields are
 * copied into the domain object. Writing does nothing.
 */
package se.ur.android_player.api.typeadapter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import se.ur.android_player.api.typeadapter.mapper.CategoryDataMapper
import se.ur.android_player.domain.model.Category
import timber.log.Timber

class CategoryTypeAdapter(
    val gson: Gson,
    private val categoryMapper: CategoryDataMapper,
) : TypeAdapter<Category>() {
    override fun read(`in`: JsonReader?): Category {
        // The non-null assertion makes a JSON null payload fail here with a NullPointerException
        // before anything is mapped.
        val response = gson.fromJson<se.ur.android_player.api.model.Category>(
            `in`,
            se.ur.android_player.api.model.Category::class.java,
        )!!
        // A missing start page or block list is mapped as an empty list, and a missing search
        // query becomes an empty map.
        val startPage = categoryMapper.startPageTypeAdapter.mapBlocks(response.startPage?.blocks.orEmpty())
        val searchQuery = response.searchQuery ?: HashMap()

        // title, webPath and prioritized are required, and a null in any of them throws inside the
        // try, which logs it at debug level and rethrows the same exception. The two flags are
        // false unless they are exactly true.
        try {
            return Category(
                response.title!!,
                response.webPath!!,
                searchQuery,
                response.prioritized!!,
                startPage,
                response.imageUrl,
                response.isSchoolCategory == true,
                response.hideCategory == true,
            )
        } catch (exception: NullPointerException) {
            Timber.d(exception, "Category response has invalid null elements.")
            throw exception
        }
    }

    override fun write(out: JsonWriter?, value: Category?) {
        // Only reading is supported.
    }

}
