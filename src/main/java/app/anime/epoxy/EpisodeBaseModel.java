/*
 * Binds one Episode into the latest-episode row: the view count, a title derived from the anime
 * id, the preview image loaded through Coil, and the localized episode number. The row and the
 * title share one click listener. episode must be set before bind, since every value is read from
 * it without a check.
 */
package app.anime.epoxy;

import kotlin.collections.CollectionsKt;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import android.view.View;

import com.quaviro.pandora.R;
import com.quaviro.pandora.data.models.content.episode.Episode;
import com.quaviro.pandora.databinding.ViewholderLatestEpisodeBinding;

import app.adapter.BaseViewBindingModel;

public abstract class EpisodeBaseModel
        extends BaseViewBindingModel<ViewholderLatestEpisodeBinding> {

    public Episode episode;
    public View.OnClickListener clickListener;

    @Override
    public void bind(ViewholderLatestEpisodeBinding binding) {
        String anime_img = episode.getEpisodePreview();
        binding.episodeViews.setText(String.valueOf(episode.getEpisodeViews()));
        // s.r.e.v and s.r.e.B turn getAnimeId() into pieces, given the "anime/" and "-" arguments.
        // joinToString then upper-cases each piece's first letter and joins the pieces with
        // spaces, with limit -1 meaning no truncation, so the pieces one and piece give One Piece.
        binding.animeTitle.setText(CollectionsKt.joinToString(s.r.e.B(s.r.e.v(episode.getAnimeId(),
                "anime/","",false,4)
                , new String[]{ "-" }, false,0,6),
                " ", "", "", -1, "...",
                CapitalizeFirstLetter.instance));
        ImageLoader imageLoader = Coil.imageLoader(binding.episodePoster.getContext());
        ImageRequest.Builder request = new ImageRequest.Builder(binding.episodePoster.getContext());
        request.data(anime_img);
        request.target(binding.episodePoster);
        imageLoader.enqueue(request.build());
        // The (int) cast narrows getEpisodeNum() before it fills the episode_num format argument.
        binding.episodeNumber.setText(binding.episodeNumber.getContext()
                .getString(R.string.episode_num, (int) episode.getEpisodeNum()));
        binding.getRoot().setOnClickListener(clickListener);
        binding.animeTitle.setOnClickListener(clickListener);
    }
}
