/*
 * Creates a cash record from a map of form values by passing its opening and closing dates, status
 * and opening and closing users to CashController.createCash. The new identifier is returned, or
 * null when creation fails.
 */
package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.io.Serializable;
import java.util.Calendar;
import java.util.HashMap;

public class CashCreator extends SaveAdapter {

    @Override
    public Serializable save(HashMap map) {
        Serializable id = null;

        try {
            if (inputTesting(map)) {
                // The casts assume the map holds Calendar and String values under these keys; a
                // value of another type throws ClassCastException, which is not caught here.
                id = CashController.createCash((Calendar) map.get("openDate"), (Calendar) map.get("closeDate"),
                    (String) map.get("status"), (String) map.get("openUser"),
                    (String) map.get("closeUser"));
            }
        } catch (InstanceNotFoundException e) {
            // Failures only print a trace and add no error item, so a null return is the only sign
            // of failure.
            e.printStackTrace();
        } catch (InternalErrorException e) {
            e.printStackTrace();
        }

        return id;
    }

    @Override
    protected boolean inputTesting(HashMap map) {
        // Clearing first drops error items left by an earlier action; it always returns true, so
        // creation is always attempted.
        ErrorsHandler.clear();
        return true;
    }
}
