/*
 * Binds an anime preview card. The poster is loaded into its image view by Coil, the title and
 * type text are set, and the shared click listener is attached to the card. data must be set
 * before bind.
 */
package app.anime.epoxy;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quaviro.pandora.data.models.content.anime.partial_models.AnimePreview;
import com.quaviro.pandora.databinding.ViewholderAnimePreviewBinding;

import app.adapter.BaseViewBindingModel;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

public abstract class AnimePreviewBase extends BaseViewBindingModel {
    public AnimePreview data;

    public View.OnClickListener clickListener;


    @Override
    public void bind(@NonNull ViewBinding viewBinding) {
        ViewholderAnimePreviewBinding binding =
                (ViewholderAnimePreviewBinding) viewBinding;

        String posterUrl, title, type;
        {
            // Component accessors are positional; each result goes into the local named for it.
            AnimePreview preview = this.data;

            posterUrl = preview.component2();
            title = preview.component3();
            type = preview.component4();
        }
        /* set image */
        ImageView poster = binding.animePoster;
        ImageLoader imageLoader = Coil.imageLoader(poster.getContext());
        // There is no null branch: the poster URL is passed straight to Coil whatever its value,
        // and each bind enqueues a new request for the same view.
        ImageRequest request = new ImageRequest.Builder(poster.getContext())
                .data(posterUrl)
                .target(poster)
                .build();
        imageLoader.enqueue(request);

        binding.animeTitle.setText(title);
        binding.animeType.setText(type);

        binding.card.setOnClickListener(clickListener);
    }
}
