/*
 * Its call never returns: throw null raises a NullPointerException.
 */
package se.ur.android_player.database.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;

class UserDaoEmptyCallable implements Callable<Unit> {
  @Override
  public Unit call() {
    throw null;
  }
}
