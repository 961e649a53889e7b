/*
 * A definition that ignores both scope and parameters and returns a new PicassoImageLoader;
 * networkModule keeps it as a single that is also bound to ImageLoader.
 */
package se.ur.android_player.di.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ur.android_player.data.provider.network.picasso.PicassoImageLoader

class PicassoImageLoaderDefinition : Function2<Scope, ParametersHolder, PicassoImageLoader> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PicassoImageLoader {
       return PicassoImageLoader()
    }
}
