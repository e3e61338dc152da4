/*
 * Five fixed intent instances: Load, Refresh, Select, Search and Clear. They compare only by
 * identity, since equals is not overridden.
 */
package app.countries;

public final class CountryIntentType implements CountryIntent {
    public static final CountryIntentType Load = new CountryIntentType();
    public static final CountryIntentType Refresh = new CountryIntentType();
    public static final CountryIntentType Select = new CountryIntentType();
    public static final CountryIntentType Search = new CountryIntentType();
    public static final CountryIntentType Clear = new CountryIntentType();
}
