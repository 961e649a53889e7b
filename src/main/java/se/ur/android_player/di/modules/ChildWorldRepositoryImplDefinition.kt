/*
 * Creates ChildWorldRepositoryImpl over the unqualified SharedPreferences binding; as a single
 * also bound to ChildWorldRepository, one instance answers requests for either type.
 */
package se.ur.android_player.di.modules

import android.content.SharedPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ur.android_player.domain.repository.ChildWorldRepositoryImpl

public class ChildWorldRepositoryImplDefinition : Function2<Scope, ParametersHolder,
    ChildWorldRepositoryImpl> {
  public override operator fun invoke(scope: Scope, holder: ParametersHolder): ChildWorldRepositoryImpl =
      ChildWorldRepositoryImpl(
    preferences = scope.get(SharedPreferences::class, null, null)
  )
}
