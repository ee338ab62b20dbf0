package gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions;

import gz.cyberbrain.cyberhotel.model.pricetype.to.PriceTypeTo;
import gz.cyberbrain.cyberhotel.model.util.exceptions.ModelException;

/**
 * Thrown when a price type that some reservation request uses is to be deleted.
 */
public class PriceTypeInUseException extends ModelException {

	private static final long serialVersionUID = 7695317178042033595L;

	private PriceTypeTo priceTypeTo;

	public PriceTypeInUseException(PriceTypeTo priceTypeTo) {
		super("Price type "+priceTypeTo.getPriceTypeCode()+" is used by some request.");
		this.priceTypeTo = priceTypeTo;
	}

	public PriceTypeTo getPriceTypeTo() {
		return this.priceTypeTo;
	}
}
