/*
 * Bundles the three products a product details screen works with: the parent, the one in view
 * focus, and the program behind the play button. It also derives a play strategy from the focused
 * product once, at construction. toString prints the id, title and product type of each product on
 * its own line. Equality and hashing cover the three products only.
 */
package se.ur.android_player.presentation.productdetails

import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.model.Season
import se.ur.android_player.domain.model.shouldPlayLatest

public class ProductDetails(
    parentProduct: Product,
    viewFocusedProduct: Product,
    playButtonProgram: Program
) {
    public final val parentProduct: Product
    public final val viewFocusedProduct: Product
    public final val playButtonProgram: Program
    public final val playStrategy: PlayStrategy

    init {
        this.parentProduct = parentProduct
        this.viewFocusedProduct = viewFocusedProduct
        this.playButtonProgram = playButtonProgram
        // A focused Season plays either the latest or the next program, depending on
        // shouldPlayLatest; any other focused product plays the selected one.
        this.playStrategy = if (viewFocusedProduct is Season)
            if (shouldPlayLatest(viewFocusedProduct)) PlayStrategy.PLAY_LATEST else PlayStrategy.PLAY_NEXT
        else
            PlayStrategy.PLAY_SELECTED
    }

    public override fun toString(): String {
        return "ProductDetails:" +
            "\n\tparentProduct: id=" +
            this.parentProduct.id +
            ", title=" +
            this.parentProduct.title +
            ", productType=" +
            this.parentProduct.productIdentifier.productType +
            "\n\tviewFocusedProduct: id=" +
            this.viewFocusedProduct.id +
            ", title=" +
            this.viewFocusedProduct.title +
            ", productType=" +
            this.viewFocusedProduct.productIdentifier.productType +
            "\n\tplayButtonProgram: id=" +
            this.playButtonProgram.id +
            ", title=" +
            this.playButtonProgram.title +
            ", productType=" +
            this.playButtonProgram.productIdentifier.productType
    }

    /**
     * playStrategy is not compared; it is derived from viewFocusedProduct, which is.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (!(other is ProductDetails)) {
            return false
        } else if (this.parentProduct != other.parentProduct) {
            return false
        } else if (this.viewFocusedProduct != other.viewFocusedProduct) {
            return false
        } else {
            return this.playButtonProgram == other.playButtonProgram
        }
    }

    public override fun hashCode(): Int {
        // Combines the same three fields equals compares with the usual 31 multiplier, keeping
        // hashCode consistent with equals.
        return (this.parentProduct.hashCode() * 31 + this.viewFocusedProduct.hashCode()) * 31 +
            this.playButtonProgram.hashCode()
    }
}
