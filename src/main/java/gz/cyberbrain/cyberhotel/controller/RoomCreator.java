/*
 * Validates a room form's attribute map and, when code and number are non-blank, has
 * RoomController create the room and returns its id. Blank fields and an unacceptable room type
 * are reported to ErrorsHandler, which is cleared before the single error is added, while an
 * internal error is only printed.
 */
package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.controller.util.ErrorItem;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.UnaceptableRoomTypeException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.io.Serializable;
import java.util.HashMap;

public class RoomCreator extends SaveAdapter {
    /**
     * Returns null when validation fails or the model throws, so null means nothing was created.
     * The map must hold floor and maxPax as Long and smokers as Boolean, or the casts fail.
     */
    public Serializable save(HashMap attributes) {
        Serializable id = null;
        try {
            if (inputTesting(attributes)) {
                id = RoomController.createRoom((String)attributes.get("code"), (String)attributes.get("number"), (Long)attributes.get("floor"), (String)attributes.get("type"), (Boolean)attributes.get("smokers"), (Long)attributes.get("maxPax"), (String)attributes.get("notes"));
            }
        } catch (UnaceptableRoomTypeException e) {
            ErrorsHandler.clear();
            ErrorsHandler.add(new ErrorItem("type"));
        } catch (InternalErrorException e) {
            e.printStackTrace();
        }
        return id;
    }

    /**
     * Checks code before number and stops at the first blank one; for example a number of "  "
     * trims to empty and yields only ErrorItem("number").
     */
    protected boolean inputTesting(HashMap attributes) {
        if (((String)attributes.get("code")).trim().equals("")) {
            ErrorsHandler.clear();
            ErrorsHandler.add(new ErrorItem("code"));
            return false;
        }
        if (((String)attributes.get("number")).trim().equals("")) {
            ErrorsHandler.clear();
            ErrorsHandler.add(new ErrorItem("number"));
            return false;
        }
        ErrorsHandler.clear();//Borro el error anterior por si ha habido
        return true;
    }

}
