/*
 * Keeps the price type code that matched no price type, readable through getPriceTypeCode;
 * ConfigurationSpringFacadeDelegate.createPrice wraps it in an InternalErrorException.
 */
package gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions;

import gz.cyberbrain.cyberhotel.model.util.exceptions.ModelException;

/**
 * Thrown when a price type code names no price type.
 */
public class UnaceptablePriceTypeException extends ModelException {

	private static final long serialVersionUID = 2047810263436744086L;

	private String priceTypeCode;

	public UnaceptablePriceTypeException(String priceTypeCode) {
		// A null code is accepted and shows as "null" in the message.
		super("Price type "+priceTypeCode+" does not exist.");
		this.priceTypeCode = priceTypeCode;
	}

	public String getPriceTypeCode() {
		return this.priceTypeCode;
	}
}
