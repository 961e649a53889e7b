/*
 * Turns a start page JSON response into the domain StartPage: Gson parses it into
 * StartPageResponse, and mapBlocks converts each raw block into zero or more content blocks. The
 * block's layout picks the conversion, and its type is used only when the layout matches none of
 * the five handled layouts. StartPageProductDataMapper converts the product items. Blocks without
 * an id or title are dropped, and blocks left with nothing to show add nothing. Output keeps the
 * order of the response.
 */
package se.ur.android_player.api.typeadapter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import se.ur.android_player.api.model.StartPageResponse
import se.ur.android_player.api.typeadapter.mapper.StartPageProductDataMapper
import se.ur.android_player.domain.model.CardLayout
import se.ur.android_player.domain.model.TextAlignment
import se.ur.android_player.domain.model.startpage.StartPage
import timber.log.Timber

class StartPageTypeAdapter(
    private val gson: Gson,
    private val productDataMapper: StartPageProductDataMapper,
) : TypeAdapter<StartPage>() {

    /**
     * A null parse result, a missing startPage and missing blocks all become an empty list, so
     * read returns a StartPage with no blocks instead of null.
     */
    override fun read(reader: JsonReader?): StartPage {
        val blocks = gson.fromJson<StartPageResponse>(
            reader,
            object : TypeToken<StartPageResponse>() {}.type
        )?.startPage?.blocks ?: emptyList()

        return mapBlocks(blocks)
    }

    override fun write(writer: JsonWriter?, value: StartPage?) {
    }

    /**
     * Each input block yields a list with no entries, one entry or, for LINK, one entry per usable
     * item. These lists are appended in input order to build the page.
     */
    fun mapBlocks(startPageBlocks: List<StartPageResponse.StartPage.Block>): StartPage {
        val blocks = ArrayList<StartPage.ContentBlock>()

        startPageBlocks
            .filter { it.id != null && it.title != null }
            .forEach { block ->
                val id = block.id!!
                val title = block.title!!
                // Missing items count as an empty list, so the layouts that need products then
                // produce nothing.
                val items = block.items.orEmpty()
                val blockList: List<StartPage.ContentBlock> = when (block.layout) {
                    StartPageResponse.StartPage.Block.Layout.CAROUSEL -> {
                        // mapNotNull drops every product the mapper returns null for.
                        val programs = items.mapNotNull { product ->
                            productDataMapper.toStartPageProduct(product)
                        }
                        // For example, a carousel with three items that all map to null emits no
                        // FeaturedBlock at all.
                        if (programs.isEmpty()) {
                            listOf()
                        } else {
                            listOf(
                                StartPage.ContentBlock.FeaturedBlock(
                                    id,
                                    title,
                                    programs
                                )
                            )
                        }
                    }

                    StartPageResponse.StartPage.Block.Layout.LIST -> {
                        val programs = items.mapNotNull { product ->
                            productDataMapper.toStartPageProduct(product)
                        }
                        if (programs.isEmpty()) {
                            listOf()
                        } else {
                            // Only SQUARE and PORTRAIT are translated; a missing or other card
                            // layout gives null.
                            val cardLayout = when (block.cardLayout) {
                                StartPageResponse.StartPage.Block.CardLayout.SQUARE -> CardLayout.SQUARE
                                StartPageResponse.StartPage.Block.CardLayout.PORTRAIT -> CardLayout.PORTRAIT
                                else -> null
                            }
                            listOf(
                                StartPage.ContentBlock.CollectionBlock(
                                    id,
                                    title,
                                    programs,
                                    block.subtitle,
                                    cardLayout
                                )
                            )
                        }
                    }

                    StartPageResponse.StartPage.Block.Layout.SINGLE -> {
                        val programs = items.mapNotNull { product ->
                            productDataMapper.toStartPageProduct(product)
                        }
                        if (programs.isEmpty()) {
                            listOf()
                        } else {
                            // Only an explicit RIGHT gives right alignment; a null or any other
                            // value falls back to LEFT.
                            val alignment = if (block.alignment == StartPageResponse.StartPage.Block.TextAlignment.RIGHT) TextAlignment.RIGHT else TextAlignment.LEFT
                            listOf(
                                StartPage.ContentBlock.SingleBlock(
                                    id = id,
                                    title = title,
                                    url = block.url,
                                    alignment = alignment,
                                    items = programs,
                                    text = block.text
                                )
                            )
                        }
                    }

                    // TEXT blocks ignore items and need only text; without text the block is
                    // dropped.
                    StartPageResponse.StartPage.Block.Layout.TEXT -> {
                        val text = block.text
                        if (text == null) {
                            listOf()
                        } else {
                            listOf(
                                StartPage.ContentBlock.TextBlock(
                                    id,
                                    title,
                                    text
                                )
                            )
                        }
                    }

                    // One raw block can add several LinkBlocks, and the block title is not used.
                    // The product's link becomes the link text and its linkText becomes the button
                    // text; an item missing any of the three is skipped.
                    StartPageResponse.StartPage.Block.Layout.LINK -> {
                        items.mapNotNull { product ->
                            // Each link gets an id made of the block id followed by the product number
                            val itemId = "$id${product.number}".toLong()
                            val linkText = product.link
                            val linkUrl = product.linkUrl
                            val linkBtnText = product.linkText
                            if (linkText == null || linkUrl == null || linkBtnText == null) {
                                null
                            } else {
                                StartPage.ContentBlock.LinkBlock(
                                    itemId,
                                    linkText,
                                    linkUrl,
                                    linkBtnText
                                )
                            }
                        }
                    }

                    else -> {
                        // Reached for a null layout or any layout other than the five above.
                        when (block.type) {
                            // Continue playing and recommendation blocks are created with empty
                            // item lists; no items are taken from the raw block.
                            StartPageResponse.StartPage.Block.Type.CONTINUE_PLAYING -> {
                                listOf(
                                    StartPage.ContentBlock.ContinuePlayingBlock(
                                        id,
                                        title,
                                        emptyList()
                                    )
                                )
                            }

                            StartPageResponse.StartPage.Block.Type.RECOMMENDATIONS -> {
                                listOf(
                                    StartPage.ContentBlock.RecommendationsBlock(
                                        id,
                                        title,
                                        emptyList()
                                    )
                                )
                            }

                            else -> {
                                // Blocks matching no layout or type are logged and skipped, so one
                                // unknown block does not fail the whole page.
                                Timber.w("Unknown Block: $block")
                                listOf()
                            }
                        }
                    }
                }
                blocks.addAll(blockList)
            }
        return StartPage(blocks)
    }
}
