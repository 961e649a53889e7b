/*
 * Creates the SurveyRepository single from the default SurveyDataSource and
 * SurveyDisposalDataSource bindings, resolved by class with null qualifier and parameters; the
 * ParametersHolder is unused, so injection-time parameters cannot change the result.
 */
package se.ur.android_player.di.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ur.android_player.data.datasource.SurveyDataSource
import se.ur.android_player.data.datasource.SurveyDisposalDataSource
import se.ur.android_player.domain.repository.SurveyRepository

public class SurveyRepositoryDefinition : Function2<Scope, ParametersHolder, SurveyRepository> {
  public override operator fun invoke(scope: Scope, holder: ParametersHolder): SurveyRepository =
      SurveyRepository(
    surveyDataSource = scope.get(SurveyDataSource::class, null, null),
    surveyDisposalDataSource = scope.get(SurveyDisposalDataSource::class, null, null)
  )
}
