/*
 * Builds a NetworkUrlProvider around the SharedPreferences resolved from the scope, which
 * prefsModule supplies; networkModule registers it as a single, so one provider is shared.
 */
package se.ur.android_player.di.modules

import android.content.SharedPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ur.android_player.data.provider.network.NetworkUrlProvider

class NetworkUrlProviderDefinition : Function2<Scope, ParametersHolder, NetworkUrlProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NetworkUrlProvider {
        val sharedPreferences: SharedPreferences = scope.get()

        return NetworkUrlProvider(sharedPreferences)
    }
}
