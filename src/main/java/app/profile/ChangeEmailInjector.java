package app.profile;

/**
 * The injector ChangeEmailFragmentBase looks its fragment's component up as; it declares nothing,
 * as the fragment gets no field injected.
 */
public interface ChangeEmailInjector {
}
