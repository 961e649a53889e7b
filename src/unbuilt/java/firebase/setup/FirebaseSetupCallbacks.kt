/*
 * Combines several listener and factory roles in one class. The kind given at construction only
 * affects d: 0 delegates to TransportRegistrar.a, and any other value delegates to
 * FirebasePerfRegistrar.a. The other methods log a remote-config failure or completion through
 * Timber, or cast a message to a byte array.
 */
package firebase.setup

import com.google.android.datatransport.Transformer
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.perf.FirebasePerfRegistrar

import okhttp3.EventListener

import timber.log.Timber

class FirebaseSetupCallbacks : OnFailureListener, OnCompleteListener<Void>, Transformer<Any?, ByteArray?>, ComponentFactory<Any?>, EventListener.Factory {


    val kind: Int

    constructor(kind: Int) {
        this.kind = kind;
    }

    override fun d(container: ComponentContainer): Any? {
        when (kind) {
            0 -> return TransportRegistrar.a(container);
            else -> return FirebasePerfRegistrar.a(container);
        }
    }

    override fun i(e: Exception) {
        Timber.a.d(e, "FirebaseRemoteConfig failed to load");
    }

    override fun a(it: Task<Void>) {
        Timber.a.b("FirebaseRemoteConfig setup complete");
    }

    /**
     * The cast throws ClassCastException when message is a non-null value that is not a ByteArray;
     * null passes through unchanged.
     */
    override fun apply(message: Any?): ByteArray? {
        return message as ByteArray?;
    }
}
