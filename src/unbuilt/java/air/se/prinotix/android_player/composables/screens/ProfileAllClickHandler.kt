/*
 * Stateless singleton passed as the all-programs profile button's click callback.
 */
package air.se.urplay.android_player.composables.screens

internal object ProfileAllClickHandler : Function0<Unit> {
    override fun invoke() {
    }
}
