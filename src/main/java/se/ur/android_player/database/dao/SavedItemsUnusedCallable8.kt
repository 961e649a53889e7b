/*
 * Declares an internal Callable whose call throws NullPointerException every time it runs.
 */
package se.ur.android_player.database.dao

import java.util.concurrent.Callable

internal class SavedItemsUnusedCallable8 : Callable<Any?> {
  public override fun call(): Any? {
    throw NullPointerException()
  }
}
