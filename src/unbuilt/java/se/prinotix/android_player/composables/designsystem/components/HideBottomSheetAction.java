/*
 * A Function0 that starts hiding a modal sheet from the stored coroutine scope. When invoked, it
 * launches a block built from the sheet state. It then registers a HideSheetHandler, made from the
 * same sheet state and onHidden, on the job that comes back. It returns Unit at once and does not
 * wait for the hide to finish.
 */
package se.prinotix.android_player.composables.designsystem.components;

import androidx.compose.material3.SheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.internal.ContextScope;

import coroutines.HideSheetHandler;

public final class HideBottomSheetAction implements Function0 {
    public final Function0 onHidden;
    public final ContextScope scope;
    public final SheetState sheetState;

    public HideBottomSheetAction(SheetState sheetState, Function0 onHidden, ContextScope scope) {
        this.scope = scope;
        this.sheetState = sheetState;
        this.onHidden = onHidden;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Starts hiding the sheet in the given scope and attaches the handler to the launched job.
        URModalBottomSheetKt$URModalBottomSheet$hideBottomSheet$1 hideBlock = new URModalBottomSheetKt$URModalBottomSheet$hideBottomSheet$1(this.sheetState, null);
        // BuildersKt.c receives the scope, two nulls, the block and 3, all as given. The returned
        // value is treated as the launched job.
        Job job = BuildersKt.c(this.scope, null, null, hideBlock, 3);
        // onHidden is never called from this class. It reaches the handler together with the sheet
        // state, with 6 passed as given.
        HideSheetHandler hideSheetHandler = new HideSheetHandler(6, this.sheetState, this.onHidden);
        // The cast requires the returned Job to be a JobSupport, or a ClassCastException ends
        // invoke before the handler is registered.
        JobSupport jobSupport = (JobSupport) job;
        jobSupport.N(hideSheetHandler);
        return Unit.INSTANCE;
    }
}
