/*
 * Static facade between the room type screens and the configuration facade delegate, which is
 * obtained once from SpringFacadeFactory. It converts RoomTypeTo objects to and from plain values:
 * a list becomes a vector of TextItem pairs of code and description, and a single type becomes a
 * map keyed "code" and "description". Deletion first looks the type up, so the delegate receives
 * the fetched transfer object.
 */
package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.model.configurationfacade.delegate.ConfigurationFacadeDelegate;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.RoomTypeInUseException;
import gz.cyberbrain.cyberhotel.model.roomtype.to.RoomTypeTo;
import gz.cyberbrain.cyberhotel.model.spring.facade.SpringFacadeFactory;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.TextItem;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class RoomTypeController {
    private static ConfigurationFacadeDelegate delegate = SpringFacadeFactory.getConfigurationFacadeDelegate();
    /**
     * One map shared by every findRoomType call; each call overwrites its two entries and returns
     * the same instance, so a map kept from an earlier call changes too.
     */
    private static HashMap<String, String> attributes = new HashMap<String, String>();

    /**
     * Private so the class is used only through its static methods.
     */
    private RoomTypeController() {

    }

    public static Vector roomTypeList() throws InternalErrorException {
        Vector<TextItem> items = new Vector<TextItem>();
        Collection roomTypes = delegate.showRoomTypes();
        Iterator iter = roomTypes.iterator();
        for (int i = 0; iter.hasNext(); i++) {
            RoomTypeTo roomType = (RoomTypeTo)iter.next();
            items.add(new TextItem(roomType.getRoomTypeCode(), roomType.getDescription()));
        }
        return items;
    }

    public static Serializable createRoomType(String roomTypeCode, String description) throws InternalErrorException {
        // The caller supplies the code, and the result is the code of the object the delegate
        // returns.
        return delegate.createRoomType(new RoomTypeTo(roomTypeCode, description)).getRoomTypeCode();
    }

    public static void updateRoomType(String roomTypeCode, String description) throws InternalErrorException {
        delegate.updateRoomType(new RoomTypeTo(roomTypeCode, description));
    }

    public static void deleteRoomType(String roomTypeCode) throws InstanceNotFoundException,
            RoomTypeInUseException, InternalErrorException {
        RoomTypeTo roomType = delegate.findRoomType(roomTypeCode);
        delegate.deleteRoomType(roomType);
    }

    public static HashMap findRoomType(String roomTypeCode) throws InstanceNotFoundException,
            InternalErrorException {
        RoomTypeTo roomType = delegate.findRoomType(roomTypeCode);
        attributes.put("code", roomTypeCode);
        attributes.put("description", roomType.getDescription());
        return attributes;
    }
}
