/*
 * Callable whose call always throws NullPointerException and never returns a value.
 */
package se.ur.android_player.database.dao

import java.util.concurrent.Callable

internal class ProfilesDaoCallableFive : Callable<Any?> {

  override fun call(): Any? {
    throw NullPointerException()
  }
}
