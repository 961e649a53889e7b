/*
 * Builds the play button's data, with one case per instance chosen by caseIndex. Case 0 turns the
 * product details into LiveData that carries play info, case 1 turns that play info into the
 * styled button text, and the last case finds the season the focused product belongs to. The first
 * two cases cast owner to PlayButtonViewModel, so owner must be one there; the season case never
 * reads owner. Each case casts its argument to the type it expects.
 */
package se.ur.android_player.presentation.productdetails.viewmodel

import air.se.urplay.android_player.R
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import se.ur.android_player.domain.model.Program
import se.ur.android_player.domain.model.Season
import se.ur.android_player.domain.model.Series
import se.ur.android_player.domain.model.containsProgramId
import se.ur.android_player.domain.model.productpage.ProductDetails
import se.ur.android_player.domain.model.seasonHasProgramId
import se.prinotix.android_player.composables.designsystem.theme.UrTypes

class PlayButtonMapper(
    val owner: Any,
    val caseIndex: Int
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val it = value as ProductDetails
                val playButtonProgram = it.playButtonProgram
                // The LiveData keeps emitting whatever playInfoBlock's flow emits for this
                // playButtonProgram and these details.
                val viewModel = owner as PlayButtonViewModel
                return liveData {
                    emitSource(
                        viewModel.playInfoBlock(
                            playButtonProgram = playButtonProgram,
                            productDetails = it
                        ).asLiveData()
                    )
                }
            }

            1 -> {
                val it = value as PlayButtonViewModel.PlayInfo?
                val viewModel = owner as PlayButtonViewModel
                // Without play info the button shows only the plain play label, with no style
                // applied.
                return if (it == null) {
                    AnnotatedString(viewModel.resources.getString(R.string.product_details_play))
                } else {
                    val resources = viewModel.resources
                    // Play, Resume and PlayFromStart each map to their own label, and because the
                    // when covers all three, resource is always set.
                    val resource = when (it.action) {
                        PlayButtonViewModel.PlayInfo.ProgramAction.Play -> {
                            R.string.product_details_play
                        }

                        PlayButtonViewModel.PlayInfo.ProgramAction.Resume -> {
                            R.string.product_details_continue_playing
                        }

                        PlayButtonViewModel.PlayInfo.ProgramAction.PlayFromStart -> {
                            R.string.product_details_play_again
                        }
                    }
                    val label = resources.getString(resource)
                    val episodeNumber = it.program.episodeNumber
                    // A trailer wins over any episode number; otherwise an episode number chooses
                    // between a numbered string and the latest-episode string, and with neither
                    // there is no second part.
                    val text = when {
                        it.program.isTrailer -> {
                            resources.getString(R.string.product_details_trailer)
                        }

                        episodeNumber != null -> {
                            val resourceString = when (it.episodeKind) {
                                PlayButtonViewModel.PlayInfo.EpisodeKind.SingleEpisode,
                                PlayButtonViewModel.PlayInfo.EpisodeKind.MultipleEpisodesFirstEpisode -> {
                                    // Single episodes and the first of several episodes show their
                                    // number, formatted into product_details_episode.
                                    resources.getString(
                                        R.string.product_details_episode,
                                        episodeNumber
                                    )
                                }

                                PlayButtonViewModel.PlayInfo.EpisodeKind.MultipleEpisodesLastEpisode -> {
                                    resources.getString(R.string.product_details_latest_episode)
                                }
                            }
                            resourceString
                        }

                        else -> {
                            null
                        }
                    }
                    buildAnnotatedString {
                        withStyle(UrTypes.bodyMediumSpanStyle) {
                            append(label)
                        }
                        if (text != null) {
                            // The separator is added only if the label produced text, so an empty
                            // label leaves just the light-styled part; for example, Resume on
                            // episode 3 gives the continue label, then " · ", then the episode
                            // string.
                            if (length > 0) {
                                withStyle(UrTypes.bodyMediumSpanStyle) {
                                    append(" · ")
                                }
                            }
                            withStyle(UrTypes.bodyLightSpanStyle) {
                                append(text)
                            }
                        }
                    }
                }
            }

            else -> {
                val it = value as ProductDetails
                // selectedSeason stays null when the focused product is neither a Season nor a
                // Program, and when a Program has no parent.
                var selectedSeason: Season? = null
                when (val product = it.viewFocusedProduct) {
                    is Season -> {
                        selectedSeason = product
                    }

                    is Program -> {
                        val programId = product.programId
                        when (val parentProduct = it.parentProduct) {
                            is Season -> {
                                selectedSeason = parentProduct
                            }

                            is Series -> {
                                // A season matches if either containsProgramId or
                                // seasonHasProgramId finds the id, and with no match the result is
                                // null.
                                selectedSeason = parentProduct.seasons.firstOrNull {
                                    it.containsProgramId(programId) ||
                                        it.seasonHasProgramId(programId)
                                }
                            }

                            is Program -> {
                                // A Program whose parent is also a Program has no season.
                                selectedSeason = null
                            }
                        }
                    }
                }
                return selectedSeason
            }
        }
    }
}
