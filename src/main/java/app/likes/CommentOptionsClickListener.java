/*
 * Handles a tap on one entry of the comment options list, picking the behaviour by comparing the
 * option's id with the ids of the static delete and report options in CommentOptions. Delete shows
 * a long Snackbar asking for confirmation; its accept action, in the accent colour, runs the
 * fragment's clickListener. Report shows a long Snackbar saying the feature is not available. Any
 * other id does nothing.
 */
package app.likes;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.quaviro.pandora.R;
import com.quaviro.pandora.data.models.app.Option;
import com.quaviro.pandora.databinding.FragmentCommentOptionsBinding;
import com.quaviro.pandora.ui_fragments.CommentOptions;

import java.util.Objects;

import androidx.core.content.ContextCompat;

import s.m.b.i;

public final class CommentOptionsClickListener implements View.OnClickListener {
    public final CommentOptions commentOptions;
    public final Option option;

    @Override
    public final void onClick(View view) {
        CommentOptions commentOptions = this.commentOptions;
        int optionId = option.getOptionId();
        Option deleteOption = CommentOptions.deleteOption;
        Objects.requireNonNull(commentOptions);
        // Ids are compared rather than Option objects, so any option with the delete option's id
        // is treated as delete.
        if (optionId == CommentOptions.deleteOption.getOptionId()) {
            FragmentCommentOptionsBinding binding = commentOptions.binding;
            // With no binding there is no layout to attach a Snackbar to, and the throw null below
            // ends the tap.
            if (binding == null) {
                i.k("binding");
                throw null;
            }
            View rootLayout = binding.rootLayout;
            Snackbar snackbar = Snackbar.make(rootLayout, rootLayout.getResources().getText(R.string.delete_comment_action), Snackbar.LENGTH_LONG);
            i.d(snackbar, "Snackbar.make(binding.ro…on, Snackbar.LENGTH_LONG)");
            // The deletion is left to commentOptions.clickListener, which runs only if the user
            // presses accept while the Snackbar is shown.
            View.OnClickListener clickListener = commentOptions.clickListener;
            CharSequence text = snackbar.getContext().getText(R.string.accept_action);
            snackbar.setAction(text, clickListener);
            // requireContext throws IllegalStateException if the fragment is not attached to a
            // context.
            int color = ContextCompat.getColor(commentOptions.requireContext(), R.color.colorAccent);

            snackbar.setActionTextColor(color);
            snackbar.show();
            return;
        }
        // Checked only when the id did not match delete, so if both options had the same id,
        // delete would win.
        if (optionId == CommentOptions.reportOption.getOptionId()) {
            FragmentCommentOptionsBinding binding = commentOptions.binding;
            if (binding == null) {
                i.k("binding");
                throw null;
            }
            Snackbar.make(binding.rootLayout, commentOptions.getString(R.string.functionality_unimplemented), Snackbar.LENGTH_LONG).show();
        }
    }

    public CommentOptionsClickListener(CommentOptions commentOptions, Option option) {
        this.commentOptions = commentOptions;
        this.option = option;
    }
}
