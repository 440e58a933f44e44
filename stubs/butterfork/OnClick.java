/*
 * Stand-in for butterfork's @OnClick (see Bind): marks a method that runs when the view with the named id is clicked.
 */
package butterfork;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnClick {
    /** Resource names of the clicked views' ids. */
    String[] value();
}
