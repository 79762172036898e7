package v.a.a;

import java.util.Locale;

/**
 * Implemented by units and formatters that are given the current locale when registered.
 *
 * @param <TYPE> The implementing type
 */
public interface a<TYPE>
{
   /**
    * Called at registration with the current locale. The returned value is ignored.
    */
   TYPE b(Locale locale);
}
