/*
 * Carries the price type whose deletion was refused because it has prices, so a caller can read it
 * back through getPriceTypeTo.
 */
package gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions;

import gz.cyberbrain.cyberhotel.model.pricetype.to.PriceTypeTo;
import gz.cyberbrain.cyberhotel.model.util.exceptions.ModelException;

/**
 * Thrown when a price type that has prices is to be deleted.
 */
public class PriceTypeTariffiedException extends ModelException {

	private static final long serialVersionUID = 286649648574013286L;

	private PriceTypeTo priceTypeTo;

	public PriceTypeTariffiedException(PriceTypeTo priceTypeTo) {
		// priceTypeTo must not be null, because getPriceTypeCode is called on it while the message
		// is built.
		super("Price type "+priceTypeTo.getPriceTypeCode()+" has got some prices.");
		this.priceTypeTo = priceTypeTo;
	}

	public PriceTypeTo getPriceTypeTo() {
		return this.priceTypeTo;
	}
}
