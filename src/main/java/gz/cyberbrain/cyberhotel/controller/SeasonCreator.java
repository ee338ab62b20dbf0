/*
 * Validates a season form map and, when the name is non-blank, has SeasonController create the
 * season and returns its new id.
 */
package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.controller.util.ErrorItem;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.io.Serializable;
import java.util.HashMap;

public class SeasonCreator extends SaveAdapter {
    /**
     * Returns null when validation fails or an internal error occurs. The description is passed
     * through unchecked and may be blank.
     */
    public Serializable save(HashMap attributes) {
        Serializable id = null;
        try {
            if (inputTesting(attributes)) {
                id = SeasonController.createSeason((String)attributes.get("name"), (String)attributes.get("description"));
            }
        } catch (InternalErrorException e) {
            e.printStackTrace();
        }
        return id;
    }

    /**
     * Only name is required; it must be a String, since a missing key fails on trim().
     */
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
