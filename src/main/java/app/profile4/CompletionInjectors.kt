package app.profile4

/**
 * Hilt's injectors of the profile completion's coordinator and of its end page (their
 * *_GeneratedInjector, under the names their Hilt bases cast to), which the fragment component
 * implements; nothing is injected.
 */
interface CompleteProfileCoordinatorInjector

interface AllowedSchemes
