/*
 * Builds public https links for products on one fixed host: a Program gets a trailer or program
 * path from its programId, a Season gets a series path from its id, and any other Product yields
 * null.
 */
package se.ur.android_player.data.provider.network

import android.content.SharedPreferences
import android.net.Uri
import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.model.Season

class NetworkUrlProvider(
    val preferences: SharedPreferences
) {

    companion object {

        fun productUrl(product: Product) : Uri? {
            return when(product) {
                is Program -> {
                    if (product.isTrailer) {
                        buildUrl("/trailer/${product.programId}")
                    } else {
                        buildUrl("/program/${product.programId}")
                    }
                }
                is Season -> {
                    buildUrl("/serie/${product.id}")
                }
                else -> null
            }
        }


        /**
         * Only the path varies, so a Program with programId 123 that is not a trailer gets the
         * path /program/123 on that host.
         */
        private fun buildUrl(path: String) : Uri {
            return Uri.Builder()
                    .scheme("https")
                    .authority("prinotix.se")
                    .path(path)
                    .build()
        }

    }
}
