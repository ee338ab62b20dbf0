package gz.cyberbrain.cyberhotel.model.roomtype.dao;

import gz.cyberbrain.cyberhotel.model.roomtype.to.RoomTypeTo;
import gz.cyberbrain.cyberhotel.model.spring.dao.AbstractSpringDao;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.util.Collection;

/**
 * It implements the data access object for the room type object.
 */
public class RoomTypeSpringDao extends AbstractSpringDao implements RoomTypeDao {

    /**
     * This constructor asigns the bean class.
     */
    public RoomTypeSpringDao() {
        // The class passed here is the one find looks up by id, so it must be the entity class
        // this DAO handles.
        super(RoomTypeTo.class);
    }

    /**
     * It saves a to in the persistence.
     * @param roomType the room type to save.
     * @return the room type saved.
     * @throws InternalErrorException
     */
    public RoomTypeTo create(RoomTypeTo roomType) throws InternalErrorException {
        return (RoomTypeTo) super.save(roomType);
    }

    /**
     * It obtains a room type.
     * @param roomTypeCode the room type code.
     * @return the room type to found.
     * @throws InstanceNotFoundException
     * @throws InternalErrorException
     */
    public RoomTypeTo find(String roomTypeCode) throws InstanceNotFoundException,
            InternalErrorException {
        // The room type code is the id; a missing code ends in InstanceNotFoundException rather
        // than a null return.
        RoomTypeTo roomType = (RoomTypeTo) super.find(roomTypeCode);
        return roomType;
    }

    /**
     * It updates a room type.
     * @param roomType the room type to update.
     * @throws InternalErrorException
     */
    public void update(RoomTypeTo roomType) throws InternalErrorException {
        super.update(roomType);
    }

    /**
     * It deletes a room type.
     * @param roomType the room type to remove.
     * @throws InternalErrorException
     */
    public void remove(RoomTypeTo roomType) throws InternalErrorException {
        super.delete(roomType);
    }

    /**
     * It obtains all the room types.
     * @return a collection that these room types.
     * @throws InternalErrorException
     */
    public Collection findAll() throws InternalErrorException {
        // This name must match a named query declared in the Hibernate mappings; an unknown name
        // surfaces as InternalErrorException.
        String queryName = "allRoomTypes";
        return super.findByQuery(queryName);
    }

    /**
     * It checks whether exist rooms of this room type.
     * @param roomTypeCode the room type code to check.
     * @return true if exist rooms of this room type, false otherwise.
     * @throws InternalErrorException
     */
    public boolean existRooms(String roomTypeCode) throws InternalErrorException {
        // The named query takes the room type code as its only positional parameter; any returned
        // row means at least one room still uses this type.
        String queryName = "roomsOfThisType";
        return !super.findByAttribute(queryName, roomTypeCode).isEmpty();
    }
}
