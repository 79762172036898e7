package v.a.a;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import v.a.a.g.e;
import v.a.a.g.f;
import v.a.a.g.g;
import v.a.a.g.h;
import v.a.a.g.i;
import v.a.a.g.j_2;
import v.a.a.g.k_2;
import v.a.a.g.l_2;
import v.a.a.g.m_2;

/**
 * Formats a date relative to the current time using the registered units and formatters.
 */
public class b
{
   /** Current Locale. */
   public volatile Locale                     a    = Locale.getDefault();
   /** Registered units and their formatters. */
   public volatile Map<d, c>       b;
   /** Cached sorted unit list, cleared when a unit is registered. */
   public volatile List<d> c ;

   /**
    * Registration order only fixes map order. The lookup list is re-sorted with k_2.
    */
   public b() {
       this.b = new LinkedHashMap<d, c>();
       
       a(new e());
       a(new g());
       a(new j_2());
       a(new h());
       a(new v.a.a.g.d());
       a(new v.a.a.g.b());
       a(new l_2());
       a(new i());
       a(new m_2());
       a(new v.a.a.g.c());
       a(new v.a.a.g.a());
      a(new f());
   }

   /**
    * dt is positive for future dates and negative for past ones, measured from the time of each
    * call.
    */
   public String b(final Date date) {
      Date ref = new Date();
      final long then = date.getTime();
      final long now = ref.getTime();
      final long dt = then - now;
      final long absDt = Math.abs(dt);

      // Built lazily. Registering a unit clears it, so the next call re-sorts.
      if (c == null) {
         final List<d> unts = new ArrayList<d>(b.keySet());
         Collections.sort(unts, new k_2());
         c = Collections.unmodifiableList(unts);
      }
      List<d> un = c;
      v.a.a.f.a duration = new v.a.a.f.a();
      int index = 0;
      // Pick the first unit whose range covers the difference; the last unit always matches.
      while (index < un.size()) {
         d unit = un.get(index);
         long millisPerUnit = Math.abs(unit.b());
         long maxQuantity = Math.abs(unit.a());
         boolean isLastUnit = index == un.size() - 1;
         if (0L == maxQuantity && !isLastUnit) {
            // Example: a 60,000 ms unit followed by a 3,600,000 ms unit gives maxQuantity 60.
            maxQuantity = un.get(index + 1).b() / unit.b();
         }
         if (maxQuantity * millisPerUnit <= absDt && !isLastUnit) {
            index++;
            continue;
         }
         duration.c = unit;
         // A difference shorter than one unit shows as quantity 1 or -1 with remainder 0.
         if (millisPerUnit > absDt) {
            duration.a_4 = 0L > dt ? -1L : 1L;
            duration.b = 0L;
         } else {
            // Division truncates toward zero. With dt = -150,000 and a 60,000 ms unit, quantity is
            // -2 and the remainder is -30,000.
            long quantity = dt / millisPerUnit;
            duration.a_4 = quantity;
            duration.b = dt - quantity * millisPerUnit;
         }
         break;
      }
      final d u = duration.c;
      c fmtr;
      fmtr = (u != null && b.get(u) != null) ? b.get(u) : null;

      return fmtr.a(duration, fmtr.c(duration));
   }

   /**
    * Registers the given provider as a unit with its own default formatter.
    */
   public final void a(final v.a.a.f.c provider)
   {
      // The default formatter is built from the provider itself.
      c(provider, new v.a.a.f.b(provider, null));
   }

   /**
    * Registers the given unit and formatter, passing both the current locale if they accept one.
    */
   public b c(final d unit, final c formatter)
   {
      // A null unit is rejected, but a null formatter is accepted.
      if (unit == null)
         throw new IllegalArgumentException("Unit to register must not be null.");

      // Re-registering an existing unit replaces its formatter and keeps its map position.
      c = null;
      b.put(unit, formatter);

      // The locale is passed only at registration. Later changes to the field do not reach already
      // registered objects.
      if (unit instanceof a)
         ((a<?>) unit).b(a);
      if (formatter instanceof a)
         ((a<?>) formatter).b(a);

      return this;
   }

   @Override
   public String toString()
   {
      // The reference is always printed as null.
      return "PrettyTime [reference=" + null + ", locale=" + a + "]";
   }

}
