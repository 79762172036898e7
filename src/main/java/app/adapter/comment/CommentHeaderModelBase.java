package app.adapter.comment;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

import com.quaviro.pandora.databinding.ViewholderCommentsHeaderBinding;

import app.adapter.BaseViewBindingModel;

import s.m.b.i;

/**
 * Fills the comments header row with the count text and the add-comment button's click listener.
 */
abstract public class CommentHeaderModelBase extends BaseViewBindingModel {
    /**
     * Shown as given, so callers pass the text to display. It must be non-null at bind, as must
     * clickListener, or binding ends with an exception.
     */
    public String commentCount;
    public View.OnClickListener clickListener;


    @Override
    public void bind(ViewBinding viewBinding) {
        // The cast expects the binding inflated from this row's layout.
        ViewholderCommentsHeaderBinding binding = (ViewholderCommentsHeaderBinding) viewBinding;

        TextView commentCountView = binding.commentCount;
        i.d(commentCountView, "commentCount");
        String count = this.commentCount;
        if (count == null) {
            i.k("commentCount");
            throw null;
        }
        commentCountView.setText(count);

        TextView addCommentView = binding.addComment;
        View.OnClickListener listener = this.clickListener;
        if (listener == null) {
            i.k("clickListener");
            throw null;
        }
        addCommentView.setOnClickListener(listener);
    }
}
