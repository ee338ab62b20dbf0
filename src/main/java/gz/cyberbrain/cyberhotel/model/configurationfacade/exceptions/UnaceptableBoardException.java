/*
 * Keeps the board code that matched no board, readable through getBoardCode;
 * ConfigurationSpringFacadeDelegate.createPrice wraps it in an InternalErrorException.
 */
package gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions;

import gz.cyberbrain.cyberhotel.model.util.exceptions.ModelException;

/**
 * Thrown when a board code names no board.
 */
public class UnaceptableBoardException extends ModelException {

	private static final long serialVersionUID = 7081435764773734025L;

	private String boardCode;

	public UnaceptableBoardException(String boardCode) {
		// A null code is accepted and shows as "null" in the message.
		super("Board "+boardCode+" does not exist.");
		this.boardCode = boardCode;
	}

	public String getBoardCode() {
		return this.boardCode;
	}
}
