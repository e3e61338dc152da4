/*
 * Runtime-retained annotation carrying one required discriminator string value.
 */
package serialization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface i {
    String discriminator();
}
