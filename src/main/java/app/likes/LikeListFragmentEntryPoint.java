/*
 * Declares one inject method taking a LikeListFragment; HiltLikeListBaseFragment casts its
 * component to this type to inject the fragment.
 */
package app.likes;

import com.quaviro.pandora.ui_fragments.LikeListFragment;

public interface LikeListFragmentEntryPoint {
    void inject(LikeListFragment likeListFragment);
}
