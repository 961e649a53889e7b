/*
 * Restart callback that replays one of four composables with arguments captured by its
 * constructor. Each of the four constructors fixes caseIndex (0 track selection, 1 segmented
 * buttons, 2 featured single block, 3 text block). It stores its arguments in the untyped fields
 * first, second and extra plus three ints. invoke switches on caseIndex and casts the fields back
 * to the types that constructor stored, so what each field means depends on which constructor ran.
 */
package se.ur.android_player.mediaplayer.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import se.ur.android_player.domain.model.startpage.StartPageItem;
import se.prinotix.android_player.composables.designsystem.components.buttons.URSegmentedButtonsKt;
import se.prinotix.android_player.composables.screens.startpage.StartPageItemListener;
import se.prinotix.android_player.composables.screens.startpage.blocks.FeaturedSingleBlockKt;
import se.prinotix.android_player.composables.screens.startpage.blocks.TextBlockKt;

// Recompose lambda; the constructor used decides which composable caseIndex re-invokes
public final class MediaPlayerComposableLambda implements Function2 {

    /**
     * Passed as the composable's int argument in every case: the item position for the block cases
     * and the selected index for the list cases.
     */
    public final int index;

    /**
     * Holds the featured item, the title string or the item list, depending on caseIndex.
     */
    public final Object first;

    /**
     * Holds the listener, the text string, the onSelect callback or the Modifier. For case 1 the
     * Modifier lives here, while for cases 2 and 3 it lives in extra.
     */
    public final Object second;

    public final Object extra;

    /**
     * For cases 1 and 3 this is the changed mask that gets bit 0 and updateChangedFlags. For case
     * 0 it carries newIndex and for case 2 featuredSingleIndex, both passed as plain int
     * arguments.
     */
    public final int changedFlags;

    /**
     * For cases 0 and 2 this is the mask that is normalized before the call. For cases 1 and 3 it
     * is forwarded unchanged as the last argument.
     */
    public final int defaultFlags;

    public final int caseIndex;

    // FeaturedSingleBlock
    public MediaPlayerComposableLambda(StartPageItem.FeaturedSingle featuredSingle, int index, StartPageItemListener listener, int featuredSingleIndex, Modifier modifier, int defaultFlags) {
        // Case 2 maps to the FeaturedSingleBlock branch. featuredSingleIndex is stored in
        // changedFlags and passed back as FeaturedSingleBlock's fourth argument.
        this.caseIndex = 2;
        this.first = featuredSingle;
        this.index = index;
        this.second = listener;
        this.changedFlags = featuredSingleIndex;
        this.extra = modifier;
        this.defaultFlags = defaultFlags;
    }

    // TextBlock
    public MediaPlayerComposableLambda(String title, String text, int index, Modifier modifier, int changedFlags, int defaultFlags) {
        this.caseIndex = 3;
        this.first = title;
        this.second = text;
        this.index = index;
        this.extra = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    // trackSelectionContent
    public MediaPlayerComposableLambda(List items, int selectedIndex, int newIndex, Function0 onSelect, Function1 onChange, int changedFlags) {
        // This constructor's changedFlags parameter is stored in defaultFlags, which is the field
        // case 0 normalizes. newIndex goes into changedFlags.
        this.caseIndex = 0;
        this.first = items;
        this.index = selectedIndex;
        this.changedFlags = newIndex;
        this.second = onSelect;
        this.extra = onChange;
        this.defaultFlags = changedFlags;
    }

    // URSegmentedButtons
    public MediaPlayerComposableLambda(List list, int selectedIndex, Function1 onItemSelected, Modifier modifier, int changedFlags, int defaultFlags) {
        // The Modifier goes into second and the callback into extra, the reverse of the
        // FeaturedSingleBlock and TextBlock constructors, which put the Modifier in extra.
        this.caseIndex = 1;
        this.first = list;
        this.index = selectedIndex;
        this.extra = onItemSelected;
        this.second = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The constructors only set caseIndex to 0 through 3, so default handles exactly case 3,
        // the text block.
        switch (this.caseIndex) {
            case 0: {
                final Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Bit 0 of the stored mask is set to force the call, then the mask is normalized.
                // The result becomes the composable's changed argument.
                int a = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags | 1);
                MediaPlayerDialogKt.trackSelectionContent(
                        (List) this.first,
                        this.index,
                        this.changedFlags,
                        (Function0) this.second,
                        (Function1) this.extra,
                        composer,
                        a
                );
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);

                URSegmentedButtonsKt.URSegmentedButtons(
                        (List) this.first,
                        this.index,
                        (Function1) this.extra,
                        (Modifier) this.second,
                        composer,
                        changedFlags,
                        this.defaultFlags
                );
                return Unit.INSTANCE;
            }
            case 2: {
                final Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int defaultFlags = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags | 1);
                FeaturedSingleBlockKt.FeaturedSingleBlock(
                        (StartPageItem.FeaturedSingle) this.first,
                        this.index,
                        (StartPageItemListener) this.second,
                        this.changedFlags,
                        (Modifier) this.extra,
                        composer,
                        defaultFlags
                );
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                TextBlockKt.TextBlockContent(
                        (String) this.first,
                        (String) this.second,
                        this.index,
                        (Modifier) this.extra,
                        composer,
                        changedFlags,
                        this.defaultFlags
                );
                return Unit.INSTANCE;
            }
        }
    }
}
