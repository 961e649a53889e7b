/*
 * Reads age group items from a remote config JSON string, where each top-level key names an age
 * group and its value is an array of items. Parsing goes through the Gson held by the parser, and
 * a blank string gives an empty map without parsing. Any exception during parsing is logged at
 * debug level and not rethrown.
 */
package se.ur.android_player.data.provider.remoteconfig

import com.google.gson.JsonObject

import se.ur.android_player.api.typeadapter.parser.AgeGroupItemsJsonParser
import se.ur.android_player.data.datasource.AgeGroupItemsDataSource
import se.ur.android_player.data.datasource.RemoteConfigDataSource
import se.ur.android_player.domain.model.FmgItem

import timber.log.Timber

internal class RemoteConfigAgeGroupItemsDataSource(
    private val remoteConfigDataSource: RemoteConfigDataSource,
    private val ageGroupItemsJsonParser: AgeGroupItemsJsonParser
) : AgeGroupItemsDataSource {
    override fun getAgeGroupItems(): Map<String, List<FmgItem>> {
        val json = remoteConfigDataSource.getAgeGroupItemsData()
        val gson = ageGroupItemsJsonParser.gson
        if (json.isBlank()) return emptyMap()

        // Entries parsed before a failure are kept.
        val ageGroupItems = mutableMapOf<String, List<FmgItem>>()
        try {
            val root = gson.fromJson(json, JsonObject::class.java)

            for (key in root.keySet()) {
                val value = root[key]
                // Example: a root of {"a":[x,y]} gives key a mapped to a two-item list, while a
                // value that is not an array throws and ends the loop.
                ageGroupItems[key] = gson.fromJson(value, Array<FmgItem>::class.java).toList()
            }
        } catch (exception: Exception) {
            Timber.d(exception, "Failed to parse age group items.")
        }
        return ageGroupItems
    }
}
