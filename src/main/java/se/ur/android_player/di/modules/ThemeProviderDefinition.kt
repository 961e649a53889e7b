/*
 * Builds a ThemeProvider from the ProfileSettingsDataSource in the resolving scope. appModule uses
 * it as a factory definition, so it runs once for each injection.
 */
package se.ur.android_player.di.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ur.android_player.application.ThemeProvider
import se.ur.android_player.data.datasource.ProfileSettingsDataSource

class ThemeProviderDefinition : Function2<Scope, ParametersHolder, ThemeProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ThemeProvider {
        val profileSettingsDataSource: ProfileSettingsDataSource = scope.get()

        return ThemeProvider(profileSettingsDataSource)
    }
}
