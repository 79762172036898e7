/*
 * Binds the server controls row from three inputs. A click listener drives the reload text, a
 * DataViewState status code picks the reload visibility and the status message, and a
 * WatchedEpisodeMap's components fill the episode title and metadata lines. Both epMetadata and
 * viewstate must be set before bind, since each is read without a null check.
 */
package app.ui.epoxy;

import android.view.View;
import android.widget.TextView;

import app.adapter.BaseViewBindingModel;
import app.di.AnimeSettings;
import com.quaviro.pandora.R;
import com.quaviro.pandora.data.models.content.episode.WatchedEpisodeMap;
import com.quaviro.pandora.data.models.generic.DataViewState;
import com.quaviro.pandora.databinding.ViewholderServerControlsBinding;

public abstract class ServerControlsModelBase extends BaseViewBindingModel<ViewholderServerControlsBinding> {
    public View.OnClickListener clicklistener;
    public WatchedEpisodeMap epMetadata;
    public DataViewState viewstate;

    @Override
    public void bind(ViewholderServerControlsBinding binding) {
        // component5 and component6 feed the count and duration arguments of the metadata string,
        // and component2 is narrowed to int for the episode number in the title.
        Integer episodeCount = epMetadata.component5();
        String episodeDuration = epMetadata.component6();
        int episodeNumber = (int) epMetadata.component2();
        String dot = "." + " ";

        TextView controlTitleTextView = binding.reloadServer;
        controlTitleTextView.setOnClickListener(clicklistener);
        // status 4 is the loading state, 6 means servers are available
        int view = viewstate.getStatus() == 4 ? View.GONE : View.VISIBLE;
        // Any status other than 4 leaves the reload text visible, including 6 and every error
        // status.
        controlTitleTextView.setVisibility(view);

        TextView controlOptionsTextView = binding.serverStatus;
        int dataViewState = this.viewstate.getStatus();
        String controlOptionText;
        // Every status other than 4 and 6 falls through to the unreachable-error text, so an
        // unknown status code also shows that message.
        if (dataViewState == 4)
            controlOptionText = controlOptionsTextView.getContext().getString(R.string.loading);
        else if (dataViewState == 6)
            controlOptionText = controlOptionsTextView.getContext().getString(R.string.available_servers);
        else controlOptionText = controlOptionsTextView.getContext().getString(R.string.pandora_unreachable_error);
        controlOptionsTextView.setText(controlOptionText);

        TextView episodeTitleTextView = binding.episodeTitle;
        // Example: display title Foo with episode number 3 gives "Foo. (EP 3)". The title comes
        // from the AnimeSettings singleton rather than from a model field, so a title change alone
        // does not make the model differ in equals.
        episodeTitleTextView.setText(
                AnimeSettings.INSTANCE.getDisplayTitle()
                        + dot
                        + "(" + "EP" + " " + episodeNumber + ")"
                );

        TextView episodeMetaTextView = binding.episodeMetadata;
        episodeMetaTextView.setText(
                episodeMetaTextView.getContext().getString(R.string.episode_metadata, episodeCount,
                        episodeDuration));
    }
}
