/*
 * Binds one AnimeQuery search result into the query row. The poster loads asynchronously through
 * Coil with rounded corners, title, type with release date, and synopsis are set as text, and the
 * row and poster share one click listener. data must be set before bind runs, since it is read
 * without a null check.
 */
package app.anime.epoxy;

import app.util.ViewExtensions;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.transform.RoundedCornersTransformation;

import android.view.View;

import com.quaviro.pandora.data.models.content.anime.partial_models.AnimeQuery;
import com.quaviro.pandora.databinding.ViewholderQueryAnimeBinding;

import java.text.DateFormat;

import app.adapter.BaseViewBindingModel;

public abstract class AnimeQueryBaseModel
        extends BaseViewBindingModel<ViewholderQueryAnimeBinding> {

    public AnimeQuery data;
    public View.OnClickListener clickListener;

    @Override
    public void bind(ViewholderQueryAnimeBinding binding) {
        String q_img_url = data.component2();
        String q_synopsis = data.component3();
        String q_title = data.component4();
        String q_type = data.component5();
        String q_release_date = data.component7();
        ImageLoader imageLoader = Coil.imageLoader(binding.animePoster.getContext());
        ImageRequest.Builder request = new ImageRequest.Builder(binding.animePoster.getContext());
        request.data(q_img_url);
        request.target(binding.animePoster);
        // Rounds each of the four corners by 12 pixels before the image reaches the poster view.
        request.transformations(new RoundedCornersTransformation(12f, 12f, 12f, 12f));
        imageLoader.enqueue(request.build());
        binding.animeTitle.setText(q_title);
        // Joins type and date with a bullet, so a type of TV gives "TV • " followed by the parsed
        // date in the default locale's date style.
        binding.animeType.setText(q_type + " \u2022 " + DateFormat.getDateInstance()
                .format(ViewExtensions.parseDate(q_release_date)));
        binding.animeSynopsis.setText(q_synopsis);
        binding.getRoot().setOnClickListener(clickListener);
        binding.animePoster.setOnClickListener(clickListener);
    }
}
