package gz.cyberbrain.cyberhotel.model.season.dao;

import gz.cyberbrain.cyberhotel.model.season.to.SeasonTo;
import gz.cyberbrain.cyberhotel.model.spring.dao.AbstractSpringDao;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.util.Collection;

/**
 * It implements the data access object for the season object.
 */
public class SeasonSpringDao extends AbstractSpringDao implements SeasonDao {

    /**
     * This constructor asigns the bean class.
     */
    public SeasonSpringDao() {
        // The class passed here is the one find looks up by id, so it must be the entity class
        // this DAO handles.
        super(SeasonTo.class);
    }

    /**
     * It saves a season in the persistence.
     * @param season the season to save.
     * @return the season saved.
     * @throws InternalErrorException
     */
    public SeasonTo create(SeasonTo season) throws InternalErrorException {
        return (SeasonTo) super.save(season);
    }

    /**
     * It obtains an season,
     * @param seasonId the season id.
     * @return the season to found.
     * @throws InstanceNotFoundException
     * @throws InternalErrorException
     */
    public SeasonTo find(Long seasonId) throws InstanceNotFoundException, InternalErrorException {
        // A missing id ends in InstanceNotFoundException rather than a null return.
        SeasonTo season = (SeasonTo) super.find(seasonId);
        return season;
    }

    /**
     * It updates a season.
     * @param season the season to update.
     * @throws InternalErrorException
     */
    public void update(SeasonTo season) throws InternalErrorException {
        super.update(season);
    }

    /**
     * It deletes a season.
     * @param season the season to remove.
     * @throws InternalErrorException
     */
    public void remove(SeasonTo season) throws InternalErrorException {
        super.delete(season);
    }

    /**
     * It obtains all the seasons.
     * @return a collection of seasons.
     * @throws InternalErrorException
     */
    public Collection findAll() throws InternalErrorException {
        // This name must match a named query declared in the Hibernate mappings; an unknown name
        // surfaces as InternalErrorException.
        String queryName = "allSeasons";
        return super.findByQuery(queryName);
    }

    /**
     * It checks whether there is requests of this season.
     * @param seasonId the season id to check.
     * @return true if there is requests of this season, false otherwise.
     * @throws InternalErrorException
     */
    public boolean existRequests(Long seasonId) throws InternalErrorException {
        // The season id is bound as the only positional parameter; any returned row makes this
        // true, and all matching rows are loaded just to test for emptiness.
        String queryName = "seasonRequests";
        return !super.findByAttribute(queryName, seasonId).isEmpty();
    }

    /**
     * It checks whether there is a price of this season.
     * @param seasonId the season id to check.
     * @return true if there is a price of this season, false otherwise.
     * @throws InternalErrorException
     */
    public boolean isTariffied(Long seasonId) throws InternalErrorException {
        // Same pattern as existRequests: a non-empty result of the named query means the season
        // has at least one price.
        String queryName = "seasonPrices";
        return !super.findByAttribute(queryName, seasonId).isEmpty();
    }
}
