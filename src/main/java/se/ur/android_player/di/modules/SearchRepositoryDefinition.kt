/*
 * Assembles the SearchRepository single from its data source, the REST service and three other
 * repositories, each fetched by type with no qualifier or parameters. UserRepository,
 * ChildWorldRepository and ProductRepository are singles, so search shares their instances with
 * every other consumer.
 */
package se.ur.android_player.di.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ur.android_player.api.ApiRestService
import se.ur.android_player.data.datasource.SearchDataSource
import se.ur.android_player.domain.repository.ChildWorldRepository
import se.ur.android_player.domain.repository.ProductRepository
import se.ur.android_player.domain.repository.SearchRepository
import se.ur.android_player.domain.repository.UserRepository

public class SearchRepositoryDefinition : Function2<Scope, ParametersHolder, SearchRepository> {
  public override operator fun invoke(scope: Scope, holder: ParametersHolder): SearchRepository =
      SearchRepository(
    searchDataSource = scope.get(SearchDataSource::class, null, null),
    apiService = scope.get(ApiRestService::class, null, null),
    userRepository = scope.get(UserRepository::class, null, null),
    childWorldRepository = scope.get(ChildWorldRepository::class, null, null),
    productRepository = scope.get(ProductRepository::class, null, null)
  )
}
