/*
 * Three fixed effect instances: Loaded, Failed and Cleared. With no equals override they compare
 * by identity.
 */
package app.countries;

public final class CountryEffectType implements CountryEffect {
    public static final CountryEffectType Loaded = new CountryEffectType();
    public static final CountryEffectType Failed = new CountryEffectType();
    public static final CountryEffectType Cleared = new CountryEffectType();
}
