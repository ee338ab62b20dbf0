package gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions;

import gz.cyberbrain.cyberhotel.model.util.exceptions.ModelException;

/**
 * Excepción lanzada cuando se quiere modificar o borrar una habitación
 * que no existe en la base de datos.
 *
 */
public class UnaceptableRoomException extends ModelException {
	
	private static final long serialVersionUID = -1860969484323601527L;
	
	private String roomCode;
	
	/**
	 * Rooms are keyed by a String code; e.g. "101" gives "Room 101 is not in database." Null is
	 * accepted.
	 */
	public UnaceptableRoomException(String roomCode){
		super("Room "+roomCode+" is not in database.");
		this.roomCode=roomCode;
	}
	
	/**
	 * Returns the roomCode.
	 */
	public String getRoomCode() {
		return roomCode;
	}

}
