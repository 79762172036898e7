package anime.dao;

import com.quaviro.pandora.data.models.content.AnimeData;
import com.quaviro.pandora.data.models.content.anime.partial_models.AnimePreview;
import com.quaviro.pandora.data.models.content.anime.partial_models.AnimeQuery;
import com.quaviro.pandora.data.models.ui.AnimeRecommended;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract interface PandoraContentDao
{
  /**
   * Each method is a suspend function: it takes a continuation and returns either the result or a
   * suspension marker, so callers cannot rely on the return type.
   */
  public abstract Object findAnimeQueries(String query, Continuation<? super List<AnimeQuery>> continuation);
  
  public abstract Object getAnime(String animeId, Continuation<? super AnimeData> continuation);
  
  public abstract Object insertAnimes(List<AnimeData> animes, Continuation<? super Unit> continuation);
  
  /**
   * The page and pageSize values are passed to the implementation as they are; this interface does
   * not say whether page numbers start at 0 or 1.
   */
  public abstract Object getAnimesPage(int page, int pageSize, Continuation<? super List<AnimeQuery>> continuation);
  
  public abstract Object getString(String key, Continuation<? super String> continuation);
  
  public abstract Object getStrings(List<String> keys, Continuation<? super List<String>> continuation);
  
  public abstract Object getAnimeRecommended(List<String> animeIds, Continuation<? super List<AnimeRecommended>> continuation);
  
  public abstract Object getAnimePreviews(List<String> animeIds, Continuation<? super List<AnimePreview>> continuation);
}
