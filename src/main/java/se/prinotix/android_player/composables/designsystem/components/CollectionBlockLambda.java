/*
 * Holds the arguments of one of four composable calls and repeats that call when invoked with a
 * Composer and an Integer, so a block can restart with the same inputs. The variant field picks
 * the target: 0 is URExternalLinkCard, 1 is RecommendationsCollectionBlock, 2 is
 * ContinuePlayingCollectionBlock, and any other value is CollectionBlock. invoke casts the untyped
 * slots back to each target's parameter types, so the constructor arguments must fit the chosen
 * variant.
 */
package se.prinotix.android_player.composables.designsystem.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import se.ur.android_player.domain.model.FileType;
import se.ur.android_player.domain.model.startpage.StartPageItem;
import se.prinotix.android_player.composables.screens.startpage.OnBlockItemClickListener;
import se.prinotix.android_player.composables.screens.startpage.OnBlockTitleClickListener;
import se.prinotix.android_player.composables.screens.startpage.ScreenConfiguration;
import se.prinotix.android_player.composables.screens.startpage.blocks.CollectionBlockKtKt;

public final class CollectionBlockLambda implements Function2 {
    /**
     * Picks the call made in invoke. The first constructor always sets 0; the second takes the
     * value from its caller, and a variant that does not fit the supplied objects fails with a
     * ClassCastException in invoke.
     */
    public final int variant;
    public final Modifier modifier;
    /**
     * A FileType for variant 0; otherwise the StartPageItem subtype that the chosen block expects,
     * which invoke casts to.
     */
    public final Object item;
    public final int position;
    /**
     * Untyped slots whose meaning depends on variant. For 0 they hold the title, description and
     * LinkCardType. For 1 and 2 they hold a List, an Integer and a ScreenConfiguration. For the
     * default case they hold an Integer, a ScreenConfiguration and an OnBlockTitleClickListener.
     */
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    /**
     * A Function0 for variant 0 and an OnBlockItemClickListener for every other variant.
     */
    public final Object onClick;
    public final int changed;
    public final int defaults;

    /**
     * Builds a variant 0 instance for URExternalLinkCard, with each typed argument stored in its
     * matching slot.
     */
    public CollectionBlockLambda(Modifier modifier, FileType fileType, int position, String title, String description, LinkCardType linkCardType, Function0 function0, int changed, int defaults) {
        this.variant = 0;
        this.modifier = modifier;
        this.item = fileType;
        this.position = position;
        this.fourth = title;
        this.fifth = description;
        this.sixth = linkCardType;
        this.onClick = function0;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Builds an instance for one of the collection blocks. variant is stored as given, and fourth
     * to sixth stay untyped until invoke casts them.
     */
    public CollectionBlockLambda(StartPageItem startPageItem, int position, Modifier modifier, Object fourth, Object fifth, Object sixth, OnBlockItemClickListener onBlockItemClickListener, int changed, int defaults, int variant) {
        this.variant = variant;
        this.item = startPageItem;
        this.position = position;
        this.modifier = modifier;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.onClick = onBlockItemClickListener;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts the Composer and checks that the second argument is an Integer,
        // discarding its value. It then calls its target with changed ORed with 1 and passed
        // through updateChangedFlags, and with defaults unchanged.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                URExternalLinkCardKt.URExternalLinkCard(this.modifier, (FileType) this.item, this.position, (String) this.fourth, (String) this.fifth, (LinkCardType) this.sixth, (Function0) this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                CollectionBlockKtKt.RecommendationsCollectionBlock((StartPageItem.RecommendationsCollection) this.item, this.position, this.modifier, (List) this.fourth, (Integer) this.fifth, (ScreenConfiguration) this.sixth, (OnBlockItemClickListener) this.onClick, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                CollectionBlockKtKt.ContinuePlayingCollectionBlock((StartPageItem.ContinuePlayingCollection) this.item, this.position, this.modifier, (List) this.fourth, (Integer) this.fifth, (ScreenConfiguration) this.sixth, (OnBlockItemClickListener) this.onClick, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            // Any variant other than 0, 1 or 2 lands here, so an unexpected value is treated as a
            // plain CollectionBlock. This branch reads the Integer with intValue instead of
            // getClass, which fails on null in the same way.
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                CollectionBlockKtKt.CollectionBlock((StartPageItem.Collection) this.item, this.position, this.modifier, (Integer) this.fourth, (ScreenConfiguration) this.fifth, (OnBlockTitleClickListener) this.sixth, (OnBlockItemClickListener) this.onClick, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
