/*
 * Carries the room whose deletion was refused because it has guests, so a caller can read it back
 * through getRoomTo.
 */
package gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions;

import gz.cyberbrain.cyberhotel.model.room.to.RoomTo;
import gz.cyberbrain.cyberhotel.model.util.exceptions.ModelException;

/**
 * Thrown when a room with guests is to be deleted.
 */
public class RoomWithBoardersException extends ModelException {

	private static final long serialVersionUID = 8038751858743000358L;

	private RoomTo roomTo;

	public RoomWithBoardersException(RoomTo roomTo) {
		// roomTo must not be null, because getRoomCode is called on it while the message is built.
		super("Room "+roomTo.getRoomCode()+" has got some boarders.");
		this.roomTo = roomTo;
	}

	public RoomTo getRoomTo() {
		return this.roomTo;
	}
}
