/*
 * Validates a room form map and, when code and number are non-blank, has RoomController update the
 * room identified by code with the remaining fields.
 */
package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.controller.util.ErrorItem;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.UnaceptableRoomTypeException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.io.Serializable;
import java.util.HashMap;

public class RoomUpdater extends SaveAdapter {
    /**
     * Returns the submitted code in every outcome, so callers must look at ErrorsHandler to learn
     * whether the update happened. The map needs floor and maxPax as Long and smokers as Boolean.
     */
    public Serializable save(HashMap attributes) {
        try {
            if (inputTesting(attributes)) {
                RoomController.updateRoom((String)attributes.get("code"), (String)attributes.get("number"), (Long)attributes.get("floor"), (String)attributes.get("type"), (Boolean)attributes.get("smokers"), (Long)attributes.get("maxPax"), (String)attributes.get("notes"));
            }
        } catch (UnaceptableRoomTypeException e) {
            // An unacceptable room type replaces any error with ErrorItem "type". A missing room
            // or an internal error, handled below, appends ErrorItem "code" to the handler that
            // inputTesting has already cleared.
            ErrorsHandler.clear();
            ErrorsHandler.add(new ErrorItem("type"));
        } catch (InstanceNotFoundException e) {
            e.printStackTrace();
            ErrorsHandler.add(new ErrorItem("code"));
        } catch (InternalErrorException e) {
            e.printStackTrace();
            ErrorsHandler.add(new ErrorItem("code"));
        }
        return (String)attributes.get("code");
    }

    /**
     * Checks code before number and reports only the first blank one.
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
