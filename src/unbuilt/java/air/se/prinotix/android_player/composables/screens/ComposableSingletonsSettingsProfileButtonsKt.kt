/*
 * Keeps each screen content as one shared composable lambda object, which the Surface wrappers
 * take as their content.
 */
package air.se.urplay.android_player.composables.screens

import androidx.compose.runtime.Composable

public object ComposableSingletonsSettingsProfileButtonsKt {
  public val `profileListLambda`: @Composable () -> Unit = {
      ProfileListContent()
  }

  /**
   * Chains to profileListLambda through SizedSurfaceContent, so the settings list ends up in a
   * fixed 400 dp box.
   */
  public val `sizedSurfaceLambda`: @Composable () -> Unit = {
      SizedSurfaceContent()
  }

  public val `defaultProfileButtonLambda`: @Composable () -> Unit = {
      ProfileAllButtonContent()
  }

  public val `emptySurfaceLambda`: @Composable () -> Unit = {
      EmptySurfaceContent()
  }

  public val `childProfileButtonLambda`: @Composable () -> Unit = {
      ChildProfileButtonContent()
  }

  public val `childSurfaceLambda`: @Composable () -> Unit = {
      ChildSurfaceContent()
  }
}
