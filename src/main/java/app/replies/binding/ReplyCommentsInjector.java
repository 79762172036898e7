/*
 * Injection method that ReplyCommentsFragmentBase reaches by casting its generated component.
 */
package app.replies.binding;

import com.quaviro.pandora.ui_fragments.reply_comments.ReplyCommentsFragment;

public interface ReplyCommentsInjector {
    void inject(ReplyCommentsFragment fragment);
}
