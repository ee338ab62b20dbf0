package gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions;

import gz.cyberbrain.cyberhotel.model.season.to.SeasonTo;
import gz.cyberbrain.cyberhotel.model.util.exceptions.ModelException;

/**
 * Thrown when a season that has prices is to be deleted, or one of its days taken from it.
 */
public class SeasonTariffiedException extends ModelException {

	private static final long serialVersionUID = 7582831511551439006L;

	private SeasonTo seasonTo;

	public SeasonTariffiedException(SeasonTo seasonTo) {
		super("Season "+seasonTo.getSeasonId()+" has got some prices.");
		this.seasonTo = seasonTo;
	}

	public SeasonTo getSeasonTo() {
		return this.seasonTo;
	}
}
