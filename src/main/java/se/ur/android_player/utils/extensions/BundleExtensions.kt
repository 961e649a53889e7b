package se.ur.android_player.utils.extensions

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/**
 * Puts each pair as an extra of this intent; a null value is put as null.
 */
fun Intent.putExtrasFromPairs(vararg pairs: Pair<String, Any?>): Intent = putExtras(bundleOf(*pairs))

/**
 * Sets the pairs as this fragment's arguments and returns the fragment.
 */
fun <T : Fragment> T.setArgumentsFrom(vararg pairs: Pair<String, Any?>): T = apply { arguments = bundleOf(*pairs) }
