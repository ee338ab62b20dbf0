/*
 * Validates a room type form map and, when code and description are both non-blank, has
 * RoomTypeController create the type; the result is its code, or null if nothing was created.
 */
package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.controller.util.ErrorItem;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.io.Serializable;
import java.util.HashMap;

public class RoomTypeCreator extends SaveAdapter {
    public Serializable save(HashMap attributes) {
        Serializable id = null;
        try {
            if (inputTesting(attributes)) {
                id = RoomTypeController.createRoomType((String)attributes.get("code"), (String)attributes.get("description"));
            }
        } catch (InternalErrorException e) {
            e.printStackTrace();
        }
        return id;
    }

    /**
     * Checks code before description and reports only the first blank field after clearing
     * ErrorsHandler. Both values must be Strings, since a missing key fails on trim().
     */
    protected boolean inputTesting(HashMap attributes) {
        if (((String)attributes.get("code")).trim().equals("")) {
            ErrorsHandler.clear();
            ErrorsHandler.add(new ErrorItem("code"));
            return false;
        }
        if (((String)attributes.get("description")).trim().equals("")) {
            ErrorsHandler.clear();
            ErrorsHandler.add(new ErrorItem("description"));
            return false;
        }
        ErrorsHandler.clear();//Borro el error anterior por si ha habido
        return true;
    }
}
