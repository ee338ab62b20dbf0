package gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions;

import gz.cyberbrain.cyberhotel.model.roomtype.to.RoomTypeTo;
import gz.cyberbrain.cyberhotel.model.util.exceptions.ModelException;

/**
 * Thrown when a room type that some room has is to be deleted.
 */
public class RoomTypeInUseException extends ModelException {

	private static final long serialVersionUID = 3737708243991278439L;

	private RoomTypeTo roomTypeTo;

	public RoomTypeInUseException(RoomTypeTo roomTypeTo) {
		super("Room type "+roomTypeTo.getRoomTypeCode()+" has got some rooms.");
		this.roomTypeTo = roomTypeTo;
	}

	public RoomTypeTo getRoomTypeTo() {
		return this.roomTypeTo;
	}
}
