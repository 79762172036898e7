package v.a.a;

/**
 * A time unit: {@link #b()} is its length in milliseconds, {@link #a()} the largest
 * quantity shown before a larger unit is used (0 means derived from the next unit).
 */
public interface d
{
   /**
    * The sign is ignored. Zero means the next unit's length divided by this one's.
    */
   long a();

   long b();
}
