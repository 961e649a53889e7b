/*
 * SQL text that inserts profiles 0 and 1, skipping any id that already exists.
 */
package se.ur.android_player.database

object PrePopulateDbHelper {
    val prePopulateSql: String = """
        INSERT OR IGNORE INTO profiles(id, is_child_world_enabled)
        VALUES
            (0, 0),
            (1, 1)
    """.trimIndent()
}
