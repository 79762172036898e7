package app.anime.epoxy;

import com.quaviro.pandora.R;

import app.adapter.ModelData;
import n.a.a.t_2;
import n.a.a.w;
import n.a.a.y;
import n.a.a.z;

/**
 * Equality and hash track only whether preview and clickListener are set, not their contents, so a
 * model whose preview object changes still compares equal.
 */
public class AnimePreviewModel
        extends AnimePreviewBase implements z {
    @Override
    public w l(long id) {
        super.l(id);
        return this;
    }

    @Override
    public void u(Object corePreview) {
        // Both unbind overloads cast their argument to ModelData, so anything else passed here
        // throws ClassCastException.
        super.unbind((ModelData) corePreview);
    }
    @Override
    public void u(t_2 viewHolder) {
        super.unbind((ModelData) viewHolder);
    }

    @Override
    public void a(Object unbinder, int position) { }

    @Override
    public void b(y holder, Object unbinder, int position) { }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AnimePreviewModel)) return false;
        if (!super.equals(o)) return false;
        AnimePreviewBase that = (AnimePreviewModel) o;
        // Null-ness of preview is compared here, never its value, so two different previews still
        // match.
        if ((preview == null) != (that.preview == null)) return false;
        if ((clickListener == null) != (that.clickListener == null)) return false;
        return true;
    }
    @Override
    public int hashCode() {
        // The four zero terms keep the same 31-multiplier layout as the sibling models; only the
        // two presence flags vary the result.
        int _result = super.hashCode();
        _result = 31 * _result + 0;
        _result = 31 * _result + 0;
        _result = 31 * _result + 0;
        _result = 31 * _result + 0;
        _result = 31 * _result + (preview != null ? 1 : 0);
        _result = 31 * _result + (clickListener != null ? 1 : 0);
        return _result;
    }
    @Override
    public int i() {
        return R.layout.viewholder_anime_preview;
    }
    @Override
    public String toString() {
        return "AnimePreviewModel_{" +
                "data=" + preview +
                ", clickListener=" + clickListener +
                "}" + super.toString();
    }
}
