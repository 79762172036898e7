/*
 * Declares the storage operations for a user's anime collection and watched-episode records,
 * written in Kotlin suspend form: each method taking a Continuation is a suspend function seen
 * from Java, whose Object return is either the result or the coroutine suspension marker. The
 * observe methods return LiveData or a Flow instead, so callers receive updates as the stored data
 * changes rather than a one-time value.
 */
package anime.dao;

import androidx.lifecycle.LiveData;

import app.subscription.UserSubscription;

import com.quaviro.pandora.data.models.user.anime_collection.CollectionAnime;
import com.quaviro.pandora.data.models.user.anime_collection.UserCollection;
import com.quaviro.pandora.data.models.user.watched_collection.WatchedEpisode;

import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AnimeCollectionDao {

    Object insertCollection(UserCollection collection, Continuation<? super Long> continuation);

    Object deleteFromCollection(String animeId, Continuation<? super Unit> continuation);

    Object getCollectionByAnimeId(String animeId, Continuation<? super UserCollection> continuation);

    LiveData<List<CollectionAnime>> observeCollection();

    Object deleteAllCollections(Continuation<? super Unit> continuation);

    LiveData<Boolean> observeIsInCollection(String animeId);

    Object insertCollectionItem(UserSubscription UserSubscription, Continuation<? super Unit> continuation);

    Object deleteCollectionItem(UserSubscription UserSubscription, Continuation<? super Unit> continuation);

    Object insertCollections(List<UserCollection> collection, Continuation<? super Unit> continuation);

    Object insertWatchedEpisode(WatchedEpisode episode, Continuation<? super Unit> continuation);

    /**
     * Unlike the other observers, this returns a kotlinx Flow of single WatchedEpisode values for
     * one anime id, so it must be collected from a coroutine rather than observed with a lifecycle
     * owner.
     */
    Flow<WatchedEpisode> observeWatchedEpisodes(String animeId);

    Object updateWatchedEpisode(WatchedEpisode episode, Continuation<? super Unit> continuation);

    Object deleteAllWatchedEpisodes(Continuation<? super Unit> continuation);

    LiveData<Boolean> observeIsWatched(String animeId);

    Object getWatchedEpisode(String animeId, Continuation<? super WatchedEpisode> continuation);

    Object insertWatchedEpisodes(List<WatchedEpisode> episode, Continuation<? super Unit> continuation);

    Object clearWatchedEpisodes(Continuation<? super Unit> continuation);

}
