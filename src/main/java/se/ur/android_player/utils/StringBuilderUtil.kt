package se.ur.android_player.utils

@Suppress("unused")
object StringBuilderUtil {
    // Joins the non-empty strings, or returns null when nothing is left
    fun joinNonBlank(separator: String, list: List<String>?): String? {
        // Only empty strings are dropped; whitespace-only strings are kept. Example: ", " with
        // ["a", "", "b"] gives "a, b"; an empty list gives null.
        return list?.filterNot { it.isEmpty() }?.joinToString(separator)
            ?.takeIf { it.isNotEmpty() }
    }

    fun joinNonBlankVarargs(separator: String, vararg these: String?): String? =
        these.filterNotNull().filterNot { it.isEmpty() }.joinToString(separator).takeIf { it.isNotEmpty() }
}

// Cuts the string to at most 100 characters
fun String.truncate() = this.takeIf { it.length > 100 }?.substring(0, 100) ?: this
