/*
 * Binds the anime detail row. Alternate titles and synopsis go into text views, falling back to a
 * not-available string when they are missing. The tag list is laid out in a horizontal staggered
 * grid whose row count grows with the number of tags. info must be set before bind, since it is
 * read without a null check.
 */
package app.anime.epoxy;

import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.quaviro.pandora.R;
import com.quaviro.pandora.data.models.ui.AnimeInfo;
import com.quaviro.pandora.databinding.ViewholderAnimeDetailBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

import app.adapter.BaseViewBindingModel;
import app.ui.tags.TagAdapter;

public abstract class AnimeDetailBase
        extends BaseViewBindingModel {
    /**
     * Source for every view in the row; it is read positionally through its component accessors.
     */
    public AnimeInfo info;

    @Override
    public void bind(@NotNull ViewBinding viewBinding) {
        ViewholderAnimeDetailBinding binding = (ViewholderAnimeDetailBinding) viewBinding;

        String altTitles, synopsis;
        List<String> tags;
        {
            AnimeInfo info = this.info;

            altTitles = info.component1();
            tags = info.component2();
            synopsis = info.component3();
        }

        {   /* set text fields, or set placeholder(s) if null or empty */
            setTextOrNotAvailable(binding.animeAltTitles, altTitles);
            setTextOrNotAvailable(binding.animeSynopsis, synopsis);
        }

        /* show tags */
        if (!(tags == null || tags.isEmpty())) {
            // 0 equals StaggeredGridLayoutManager.HORIZONTAL, so items flow across and the span
            // count passed below sets the number of rows.
            final int tagTrack = 0, // horizontal orientation
                         rowsInTag;

            { // number of rows in the tag grid
                int listSize = tags.size();
                // 1 to 3 tags give one row, 4 to 6 give two, and 7 or more give three; for
                // example, 5 tags fill two rows.
                if (listSize < 4)
                    rowsInTag = 1;
                else if (listSize < 7)
                    rowsInTag = 2;
                else
                    rowsInTag = 3;
            }

            // A fresh adapter and layout manager are made on each bind; with no tags, the adapter
            // is taken off and the grid is emptied.
            TagAdapter tagAdapter = new TagAdapter();
            binding.tags.setLayoutManager(
                    new StaggeredGridLayoutManager(
                            rowsInTag,
                            tagTrack));
            binding.tags.setAdapter(tagAdapter);

            // The list is assigned after the adapter is attached, and notifyDataSetChanged makes
            // the adapter draw the new tags.
            tagAdapter.tags = tags;
            tagAdapter.notifyDataSetChanged();
        } else {
            binding.tags.setAdapter(null);
        }
    }

    /**
     * Null or empty text is replaced by the not_available_hint string, resolved through the view's
     * own context.
     */
    public final void setTextOrNotAvailable(@NotNull TextView textView,
                                       @Nullable String text) {
        if (text == null || text.isEmpty()) {
            String notAvailable = textView.getContext()
                    .getString(R.string.not_available_hint);

            text = notAvailable;
        }
        textView.setText(text);
    }
}
