package app.comments;

import com.quaviro.pandora.data.models.content.episode.Episode;
import com.squareup.moshi.Moshi;

import java.util.List;

import anime.dao.PandoraContentDao;
import anime.remote.BaseRepository;
import anime.remote.PandoraContentApi;

public final class ContentRepository
  extends BaseRepository
{
  public j.a.e2.f<List<Episode>> episodesFlow;
  public final Moshi moshi;
  public final PandoraContentApi pandoraContentApi;
  public final PandoraContentDao pandoraContentDao;
  
  public ContentRepository(PandoraContentApi pandoraContentApi, PandoraContentDao pandoraContentDao, Moshi moshi)
  {
    this.pandoraContentApi = pandoraContentApi;
    this.pandoraContentDao = pandoraContentDao;
    this.moshi = moshi;
    // The flow starts with an initial value before any episodes are emitted.
    episodesFlow = new j.a.e2.h(j.a.e2.l.o_2.a);
  }
}
