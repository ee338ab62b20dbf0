/*
 * Adapts RoomTypeController to ListAdapter so a list view can load, find and delete room types,
 * and can get a RoomTypeCreator or RoomTypeUpdater for saving.
 */
package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.controller.util.ErrorItem;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.RoomTypeInUseException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Vector;

public class RoomTypeListAdapter extends ListAdapter {
    public SaveAdapter getCreator() {
        return new RoomTypeCreator();
    }

    public SaveAdapter getUpdater() {
        return new RoomTypeUpdater();
    }

    /**
     * An internal error leaves the empty vector created here, so the view gets no rows instead of
     * an exception.
     */
    public Vector load() {
        Vector list = new Vector();
        try {
            list = RoomTypeController.roomTypeList();
        } catch (InternalErrorException e) {
        }
        return list;
    }

    /**
     * A room type in use or an internal error is reported, as "delete". A missing type leaves
     * ErrorsHandler untouched.
     */
    public void delete(Serializable id) {
        try {
            // The id must be a room type code String.
            RoomTypeController.deleteRoomType((String)id);
        } catch (InstanceNotFoundException e) {
        } catch (RoomTypeInUseException e) {
            ErrorsHandler.clear();
            ErrorsHandler.add(new ErrorItem("delete"));
        } catch (InternalErrorException e) {
            ErrorsHandler.clear();
            ErrorsHandler.add(new ErrorItem("delete"));
        }
    }

    /**
     * Returns an empty map when the type is missing or the model fails. On success it is the
     * controller's shared map, which the next findRoomType call overwrites.
     */
    public HashMap find(Serializable id) {
        HashMap map = new HashMap();
        try {
            map = RoomTypeController.findRoomType((String)id);
        } catch (InstanceNotFoundException e) {
        } catch (InternalErrorException e) {
        }
        return map;
    }
}
