package se.ur.android_player.utils.extensions

import java.util.Date

/** True when this moment is later than now. */
fun Date.isFuture(): Boolean = time > System.currentTimeMillis()

/** True when this moment is earlier than now. */
fun Date.isPast(): Boolean = time < System.currentTimeMillis()
