package se.ur.android_player;

import androidx.databinding.BindingBuildInfo;

/**
 * Marker class for the data binding build.
 */
@BindingBuildInfo
public class DataBindingTriggerClass {
}
