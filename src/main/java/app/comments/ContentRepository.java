/*
 * Holds the content API, the content DAO and a Moshi instance passed in by the caller, plus a
 * state flow of episode lists that starts at null until something fills it.
 */
package app.comments;

import com.quaviro.pandora.data.models.content.episode.Episode;
import com.squareup.moshi.Moshi;

import java.util.List;

import anime.dao.PandoraContentDao;
import com.app.pandora.data.sources.remote.BaseRepository;
import com.app.pandora.data.sources.remote.PandoraContentApi;

public final class ContentRepository
  extends BaseRepository
{
  public kotlinx.coroutines.flow.MutableStateFlow<List<Episode>> episodesFlow;
  public final Moshi moshi;
  public final PandoraContentApi pandoraContentApi;
  public final PandoraContentDao pandoraContentDao;
  
  public ContentRepository(PandoraContentApi pandoraContentApi, PandoraContentDao pandoraContentDao, Moshi moshi)
  {
    this.pandoraContentApi = pandoraContentApi;
    this.pandoraContentDao = pandoraContentDao;
    this.moshi = moshi;
    // Starting at null rather than an empty list lets collectors tell a list that has not been
    // loaded apart from one with no episodes.
    episodesFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
  }
}
