/*
 * Carries the board whose deletion was refused because it has prices, so a caller can read it back
 * through getBoardTo.
 */
package gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions;

import gz.cyberbrain.cyberhotel.model.board.to.BoardTo;
import gz.cyberbrain.cyberhotel.model.util.exceptions.ModelException;

/**
 * Thrown when a board that has prices is to be deleted.
 */
public class BoardTariffiedException extends ModelException {

	private static final long serialVersionUID = 3541257025231297759L;

	private BoardTo boardTo;

	public BoardTariffiedException(BoardTo boardTo) {
		// boardTo must not be null, because getBoardCode is called on it while the message is
		// built.
		super("Board "+boardTo.getBoardCode()+" has got some prices.");
		this.boardTo = boardTo;
	}

	public BoardTo getBoardTo() {
		return this.boardTo;
	}
}
