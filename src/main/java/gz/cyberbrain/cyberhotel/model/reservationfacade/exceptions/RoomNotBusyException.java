package gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions;

import gz.cyberbrain.cyberhotel.model.util.exceptions.ModelException;

/**
 * Excepción lanzada cuando se ha querido realizar cierta operación
 * sobre una habitación, teniendo que haber un check-in en ella,
 * pero no lo hay.
 *
 */
public class RoomNotBusyException extends ModelException{
	
	private static final long serialVersionUID = 901882891771803125L;
	
	private String roomCode;
	
	public RoomNotBusyException(String roomCode) {
		super("Room "+roomCode+" doesn\u00b4t have a check in.");
		this.roomCode = roomCode;
	}
	
	public String getRoomCode(){
		return this.roomCode;
	}
	
	
}
