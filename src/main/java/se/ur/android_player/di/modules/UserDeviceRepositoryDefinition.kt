/*
 * Supplies the UserDeviceRepository single, wrapping the unqualified DeviceIdDataSource binding;
 * because it is a single, the device id source is resolved once and shared by every consumer of
 * the repository.
 */
package se.ur.android_player.di.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ur.android_player.data.datasource.DeviceIdDataSource
import se.ur.android_player.domain.repository.UserDeviceRepository

public class UserDeviceRepositoryDefinition : Function2<Scope, ParametersHolder,
    UserDeviceRepository> {
  public override operator fun invoke(scope: Scope, holder: ParametersHolder): UserDeviceRepository =
      UserDeviceRepository(
    deviceIdSource = scope.get(DeviceIdDataSource::class, null, null)
  )
}
