/*
 * Publishes as a LiveData Boolean whether a cellular or Wi‑Fi network is reachable. While the
 * LiveData has active observers, a network callback is registered with the system connectivity
 * service, and it is unregistered when they go away, so onActive and onInactive must stay paired.
 * The nested callback posts true when a network becomes available and false when one is lost or
 * none can be found.
 */
package se.ur.android_player.util.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData
import timber.log.Timber

class NetworkConnectedLiveData(
    context: Context
) : LiveData<Boolean>() {

    val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val networkRequest: NetworkRequest =
        NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .build()

    private val networkCallback: NetworkCallback = NetworkCallback(this)

    public override fun onActive() {
        connectivityManager.registerNetworkCallback(
            networkRequest,
            networkCallback
        )
    }

    public override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    private class NetworkCallback(private val owner: NetworkConnectedLiveData) :
        ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) = Timber.i("NetworkCallback.onAvailable").let {
            // postValue is used because the system invokes these callbacks off the main thread; if
            // several values are posted before delivery, only the last one reaches observers.
            owner.postValue(true)
        }

        override fun onUnavailable() = Timber.i("NetworkCallback.onUnavailable").let {
            owner.postValue(false)
        }

        override fun onLost(network: Network) = Timber.i("NetworkCallback.onLost").let {
            owner.postValue(false)
        }
    }
}
