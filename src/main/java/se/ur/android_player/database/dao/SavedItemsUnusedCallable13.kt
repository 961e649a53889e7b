/*
 * Declares an internal Callable whose call and finalize methods each throw NullPointerException
 * whenever invoked.
 */
package se.ur.android_player.database.dao

import java.util.concurrent.Callable

internal class SavedItemsUnusedCallable13 : Callable<Any?> {
  public override fun call(): Any? {
    throw NullPointerException()
  }

  public fun finalize() {
    throw NullPointerException()
  }
}
