package gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions;

import gz.cyberbrain.cyberhotel.model.card.to.CardTo;
import gz.cyberbrain.cyberhotel.model.util.exceptions.ModelException;

/**
 * Thrown when a card that some client uses is to be deleted.
 */
public class CardWithClientsException extends ModelException {

	private static final long serialVersionUID = 481742621152095389L;

	private CardTo cardTo;

	public CardWithClientsException(CardTo cardTo) {
		super("Card "+cardTo.getCardId()+" has got some clients.");
		this.cardTo = cardTo;
	}

	public CardTo getCardTo() {
		return this.cardTo;
	}
}
