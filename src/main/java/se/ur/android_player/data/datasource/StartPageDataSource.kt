/*
 * Contract for a start page chosen by age group and for recommended products. Refreshing returns a
 * non-null start page.
 */
package se.ur.android_player.data.datasource

import se.ur.android_player.domain.model.Product
import se.ur.android_player.domain.model.startpage.StartPage

interface StartPageDataSource {
    suspend fun getStartPageForAgeGroup(ageGroup: String): StartPage?
    suspend fun getRecommendations(): List<Product>
    suspend fun refreshStartPages(): StartPage
}
