/*
 * Stand-in for butterfork's @Bind, the view-binding annotation of the butterfork library (a ButterKnife variant that
 * names views by their id's resource name). The library is not served by a registry; ButterFork.bind reads this
 * annotation at run time.
 */
package butterfork;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Bind {
    /** Resource name of the view's id, e.g. "textview_title" for R.id.textview_title. */
    String value();
}
