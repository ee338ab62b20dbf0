package gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions;

import gz.cyberbrain.cyberhotel.model.util.exceptions.ModelException;

/**
 * Excepción lanzada cuando se quiere actualizar, registrar o elimnar una
 * tarjeta de crédito de la base de datos, pero no existe.
 *
 */
public class UnaceptableCardException extends ModelException {
	
	private static final long serialVersionUID = -3828053677900243261L;
	
	private Long cardId;
	
	/**
	 * There is no validation: any Long, including null or a negative value, is stored and written
	 * into the message as given.
	 */
	public UnaceptableCardException(Long cardId){
		super("Card "+cardId+" is not in database.");
		this.cardId=cardId;
	}
	
	/**
	 * Returns the cardId.
	 */
	public Long getCardId() {
		return cardId;
	}

}
