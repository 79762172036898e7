/*
 * Stand-in for the vendored relative-time formatter's missing default format: hands the
 * duration on to the served prettytime library's resource-bundle format for the unit's locale.
 */
package v.a.a.f;

import java.util.Locale;
import org.ocpsoft.prettytime.impl.DurationImpl;
import org.ocpsoft.prettytime.impl.ResourcesTimeFormat;

public final class b implements v.a.a.c, v.a.a.a<b> {
    private final c provider;
    private final String overrideBundle;
    private ResourcesTimeFormat format;

    public b(c provider, String overrideBundle) {
        this.provider = provider;
        this.overrideBundle = overrideBundle;
        b(Locale.getDefault());
    }

    @Override
    public b b(Locale locale) {
        format = new ResourcesTimeFormat(provider.unit, overrideBundle).setLocale(locale);
        return this;
    }

    @Override
    public String c(a duration) {
        return format.format(toDuration(duration));
    }

    @Override
    public String a(a duration, String formatted) {
        return format.decorate(toDuration(duration), formatted);
    }

    private DurationImpl toDuration(a duration) {
        DurationImpl result = new DurationImpl();
        result.setQuantity(duration.a_4);
        result.setDelta(duration.b);
        result.setUnit(((c) duration.c).unit);
        return result;
    }
}
