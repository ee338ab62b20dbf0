/*
 * Keeps the season id that matched no season, readable through getSeasonId;
 * ConfigurationSpringFacadeDelegate.createPrice wraps it in an InternalErrorException.
 */
package gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions;

import gz.cyberbrain.cyberhotel.model.util.exceptions.ModelException;

/**
 * Thrown when a season id names no season.
 */
public class UnaceptableSeasonException extends ModelException {

	private static final long serialVersionUID = 1013238082618927578L;

	private Long seasonId;

	public UnaceptableSeasonException(Long seasonId) {
		// A null id is accepted and shows as "null" in the message.
		super("Season "+seasonId+" does not exist.");
		this.seasonId = seasonId;
	}

	public Long getSeasonId() {
		return this.seasonId;
	}
}
