/*
 * Supplies Koin with a CategoryRepository built from the default CategoryStorage and
 * CategoryDataSource bindings. It is registered as a factory, so each injection runs invoke again
 * and yields a new repository.
 */
package se.ur.android_player.di.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ur.android_player.data.datasource.CategoryDataSource
import se.ur.android_player.data.datasource.CategoryStorage
import se.ur.android_player.domain.repository.CategoryRepository

public class CategoryRepositoryDefinition : Function2<Scope, ParametersHolder, CategoryRepository> {
  public override operator fun invoke(scope: Scope, holder: ParametersHolder): CategoryRepository =
      CategoryRepository(
    storage = scope.get(CategoryStorage::class, null, null),
    dataSource = scope.get(CategoryDataSource::class, null, null)
  )
}
