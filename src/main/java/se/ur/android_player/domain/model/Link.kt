/*
 * Splits a URI into host, first path segment, the remaining path and the query parameters.
 */
package se.ur.android_player.domain.model

import android.net.Uri

data class Link(val fullUri: String?, val host: String?, val mainPath: String?, val secondaryPath: String?, val queryParameters: Map<String, String>?) {
    /**
     * The path a/b/c gives mainPath a and secondaryPath b/c, while a single segment leaves
     * secondaryPath null.
     */
    constructor(uri: Uri) : this(uri.toString(), uri.host, uri.pathSegments.orEmpty().firstOrNull(), if (uri.pathSegments.orEmpty().size > 1) uri.pathSegments.orEmpty().subList(1, uri.pathSegments.orEmpty().size).joinToString("/") else null, uri.queryParameterNames?.mapNotNull {
        // A name whose getQueryParameter value is null is dropped from the map.
        uri.getQueryParameter(it)?.let { param -> it to param }
    }?.toMap().orEmpty())
}
