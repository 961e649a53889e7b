/*
 * Builds SettingsRepository from the SettingsDataSource binding and the application's Resources.
 * androidContext() throws unless an Android context was given to Koin at startup; as a factory,
 * this runs on each request.
 */
package se.ur.android_player.di.modules

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ur.android_player.data.datasource.SettingsDataSource
import se.ur.android_player.domain.repository.SettingsRepository

public class SettingsRepositoryDefinition : Function2<Scope, ParametersHolder, SettingsRepository> {
  public override operator fun invoke(scope: Scope, holder: ParametersHolder): SettingsRepository =
      SettingsRepository(
    settingsDataSource = scope.get(SettingsDataSource::class, null, null),
    resources = scope.androidContext().resources
  )
}
