package app.di;

import com.quaviro.pandora.MainActivity;
import com.quaviro.pandora.VideoPlayerActivity;

/**
 * The activity component: each activity's Hilt base asks it to inject the activity, and the
 * component does so in its inject method for that activity.
 */
public abstract class ActivityComponentBase extends MainActivityComponent {
    public abstract void injectMainActivity(MainActivity activity);

    public abstract void injectVideoPlayerActivity(VideoPlayerActivity activity);

    /**
     * The overrides are final, so injection always goes through the abstract inject methods. Each
     * override keeps its supertype's name.
     */
    @Override
    public final void inject(MainActivity activity) {
        injectMainActivity(activity);
    }

    @Override
    public final void bindTo(VideoPlayerActivity activity) {
        injectVideoPlayerActivity(activity);
    }
}
