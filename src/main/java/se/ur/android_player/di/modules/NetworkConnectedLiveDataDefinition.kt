/*
 * A Koin definition function that builds a NetworkConnectedLiveData from the Context found in the
 * resolving scope; networkModule registers it as a single, so one instance is shared.
 */
package se.ur.android_player.di.modules

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ur.android_player.util.network.NetworkConnectedLiveData

class NetworkConnectedLiveDataDefinition : Function2<Scope, ParametersHolder, NetworkConnectedLiveData> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NetworkConnectedLiveData {
        val context: Context = scope.get()
        return NetworkConnectedLiveData(context)
    }
}
