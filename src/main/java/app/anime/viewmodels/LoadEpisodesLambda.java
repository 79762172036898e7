package app.anime.viewmodels;

import com.quaviro.pandora.viewmodels.EpisodeViewModel;

import java.util.List;

@s.k.j.a.e(c = "com.quaviro.pandora.viewmodels.EpisodeViewModel$loadEpisodes$3", f = "EpisodeViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadEpisodesLambda extends s.k.j.a.h implements s.m.a.p_2 {
    public Object episodes;
    public final EpisodeViewModel viewModel;

    @Override
    public final s.k.d<s.h> a(Object episodes, s.k.d<?> completion) {
        s.m.b.i.e(completion, "completion");
        // Each invocation gets a fresh copy bound to the same view model, so the stored episodes
        // are per call.
        LoadEpisodesLambda continuation = new LoadEpisodesLambda(viewModel, completion);
        continuation.episodes = episodes;
        return (s.k.d<s.h>) (s.k.d) continuation;
    }

    @Override
    public final Object x(Object episodes, Object continuation) {
        s.k.d completion = (s.k.d) continuation;
        s.m.b.i.e(completion, "completion");
        EpisodeViewModel model = viewModel;
        completion.getContext();
        s.h unit = s.h.a;
        n.h.a.a.P0(unit);
        List list = (List) episodes;
        // x skips the copy that a creates and posts the list directly, returning Unit.
        model.watchedEpisodes.j(list);
        return unit;
    }

    @Override
    public final Object k(Object $result) {
        n.h.a.a.P0($result);
        // The resumed body reads the list stored by a on the copy, not the argument passed to x.
        List episodes = (List) this.episodes;
        viewModel.watchedEpisodes.j(episodes);
        return s.h.a;
    }

    public LoadEpisodesLambda(EpisodeViewModel viewModel, s.k.d completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }
}
