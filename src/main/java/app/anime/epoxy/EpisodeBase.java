package app.anime.epoxy;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quaviro.pandora.R;
import com.quaviro.pandora.data.models.content.episode.WatchedEpisodeMap;
import com.quaviro.pandora.databinding.ViewholderEpisodeBinding;

import app.adapter.BaseViewBindingModel;

/**
 * Row model for one episode with a watched toggle; card and toggle share one listener.
 */
public abstract class EpisodeBase extends BaseViewBindingModel {
    public View.OnClickListener clickListener;

    public String episodeTitle;

    public WatchedEpisodeMap episode;

    @Override
    public void bind(@NonNull ViewBinding viewBinding) {
        ViewholderEpisodeBinding binding = (ViewholderEpisodeBinding) viewBinding;

        Boolean watched;
        String timestamp;
        {
            WatchedEpisodeMap episode = this.episode;

            watched = episode.component4();
            // The result is discarded; the call only reads the property.
            episode.component5();
            timestamp = episode.component6();
        }

        { /*  set "watched" button image */
            ImageButton btnWatched = binding.btnWatched;
            // Null counts as not watched.
            btnWatched.setImageResource(Boolean.TRUE.equals(watched) ?
                    R.drawable.ic_outline_visibility_24 :
                    R.drawable.ic_outline_visibility_off_24);
        }

        { // allow for the episode "card" to be clickable
            FrameLayout root = binding.root;
            root.setOnClickListener(clickListener);
        }

        /* set "title" */
        binding.episodeNumber.setText(episodeTitle);

        // With no timestamp the view is hidden, so a recycled row shows no earlier episode's
        // timestamp.
        if (timestamp != null) { /* show the timestamp if there is one */
            TextView tvTimestamp = binding.episodeTimestamp;
            tvTimestamp.setText(timestamp);
            tvTimestamp.setVisibility(View.VISIBLE);
        } else {
            binding.episodeTimestamp.setVisibility(View.GONE);
        }

        // make watched-button clickable
        binding.btnWatched.setOnClickListener(clickListener);
    }
}
