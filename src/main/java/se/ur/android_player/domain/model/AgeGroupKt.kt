/*
 * Age group keys as compile-time string constants; AgeGroupKeys lists all five in this order.
 */
package se.ur.android_player.domain.model

const val AGE_GROUP_PRESCHOOL_0_3 = "preschool"

const val AGE_GROUP_PRIMARY_0_3 = "primary0-3"

const val AGE_GROUP_PRIMARY_4_6 = "primary4-6"

const val AGE_GROUP_SPECIAL_SCHOOL_PRIMARY_0_3 = "specialschoolprimary0-3"

const val AGE_GROUP_SPECIAL_SCHOOL_PRIMARY_4_6 = "specialschoolprimary4-6"
