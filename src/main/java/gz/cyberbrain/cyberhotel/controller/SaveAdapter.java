/*
 * Base for creator and updater objects: both save overloads return null unless overridden, and
 * each subclass must supply inputTesting to validate the attribute map.
 */
package gz.cyberbrain.cyberhotel.controller;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Vector;

public abstract class SaveAdapter {
    public Serializable save(HashMap attributes) {
        return null;
    }
    public Serializable save(HashMap attributes, Vector items) {
        return null;
    }
    protected abstract boolean inputTesting(HashMap attributes);

}
