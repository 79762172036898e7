/*
 * Binds an AnimeRecommended item into the recommendation card: banner and poster images, title and
 * synopsis text, and the animeRecommendedType label set by the caller. The open button and the
 * whole card share one click listener.
 */
package app.anime.epoxy;

import app.util.ViewExtensions;

import android.view.View;

import com.quaviro.pandora.data.models.ui.AnimeRecommended;
import com.quaviro.pandora.databinding.ViewholderAnimeRecommendedBinding;

import app.adapter.BaseViewBindingModel;

public abstract class AnimeRecommendedBaseModel
        extends BaseViewBindingModel<ViewholderAnimeRecommendedBinding> {

    public AnimeRecommended animeRecommended;
    public View.OnClickListener clickListener;
    public String animeRecommendedType;

    @Override
    public void bind(ViewholderAnimeRecommendedBinding binding) {
        // Banner and poster are both loaded from getAnimePoster(), through different
        // ViewExtensions helpers.
        ViewExtensions.loadBanner(binding.animeBanner, animeRecommended.getAnimePoster());
        ViewExtensions.loadPoster(binding.animePoster, animeRecommended.getAnimePoster());
        binding.animeTitle.setText(animeRecommended.getAnimeTitle());
        binding.animeSynopsis.setText(animeRecommended.getAnimeSynopsis());
        binding.recommendedType.setText(animeRecommendedType);
        binding.openAnime.setOnClickListener(clickListener);
        binding.card.setOnClickListener(clickListener);
    }
}
