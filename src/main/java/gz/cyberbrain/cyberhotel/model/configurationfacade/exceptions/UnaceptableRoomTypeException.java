/*
 * Keeps the room type code that matched no room type, readable through getRoomTypeCode. createRoom
 * and updateRoom in the Spring facade declare it and let it reach their caller unwrapped.
 */
package gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions;

import gz.cyberbrain.cyberhotel.model.util.exceptions.ModelException;

/**
 * Thrown when a room type code names no room type.
 */
public class UnaceptableRoomTypeException extends ModelException {

	private static final long serialVersionUID = 159931409160471058L;

	private String roomTypeCode;

	public UnaceptableRoomTypeException(String roomTypeCode) {
		// A null code is accepted and shows as "null" in the message.
		super("Room type "+roomTypeCode+" does not exist.");
		this.roomTypeCode = roomTypeCode;
	}

	public String getRoomTypeCode() {
		return this.roomTypeCode;
	}
}
