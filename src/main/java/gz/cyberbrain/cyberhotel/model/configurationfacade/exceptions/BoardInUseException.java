package gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions;

import gz.cyberbrain.cyberhotel.model.board.to.BoardTo;
import gz.cyberbrain.cyberhotel.model.util.exceptions.ModelException;

/**
 * Thrown when a board that some reservation request uses is to be deleted.
 */
public class BoardInUseException extends ModelException {

	private static final long serialVersionUID = 2670439682510661281L;

	private BoardTo boardTo;

	public BoardInUseException(BoardTo boardTo) {
		super("Board "+boardTo.getBoardCode()+" is used by some request.");
		this.boardTo = boardTo;
	}

	public BoardTo getBoardTo() {
		return this.boardTo;
	}
}
