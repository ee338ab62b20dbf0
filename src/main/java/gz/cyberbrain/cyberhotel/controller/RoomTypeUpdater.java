/*
 * Validates a room type form map and, when both fields are non-blank, has RoomTypeController
 * update the type with that code to the new description.
 */
package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.controller.util.ErrorItem;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.io.Serializable;
import java.util.HashMap;

public class RoomTypeUpdater extends SaveAdapter {
    /**
     * Returns the submitted code whether or not validation passed or the update ran. An internal
     * error appends ErrorItem "code" without clearing, after inputTesting has already cleared the
     * handler.
     */
    public Serializable save(HashMap attributes) {
        try {
            if (inputTesting(attributes)) {
                RoomTypeController.updateRoomType((String)attributes.get("code"), (String)attributes.get("description"));
            }
        } catch (InternalErrorException e) {
            e.printStackTrace();
            ErrorsHandler.add(new ErrorItem("code"));
        }
        return (String)attributes.get("code");
    }

    /**
     * Same checks as RoomTypeCreator: code, then description, and the first blank one is the only
     * error reported.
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
