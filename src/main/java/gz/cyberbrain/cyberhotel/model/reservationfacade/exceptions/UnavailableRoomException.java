package gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions;

import gz.cyberbrain.cyberhotel.model.util.exceptions.ModelException;

/**
 * Excepción lanzada cuando se quiere hacer checkin o crear una reserva
 * en una habitación que no está disponible
 *
 */
public class UnavailableRoomException extends ModelException {
	
	private static final long serialVersionUID = -3771873311152762911L;
	
	private String roomCode;
	
	/**
	 * Example: "101" gives "Room 101 is unavailable." The code is stored unchecked and may be
	 * null.
	 */
	public UnavailableRoomException(String roomCode) {
		super("Room "+roomCode+" is unavailable.");
		this.roomCode = roomCode;
	}
	
	public String getRoomCode(){
		return this.roomCode;
	}
	

}
