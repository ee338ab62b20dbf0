package gz.cyberbrain.cyberhotel.model.roomtype.to;

import gz.cyberbrain.cyberhotel.model.identifiable.Identifiable;

import java.io.Serializable;

/**
 * It represents the room type object itself.
 */
public class RoomTypeTo implements Identifiable {

    /**
     * It is the serialization version of the class.
     */
    private static final long serialVersionUID = 3188997466432845170L;

    /**
     * It represents the room type code.
     */
    private String roomTypeCode;

    /**
     * It represents the description of the room type.
     */
    private String description;

    /**
     * It is the constructor of the class.
     */
    public RoomTypeTo() {
    }

    /**
     * It is the constructor of the class.
     * @param roomTypeCode the room type code of the room type.
     * @param description the description of the room type.
     */
    public RoomTypeTo(String roomTypeCode, String description) {
        this.roomTypeCode = roomTypeCode;
        this.description = description;
    }

    /**
     * It obains the id of the room type.
     * @return the id of the room type.
     */
    public Serializable getId() {
        // The room type code is also the id, so it is the key the DAO find method looks up by and
        // must be set before the object is used there.
        return this.roomTypeCode;
    }

    /**
     * It obtains the description of the room type.
     * @return the description of the room type.
     */
    public String getDescription() {
        return description;
    }

    /**
     * It sets a description of the room type
     * @param description the description of the room type.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * It obtains the room type code of the room type.
     * @return the room type code of the room type.
     */
    public String getRoomTypeCode() {
        return roomTypeCode;
    }

    /**
     * It sets a room type code of the room type.
     * @param roomTypeCode the room type code of the room type.
     */
    public void setRoomTypeCode(String roomTypeCode) {
        // On a persisted room type this changes getId as well, and with it the identity the DAO
        // reads and writes by.
        this.roomTypeCode = roomTypeCode;
    }
}
