// Stand-in for androidx.databinding:databinding-ktx (ViewDataBindingKtx), which no registry serves.
// Lets generated bindings observe a StateFlow field while their lifecycle owner is started.
package androidx.databinding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

object ViewDataBindingKtx {
    private val CREATE_STATE_FLOW_LISTENER = object : ViewDataBinding.CreateWeakListener {
        override fun create(binding: ViewDataBinding, localFieldId: Int): ViewDataBinding.WeakListener =
            StateFlowListener(binding, localFieldId)
    }

    @JvmStatic
    fun updateStateFlowRegistration(viewDataBinding: ViewDataBinding, localFieldId: Int, observable: Flow<*>?): Boolean =
        viewDataBinding.updateRegistration(localFieldId, observable, CREATE_STATE_FLOW_LISTENER)

    private class StateFlowListener(binding: ViewDataBinding, localFieldId: Int) :
        ViewDataBinding.WeakListener(binding, localFieldId) {
        private var owner: WeakReference<LifecycleOwner>? = null
        private var job: Job? = null

        override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
            if (owner?.get() === lifecycleOwner) return
            job?.cancel()
            job = null
            owner = lifecycleOwner?.let { WeakReference(it) }
            val flow = target as Flow<*>?
            if (lifecycleOwner != null && flow != null) collect(lifecycleOwner, flow)
        }

        override fun addListener(target: Any) {
            val lifecycleOwner = owner?.get() ?: return
            collect(lifecycleOwner, target as Flow<*>)
        }

        override fun removeListener(target: Any) {
            job?.cancel()
            job = null
        }

        private fun collect(lifecycleOwner: LifecycleOwner, flow: Flow<*>) {
            job?.cancel()
            job = lifecycleOwner.lifecycleScope.launch {
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    flow.collect { notifyBinding(0) }
                }
            }
        }
    }
}
