/*
 * Fixed list of four host names; Arrays.asList makes it fixed-size, so add or remove throws.
 */
package app.map;

import java.util.List;

public abstract class TrustedHosts {

    public static final List<String> TRUSTED_HOSTS =
            java.util.Arrays.asList(new String[]{"brand.example", "www.brand.example", "login.brand.example",
                    "dev.login.brand.example"});
}
