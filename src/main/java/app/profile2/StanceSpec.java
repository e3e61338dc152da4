package app.profile2;

/**
 * The profile stance screen's injector (Hilt's generated injector interface), which the fragment
 * component implements. ProfileStanceFragment has no injected members, so it declares none.
 */
public interface StanceSpec {
}
