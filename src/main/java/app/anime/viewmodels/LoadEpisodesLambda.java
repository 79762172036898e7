/*
 * Kotlin coroutine body that receives a list of episodes and posts it to the view model's
 * watchedEpisodes. create makes a fresh copy bound to one argument, and invokeSuspend does the
 * posting. invoke posts directly without going through those two, with the same result.
 */
package app.anime.viewmodels;

import com.quaviro.pandora.viewmodels.EpisodeViewModel;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.quaviro.pandora.viewmodels.EpisodeViewModel$loadEpisodes$3", f = "EpisodeViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadEpisodesLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set by create before invokeSuspend runs; it holds the argument of this one call.
    public Object episodes;
    public final EpisodeViewModel viewModel;

    @Override
    public final Continuation<Unit> create(Object episodes, Continuation<?> completion) {
        s.m.b.i.e(completion, "completion");
        LoadEpisodesLambda continuation = new LoadEpisodesLambda(viewModel, completion);
        continuation.episodes = episodes;
        return (Continuation<Unit>) (Continuation) continuation;
    }

    @Override
    public final Object invoke(Object episodes, Object continuation) {
        Continuation completion = (Continuation) continuation;
        s.m.b.i.e(completion, "completion");
        EpisodeViewModel model = viewModel;
        completion.getContext();
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        List list = (List) episodes;
        model.watchedEpisodes.postValue(list);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows if the coroutine was resumed with a failure, so no list is posted in that case.
        ResultKt.throwOnFailure($result);
        List episodes = (List) this.episodes;
        viewModel.watchedEpisodes.postValue(episodes);
        return Unit.INSTANCE;
    }

    public LoadEpisodesLambda(EpisodeViewModel viewModel, Continuation completion) {
        // Arity 2: the episodes argument plus the continuation.
        super(2, completion);
        this.viewModel = viewModel;
    }
}
