/*
 * Binds one episode-server choice to a ToggleButton. Its label is the server title, taps go to
 * clickListener, and its checked state comes from the server's selected value. server and
 * clickListener must be set before bind; otherwise it ends by throwing.
 */
package app.ui.epoxy;

import android.view.View;
import android.widget.ToggleButton;

import androidx.viewbinding.ViewBinding;

import com.quaviro.pandora.data.models.content.episode.EpisodeServer;
import com.quaviro.pandora.databinding.ViewholderServerBinding;

import app.adapter.BaseViewBindingModel;
import s.m.b.i;

public abstract class ServerModelBase extends BaseViewBindingModel {

    public EpisodeServer server;

    public View.OnClickListener clickListener;

    @Override
    public void bind(ViewBinding viewBinding) {
        ViewholderServerBinding $this$bind = (ViewholderServerBinding) viewBinding;
        i.e($this$bind, "$this$bind");
        ToggleButton toggleButton = $this$bind.root;
        EpisodeServer episodeServer = this.server;
        if (episodeServer != null) {
            // Both textOff and textOn get the title, so the label stays the same whether or not
            // the button is checked.
            toggleButton.setTextOff(episodeServer.getServer_title());
            EpisodeServer episodeServer2 = this.server;
            if (episodeServer2 != null) {
                toggleButton.setTextOn(episodeServer2.getServer_title());
                View.OnClickListener onClickListener2 = this.clickListener;
                if (onClickListener2 != null) {
                    toggleButton.setOnClickListener(onClickListener2);
                    EpisodeServer episodeServer3 = this.server;
                    if (episodeServer3 != null) {
                        // ToggleButton.setChecked also refreshes the shown text from textOn or
                        // textOff, so the title appears only after this call.
                        toggleButton.setChecked(i.a(episodeServer3.getSelected(), Boolean.TRUE));
                        return;
                    } else {
                        i.k("data");
                        throw null;
                    }
                } else {
                    i.k("clickListener");
                    throw null;
                }
            } else {
                i.k("data");
                throw null;
            }
        } else {
            i.k("data");
            throw null;
        }
    }
}
