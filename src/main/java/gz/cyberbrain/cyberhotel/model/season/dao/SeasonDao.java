package gz.cyberbrain.cyberhotel.model.season.dao;

import gz.cyberbrain.cyberhotel.model.season.to.SeasonTo;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.util.Collection;

/**
 * It represents the data access object for the season object.
 */
public interface SeasonDao {

    /**
     * It saves a season in the persistence.
     * @param season the season to save.
     * @return the season saved.
     * @throws InternalErrorException
     */
    SeasonTo create(SeasonTo season) throws InternalErrorException;

    /**
     * It obtains an season,
     * @param seasonId the season id.
     * @return the season to found.
     * @throws InstanceNotFoundException
     * @throws InternalErrorException
     */
    SeasonTo find(Long seasonId) throws InstanceNotFoundException, InternalErrorException;

    /**
     * It updates a season.
     * @param season the season to update.
     * @throws InternalErrorException
     */
    void update(SeasonTo season) throws InternalErrorException;

    /**
     * It deletes a season.
     * @param season the season to delete.
     * @throws InternalErrorException
     */
    void remove(SeasonTo season) throws InternalErrorException;

    /**
     * It obtains all the seasons.
     * @return a collection of seasons.
     * @throws InternalErrorException
     */
    Collection findAll() throws InternalErrorException;

    /**
     * It checks whether there is requests of this season.
     * @param seasonId the season id to check.
     * @return true if there is requests of this season, false otherwise.
     * @throws InternalErrorException
     */
    boolean existRequests(Long seasonId) throws InternalErrorException;

    /**
     * It checks whether there is a price of this season.
     * @param seasonId the season id to check.
     * @return true if there is a price of this season, false otherwise.
     * @throws InternalErrorException
     */
    boolean isTariffied(Long seasonId) throws InternalErrorException;
}
