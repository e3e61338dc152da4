/*
 * Immutable bundle of six collaborators that LayoutArgsKey.getArgs returns from its registry under
 * a string key; the constructor only stores the references and checks none of them.
 */
package app.layout.args;

import app.tracer.AppHelper;

import dispatch.Dispatcher;

import host.LayoutHost;

import providers.ValueProvider;

import timing.DelayedFlag;

public final class LayoutComponents {
    public final LayoutHost host;
    public final AppHelper config;
    public final DelayedFlag scheduler;
    public final Dispatcher dispatcher;
    public final ValueProvider clock;
    public final ValueProvider logger;

    public LayoutComponents(LayoutHost host, AppHelper config, DelayedFlag scheduler, Dispatcher dispatcher, ValueProvider clock, ValueProvider logger) {
        this.host = host;
        this.config = config;
        this.scheduler = scheduler;
        this.dispatcher = dispatcher;
        this.clock = clock;
        this.logger = logger;
    }
}
