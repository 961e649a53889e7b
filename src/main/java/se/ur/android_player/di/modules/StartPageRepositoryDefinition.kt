/*
 * Builds the StartPageRepository single from three unqualified data sources, for start page,
 * remote config and continue playing, plus the shared UserRepository single. The definition runs
 * once, so later consumers see the same repository; a missing binding for any of the four types
 * makes the first resolution throw.
 */
package se.ur.android_player.di.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ur.android_player.data.datasource.ContinuePlayingDataSource
import se.ur.android_player.data.datasource.RemoteConfigDataSource
import se.ur.android_player.data.datasource.StartPageDataSource
import se.ur.android_player.domain.repository.StartPageRepository
import se.ur.android_player.domain.repository.UserRepository

public class StartPageRepositoryDefinition : Function2<Scope, ParametersHolder, StartPageRepository>
    {
  public override operator fun invoke(scope: Scope, holder: ParametersHolder): StartPageRepository =
      StartPageRepository(
    startPageDataSource = scope.get(StartPageDataSource::class, null, null),
    remoteConfigDataSource = scope.get(RemoteConfigDataSource::class, null, null),
    continuePlayingDataSource = scope.get(ContinuePlayingDataSource::class, null, null),
    userRepository = scope.get(UserRepository::class, null, null)
  )
}
