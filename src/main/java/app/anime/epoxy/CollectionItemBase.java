/*
 * Binds one entry of a user's anime collection. The poster is loaded by Coil, and the title and
 * type are set from the preview. The date the first collection entry was added is parsed from a
 * yyyy-MM-dd string and shown in the device locale's default date style. The shared click listener
 * goes on the poster card. collectionAnime must be set and must hold at least one entry with a
 * parsable date, or bind throws.
 */
package app.anime.epoxy;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.quaviro.pandora.data.models.content.anime.partial_models.AnimePreview;
import com.quaviro.pandora.data.models.user.anime_collection.CollectionAnime;
import com.quaviro.pandora.data.models.user.anime_collection.UserCollection;
import com.quaviro.pandora.databinding.ViewholderAnimeCollectionItemBinding;

import org.jetbrains.annotations.NotNull;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import app.adapter.BaseViewBindingModel;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

public abstract class CollectionItemBase extends BaseViewBindingModel {
    public CollectionAnime collectionAnime;

    public View.OnClickListener clickListener;

    @Override
    public void bind(@NotNull ViewBinding viewBinding) {
        ViewholderAnimeCollectionItemBinding binding = (ViewholderAnimeCollectionItemBinding) viewBinding;
        AnimePreview animePreview;
        List<UserCollection> userCollections;

        {
            CollectionAnime info = this.collectionAnime;

            animePreview = info.component1();
            userCollections = info.component2();
        }

        ImageView poster = binding.animePoster;
        String posterUrl = animePreview.getAnimePoster();
        ImageLoader imageLoader = Coil.imageLoader(poster.getContext());
        ImageRequest request = new ImageRequest.Builder(poster.getContext())
                .data(posterUrl)
                .target(poster)
                .build();
        imageLoader.enqueue(request);

        binding.animeTitle.setText(animePreview.getAnimeTitle());

        { // the date shown is the one of the first collection entry
            Date startDate;
            try {
                // parse reads from the start of the string and stops after the pattern, so any
                // trailing text after the day is ignored.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                // An empty collection list makes get(0) throw, and unparsable text raises
                // ParseException, which is rethrown unchecked.
                startDate = format.parse(userCollections.get(0).getAddedTimestamp());
                Objects.requireNonNull(startDate);
            } catch (ParseException e) { throw sneakyThrow(e); }

            DateFormat dateFormat =
                    SimpleDateFormat.getDateInstance(); /* get localized date */
            binding.animeDate.setText(dateFormat.format(startDate));
        }

        binding.animeType.setText(animePreview.getAnimeType());

        FrameLayout posterFrame = binding.card;
        posterFrame.setOnClickListener(clickListener);
    }

    // rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
