/*
 * Inserts user rows into the user_data table of a Room database. The adapter built in the
 * constructor supplies the SQL and binds each entity, and insert runs it inside a transaction from
 * a Kotlin coroutine.
 */
package se.ur.android_player.database.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import se.ur.android_player.database.AppDatabase_Impl;
import se.ur.android_player.database.entity.UserEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl extends UserDao {
  public final AppDatabase_Impl database;

  public final EntityInsertionAdapter<UserEntity> insertionAdapter;

  public UserDao_Impl(AppDatabase_Impl database) {
    this.database = database;
    insertionAdapter = new EntityInsertionAdapter<UserEntity>(database) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail this statement with an exception instead of
        // replacing or skipping the row.
        return "INSERT OR ABORT INTO `user_data` (`user_uid`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserEntity entity) {
        // SQLite parameters are 1-based, so index 1 fills the only placeholder with the user id.
        statement.bindString(1, entity.getUserId());
      }
    };
  }

  @Override
  public Object insert(final UserEntity item, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        database.beginTransaction();
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // write back.
        try {
          insertionAdapter.insert(item);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }
}
