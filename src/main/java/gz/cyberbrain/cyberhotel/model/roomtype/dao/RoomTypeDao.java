package gz.cyberbrain.cyberhotel.model.roomtype.dao;

import gz.cyberbrain.cyberhotel.model.roomtype.to.RoomTypeTo;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.util.Collection;

/**
 * It represents the data access object for the room type object.
 */
public interface RoomTypeDao {

    /**
     * It saves a to in the persistence.
     * @param roomType the room type to save.
     * @return the room type saved.
     * @throws InternalErrorException
     */
    RoomTypeTo create(RoomTypeTo roomType) throws InternalErrorException;

    /**
     * It obtains a room type.
     * @param roomTypeCode the room type code.
     * @return the room type to found.
     * @throws InstanceNotFoundException
     * @throws InternalErrorException
     */
    RoomTypeTo find(String roomTypeCode) throws InstanceNotFoundException, InternalErrorException;

    /**
     * It updates a room type.
     * @param roomType the room type to update.
     * @throws InternalErrorException
     */
    void update(RoomTypeTo roomType) throws InternalErrorException;

    /**
     * It deletes a room type.
     * @param roomType the room type to remove.
     * @throws InternalErrorException
     */
    void remove(RoomTypeTo roomType) throws InternalErrorException;

    /**
     * It obtains all the room types.
     * @return a collection that these room types.
     * @throws InternalErrorException
     */
    Collection findAll() throws InternalErrorException;

    /**
     * It checks whether exist rooms of this room type.
     * @param roomTypeCode the room type code to check.
     * @return true if exist rooms of this room type, false otherwise.
     * @throws InternalErrorException
     */
    boolean existRooms(String roomTypeCode) throws InternalErrorException;
}
