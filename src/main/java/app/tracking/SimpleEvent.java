package app.tracking;

import java.util.Map;

import models.NamedProperties;

/**
 * An analytics event that is only a name: it carries no properties, so trackers send it with none.
 */
public abstract class SimpleEvent implements NamedProperties {

    @Override
    public Map getProperties() {
        return null;
    }
}
