package v.a.a;

/**
 * Turns a computed duration into text; {@link #c} gives the text, {@link #a} decorates it.
 */
public interface c
{
   /**
    * Receives the text that c produced for the same duration.
    */
   String a(v.a.a.f.a duration, String formatted);

   String c(v.a.a.f.a duration);
}
