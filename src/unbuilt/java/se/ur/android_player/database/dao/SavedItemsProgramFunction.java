/*
 * Holds a DAO, a profile id, a program and a progress value, and passes them all to
 * SavedItemsDao.saveProgramProgress when invoked with a Continuation.
 */
package se.ur.android_player.database.dao;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import se.ur.android_player.domain.model.Program;

public final class SavedItemsProgramFunction implements Function1 {
    public final SavedItemsDao_Impl dao;
    public final int profileId;
    public final Program program;
    public final long progress;

    public SavedItemsProgramFunction(SavedItemsDao_Impl savedItemsDao_Impl, int i, Program program, long j) {
        this.dao = savedItemsDao_Impl;
        this.profileId = i;
        this.program = program;
        this.progress = j;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a Continuation makes this cast throw ClassCastException.
        Continuation continuation = (Continuation) obj;
        SavedItemsDao_Impl savedItemsDao_Impl = this.dao;
        // Calling getClass makes a null DAO fail with NullPointerException before the save call.
        savedItemsDao_Impl.getClass();
        return SavedItemsDao.saveProgramProgress(savedItemsDao_Impl, this.profileId, this.program, this.progress, continuation);
    }
}
