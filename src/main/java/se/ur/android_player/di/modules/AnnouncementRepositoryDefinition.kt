/*
 * Builds AnnouncementRepository, registered as a single, from the unqualified
 * AnnouncementsDataSource and AnnouncementDisposalDataSource bindings. The ParametersHolder is
 * ignored, and Koin throws on first resolution if either binding is absent.
 */
package se.ur.android_player.di.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.ur.android_player.data.datasource.AnnouncementDisposalDataSource
import se.ur.android_player.data.datasource.AnnouncementsDataSource
import se.ur.android_player.domain.repository.AnnouncementRepository

public class AnnouncementRepositoryDefinition : Function2<Scope, ParametersHolder,
    AnnouncementRepository> {
  public override operator fun invoke(scope: Scope, holder: ParametersHolder): AnnouncementRepository
      = AnnouncementRepository(
    announcementsDataSource = scope.get(AnnouncementsDataSource::class, null, null),
    disposalDataSource = scope.get(AnnouncementDisposalDataSource::class, null, null)
  )
}
