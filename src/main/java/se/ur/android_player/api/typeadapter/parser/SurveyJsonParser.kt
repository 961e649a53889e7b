/*
 * Holds a Gson instance that reads and writes dates in the "yyyy-MM-dd HH:mm" pattern.
 */
package se.ur.android_player.api.typeadapter.parser

import com.google.gson.Gson
import com.google.gson.GsonBuilder

class SurveyJsonParser {
    val gson: Gson = GsonBuilder()
        .setDateFormat("yyyy-MM-dd HH:mm")
        .create()
}
