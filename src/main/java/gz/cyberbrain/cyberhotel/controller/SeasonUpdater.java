/*
 * Validates a season form map and, when the name is non-blank, has SeasonController update the
 * season whose id is in the map.
 */
package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.controller.util.ErrorItem;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.io.Serializable;
import java.util.HashMap;

public class SeasonUpdater extends SaveAdapter {
    /**
     * Returns the submitted id whether or not the update ran, and that id must be a Long. An
     * internal error is only printed, so ErrorsHandler stays as inputTesting cleared it.
     */
    public Serializable save(HashMap attributes) {
        try {
            if (inputTesting(attributes)) {
                SeasonController.updateSeason((Long)attributes.get("id"), (String)attributes.get("name"), (String)attributes.get("description"));
            }
        } catch (InternalErrorException e) {
            e.printStackTrace();
        }
        return (Long)attributes.get("id");
    }

    protected boolean inputTesting(HashMap attributes) {
        if (((String)attributes.get("name")).trim().equals("")) {
            ErrorsHandler.clear();
            ErrorsHandler.add(new ErrorItem("name"));
            return false;
        }
        ErrorsHandler.clear();//Borro el error anterior por si ha habido
        return true;
    }

}
