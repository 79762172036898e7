package app.anime.epoxy;

import com.quaviro.pandora.R;

import app.adapter.ModelData;
import n.a.a.t_2;
import n.a.a.w;
import n.a.a.y;
import n.a.a.z;

/**
 * Equality looks only at whether data and clickListener are present, so replacing one query with
 * another of different content leaves the model equal.
 */
public class AnimeQueryModel
        extends AnimeQueryBaseModel implements z {
    @Override
    public w l(long id) {
        super.l(id);
        return this;
    }

    @Override
    public void u(Object query) {
        // Both overloads cast to ModelData; an argument of any other type throws
        // ClassCastException.
        super.unbind((ModelData) query);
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
        if (!(o instanceof AnimeQueryModel)) return false;
        if (!super.equals(o)) return false;
        AnimeQueryModel that = (AnimeQueryModel) o;
        // Only null-ness of data counts, matching hashCode, which adds 1 or 0 for it.
        if ((data == null) != (that.data == null)) return false;
        if ((clickListener == null) != (that.clickListener == null)) return false;
        return true;
    }
    @Override
    public int hashCode() {
        // The four zero terms keep the 31-multiplier layout; only the data and clickListener
        // presence flags change the hash.
        int _result = super.hashCode();
        _result = 31 * _result + 0;
        _result = 31 * _result + 0;
        _result = 31 * _result + 0;
        _result = 31 * _result + 0;
        _result = 31 * _result + (data != null ? 1 : 0);
        _result = 31 * _result + (clickListener != null ? 1 : 0);
        return _result;
    }
    @Override
    public int i() {
        return R.layout.viewholder_query_anime;
    }
    @Override
    public String toString() {
        return "AnimeQueryModel_{" +
                "data=" + data +
                ", clickListener=" + clickListener +
                "}" + super.toString();
    }
}
