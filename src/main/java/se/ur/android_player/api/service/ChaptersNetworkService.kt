/*
 * Gets a product's chapters by downloading its VTT file and parsing the file's text content with
 * the VTT parser.
 */
package se.ur.android_player.api.service

import se.ur.android_player.api.URASApi
import se.ur.android_player.data.datasource.ChaptersDataSource
import se.ur.android_player.data.parser.VttParser

class ChaptersNetworkService(
    private val api: URASApi,
    private val vttParser: VttParser
) : ChaptersDataSource  {
    override suspend fun getChapters(productId: String) = vttParser.parse(api.fetchVttFile(productId).content)
}
