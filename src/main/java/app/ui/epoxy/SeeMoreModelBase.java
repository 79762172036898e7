/*
 * Binds the footer under a list. The text shows end of list, load more or loading according to
 * viewState's status, and the view can be tapped only in the load-more status. viewState and
 * clickListener must be set before bind; otherwise it ends by throwing.
 */
package app.ui.epoxy;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quaviro.pandora.R;
import com.quaviro.pandora.data.models.generic.DataViewState;
import com.quaviro.pandora.databinding.ViewholderSeeMoreBinding;

import app.adapter.BaseViewBindingModel;
import s.m.b.i;

public abstract class SeeMoreModelBase extends BaseViewBindingModel {
    public View.OnClickListener clickListener;
    public DataViewState viewState;

    @Override
    public void bind(ViewBinding viewBinding) {
        final ViewholderSeeMoreBinding viewholderSeeMoreBinding = (ViewholderSeeMoreBinding) viewBinding;
        i.e(viewholderSeeMoreBinding, "$this$bind");
        TextView textView = viewholderSeeMoreBinding.state;
        Context context = textView.getContext();
        DataViewState viewState2 = this.viewState;
        if (viewState2 != null) {
            String string;
            // Statuses 7 and 10 show end_of_list, 9 shows load_more, and every other value shows
            // loading. For example, status 8 shows loading.
            switch (viewState2.getStatus()) {
                case 7:
                case 10:
                    string = context.getString(R.string.end_of_list);
                    break;
                case 9:
                    string = context.getString(R.string.load_more);
                    break;
                default:
                    string = context.getString(R.string.loading);
                    break;
            }
            textView.setText(string);

            TextView textView2 = viewholderSeeMoreBinding.state;
            i.d(textView2, "state");
            DataViewState viewState3 = this.viewState;
            if (viewState3 != null) {
                // Only status 9 enables the text. A disabled view does not deliver clicks, so
                // clickListener runs only when more can be loaded.
                textView2.setEnabled(viewState3.getStatus() == 9);
                TextView textView3 = viewholderSeeMoreBinding.state;
                View.OnClickListener onClickListener2 = this.clickListener;
                if (onClickListener2 != null) {
                    textView3.setOnClickListener(onClickListener2);
                    return;
                }
                i.k("clicklistener");
                throw null;
            }
            i.k("viewState");
            throw null;
        }

        // Reached when viewState is null; nothing has been written to the view at that point.
        i.k("viewState");
        throw null;
    }
}
