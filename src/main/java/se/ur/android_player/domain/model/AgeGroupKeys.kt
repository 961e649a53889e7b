/*
 * Gathers the five age group constants into one ordered list for iteration or membership checks.
 */
package se.ur.android_player.domain.model

object AgeGroupKeys {
    val keys = listOf(
        AGE_GROUP_PRESCHOOL_0_3,
        AGE_GROUP_PRIMARY_0_3,
        AGE_GROUP_PRIMARY_4_6,
        AGE_GROUP_SPECIAL_SCHOOL_PRIMARY_0_3,
        AGE_GROUP_SPECIAL_SCHOOL_PRIMARY_4_6
    )
}
