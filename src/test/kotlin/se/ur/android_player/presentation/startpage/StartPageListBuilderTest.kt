/*
 * Checks that StartPageListBuilder turns each content block of a start page into one list item of
 * the matching kind, in block order and under the block's id. Its user repository is a proxy that
 * answers observeChildItems with a flow of one null, meaning no saved item, and returns null for
 * every other call. The single test then checks how products and links are wrapped, how a single
 * block's texts are trimmed and that hideUsp reaches the recommendations item.
 */
package se.ur.android_player.presentation.startpage

import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import se.ur.android_player.domain.model.ProductListItem
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.model.TextAlignment
import se.ur.android_player.domain.model.startpage.LinkProduct
import se.ur.android_player.domain.model.startpage.StartPage
import se.ur.android_player.domain.model.startpage.StartPage.ContentBlock
import se.ur.android_player.domain.model.startpage.StartPageItem
import se.ur.android_player.domain.repository.UserRepository

class StartPageListBuilderTest {

    /** Answers only what the builder asks: no saved item for any product. */
    private val userRepository = Proxy.newProxyInstance(
        UserRepository::class.java.classLoader,
        arrayOf(UserRepository::class.java)
    ) { _, method, _ -> if (method.name == "observeChildItems") flowOf(null) else null } as UserRepository

    @Test
    fun everyBlockBecomesOneItemInBlockOrder() {
        val program = Program(id = 7, aTitle = "Djur i skogen")
        val link = LinkProduct(9, "https://prinotix.se/om", "Om oss", null, null, null)
        val page = StartPage(
            listOf(
                ContentBlock.FeaturedBlock(1, "Utvalt", listOf(program, link)),
                ContentBlock.SingleBlock(2, "  Veckans tips ", " Se nu ", TextAlignment.RIGHT, listOf(program), null),
                ContentBlock.CollectionBlock(3, "Natur", listOf(program), null, null),
                ContentBlock.TextBlock(4, "Om skolämnen", "Program med lärarhandledning."),
                ContentBlock.LinkBlock(5, "Läs mer", "https://prinotix.se", "Till webben"),
                ContentBlock.ContinuePlayingBlock(6, "Fortsätt titta", emptyList()),
                ContentBlock.RecommendationsBlock(8, "Rekommenderat", emptyList()),
            )
        )

        val items = StartPageListBuilder(userRepository).buildItems(page, hideUsp = true)

        assertEquals(
            listOf(
                StartPageItem.FeaturedCollection::class, StartPageItem.FeaturedSingle::class,
                StartPageItem.Collection::class, StartPageItem.TextBlockItem::class,
                StartPageItem.LinkBlockItem::class, StartPageItem.ContinuePlayingCollection::class,
                StartPageItem.RecommendationsCollection::class,
            ),
            items.map { it::class }
        )
        // Identifiers are the block ids as Long; 7 is absent because no block has that id.
        assertEquals(listOf(1L, 2L, 3L, 4L, 5L, 6L, 8L), items.map { it.identifier })

        // Products are wrapped for the list, links pass through as they are.
        val featured = (items[0] as StartPageItem.FeaturedCollection).featuredItems
            .map { (it as StartPageItem.SingleProductItem).productItem }
        // A product is wrapped as a ProductListItem that keeps its id 7, while the link product
        // comes back equal to the one given.
        assertTrue(featured[0] is ProductListItem)
        assertEquals(7, featured[0].productId)
        assertEquals(link, featured[1])

        // A single block shows its first item, with its title and text trimmed.
        val single = items[1] as StartPageItem.FeaturedSingle
        // The title and text lose their leading and trailing spaces, while the alignment passes
        // through unchanged.
        assertEquals("Veckans tips", single.blockTitle)
        assertEquals("Se nu", single.description)
        assertEquals(TextAlignment.RIGHT, single.textAlignment)

        // The link block keeps its link string as given.
        assertEquals("https://prinotix.se", (items[4] as StartPageItem.LinkBlockItem).link)
        // True because buildItems was called with hideUsp = true.
        assertTrue((items[6] as StartPageItem.RecommendationsCollection).hideUsp)
    }
}
