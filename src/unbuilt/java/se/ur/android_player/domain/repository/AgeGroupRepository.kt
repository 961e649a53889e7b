/*
 * Turns the user profile flow into a flow of the profile's age groups.
 */
package se.ur.android_player.domain.repository

import kotlinx.coroutines.flow.map

class AgeGroupRepository internal constructor(repository: UserRepository) {

    val ageGroups = repository.profile
        .map { it.ageGroups }
}
