package gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions;

import gz.cyberbrain.cyberhotel.model.room.to.RoomTo;
import gz.cyberbrain.cyberhotel.model.util.exceptions.ModelException;

/**
 * Excepción lanzada cuando se intenta realizar ciertas operaciones
 * sobre una habitación que está ocupada.
 *
 */
public class RoomBusyException extends ModelException {
	
	private static final long serialVersionUID = 7338397866358077271L;
	
	private RoomTo roomTo;
	
	/**
	 * The message uses the room code, not an id. A null roomTo throws NullPointerException when
	 * the code is read.
	 */
	public RoomBusyException(RoomTo roomTo) {
		super("Room "+roomTo.getRoomCode()+" has a check-in.");
		this.roomTo = roomTo;
	}
	
	public RoomTo getRoom(){
		return this.roomTo;
	}
	
	
	
	
}
