/*
 * Adds a price after confirming that the board, price type and season it refers to each exist.
 * execute looks each one up through its own DAO. A missing one becomes a specific rejection that
 * carries the offending value. PriceDao.create is called only when all three lookups succeed.
 */
package gz.cyberbrain.cyberhotel.model.configurationfacade.spring.actions;

import gz.cyberbrain.cyberhotel.model.board.dao.BoardDao;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.UnaceptableBoardException;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.UnaceptablePriceTypeException;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.UnaceptableSeasonException;
import gz.cyberbrain.cyberhotel.model.price.dao.PriceDao;
import gz.cyberbrain.cyberhotel.model.price.to.PriceTo;
import gz.cyberbrain.cyberhotel.model.pricetype.dao.PriceTypeDao;
import gz.cyberbrain.cyberhotel.model.season.dao.SeasonDao;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

public class CreatePriceAction {

	private PriceTo priceTo;
    private BoardDao boardDao;
    private PriceTypeDao priceTypeDao;
    private SeasonDao seasonDao;
    private PriceDao priceDao;

    public CreatePriceAction(PriceTo priceTo,
                             BoardDao boardDao,
                             PriceTypeDao priceTypeDao,
                             SeasonDao seasonDao,
                             PriceDao priceDao) {
        this.priceTo = priceTo;
        this.boardDao = boardDao;
        this.priceTypeDao = priceTypeDao;
        this.seasonDao = seasonDao;
        this.priceDao = priceDao;
    }

    public void execute()
    throws UnaceptablePriceTypeException,
           UnaceptableBoardException,
           UnaceptableSeasonException,
           InternalErrorException {


       // The checks run in a fixed order: board, then price type, then season. The first failure
       // wins. A price naming both an unknown board and an unknown season raises
       // UnaceptableBoardException, and the season is never looked up.
       try {
           // The found board is discarded; only whether find throws matters. The same holds for
           // the two lookups below.
           boardDao.find(priceTo.getBoard());
       } catch (InstanceNotFoundException ex) {
           throw new UnaceptableBoardException(priceTo.getBoard());
       }
       try {
           priceTypeDao.find(priceTo.getPriceType());
       } catch (InstanceNotFoundException ex) {
           throw new UnaceptablePriceTypeException(priceTo.getPriceType());
       }
       try {
           seasonDao.find(priceTo.getSeason());
       } catch (InstanceNotFoundException ex) {
           throw new UnaceptableSeasonException(priceTo.getSeason());
       }
       // Reached only after all three lookups returned, so nothing is created for a rejected
       // price.
       priceDao.create(priceTo);
    }
}
