/*
 * Acts as the retained component above each AppComponent: its activity builder makes a new
 * AppComponent from the ServiceModule and this holder, and it keeps one ActivityRetainedLifecycle.
 * That lifecycle comes from a SingletonProvider with id 0 wrapped in DoubleCheck. The first
 * getActivityRetainedLifecycle call therefore creates a RetainedLifecycleImpl, and later calls
 * return that same object.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ComponentHolder implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    /**
     * Lets the anonymous builder pass this holder into each AppComponent it builds.
     */
    public final ComponentHolder self = this;

    public final ServiceModule parent;
    public final Provider<Object> provider;

    public ComponentHolder(ServiceModule moduleProvider) {
        this.parent = moduleProvider;
        // new SingletonProvider() sets id 0, whose get returns a new RetainedLifecycleImpl on
        // every call; DoubleCheck turns that into one instance per holder.
        this.provider = DoubleCheck.provider(new SingletonProvider());
    }

    /** The activity component of each activity: its injectors and its view-model factory. */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                // The activity is not kept, so every activity gets the same kind of component.
                return this;
            }

            @Override
            public ActivityComponent build() {
                return new AppComponent(parent, self);
            }
        };
    }

    /** One lifecycle for the retained component, cleared with the activity's retained state. */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) provider.get();
    }
}
