package mc

/*
 * A Hilt activity injector (a *_GeneratedInjector interface) that the activity component,
 * app.di.AppComponent, implements; it declares no members.
 */
interface b_2
