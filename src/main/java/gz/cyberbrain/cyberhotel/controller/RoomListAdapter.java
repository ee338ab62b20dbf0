/*
 * Adapts RoomController to the ListAdapter contract so a list view can load, find and delete
 * rooms, and can get a RoomCreator or RoomUpdater for saving.
 */
package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.controller.util.ErrorItem;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.RoomWithBoardersException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Vector;

public class RoomListAdapter extends ListAdapter {
    public SaveAdapter getCreator() {
        return new RoomCreator();
    }

    public SaveAdapter getUpdater() {
        return new RoomUpdater();
    }

    public Vector load() {
        Vector list = new Vector();
        list = RoomController.roomList();
        return list;
    }

    /**
     * The id must be a room code String. Only a room that still has boarders is reported, as
     * ErrorItem "delete"; a missing room or an internal error leaves ErrorsHandler as it was.
     */
    public void delete(Serializable id) {
        try {
            RoomController.deleteRoom((String)id);
        } catch (InstanceNotFoundException e) {
        } catch (RoomWithBoardersException e) {
            ErrorsHandler.clear();
            ErrorsHandler.add(new ErrorItem("delete"));
        } catch (InternalErrorException e) {
        }
    }

    /**
     * Returns the empty map created here when the room is missing or the model fails, so an empty
     * map signals a failed lookup.
     */
    public HashMap find(Serializable id) {
        HashMap map = new HashMap();
        try {
            map = RoomController.findRoom((String)id);
        } catch (InstanceNotFoundException e) {
        } catch (InternalErrorException e) {
        }
        return map;
    }
}
