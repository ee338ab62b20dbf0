/*
 * Applies a day's season to the stay charges booked on that date, then stores the day. The action
 * is built with the DAOs and a DayTo that already holds the new season. execute walks every owe
 * found for the day's date and reprices each stay-concept owe from the price table, using the
 * owe's request and the day's season. It saves each of those owes before it saves the day. An
 * exception while repricing leaves the day not updated by this method, though owes already updated
 * before the failure stay updated.
 */
package gz.cyberbrain.cyberhotel.model.configurationfacade.spring.actions;

import gz.cyberbrain.cyberhotel.model.concept.dao.ConceptDao;
import gz.cyberbrain.cyberhotel.model.concept.to.ConceptTo;
import gz.cyberbrain.cyberhotel.model.day.dao.DayDao;
import gz.cyberbrain.cyberhotel.model.day.to.DayTo;
import gz.cyberbrain.cyberhotel.model.owe.dao.OweDao;
import gz.cyberbrain.cyberhotel.model.owe.to.OweTo;
import gz.cyberbrain.cyberhotel.model.price.dao.PriceDao;
import gz.cyberbrain.cyberhotel.model.price.to.PriceTo;
import gz.cyberbrain.cyberhotel.model.request.dao.RequestDao;
import gz.cyberbrain.cyberhotel.model.request.to.RequestTo;
import gz.cyberbrain.cyberhotel.model.util.config.ConfigurationHandler;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;
import gz.cyberbrain.cyberhotel.model.util.money.MoneyOperations;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;

public class UpdateDaySeasonAction {

	
    
    private DayDao dayDao;
	
    private OweDao oweDao;
    
    private ConceptDao conceptDao;
    
    private RequestDao requestDao;
    
    private PriceDao priceDao;
    
    private DayTo dayTo;


    public UpdateDaySeasonAction(DayDao dayDao, OweDao oweDao, ConceptDao conceptDao,
                                  RequestDao requestDao, PriceDao priceDao, DayTo dayTo) {
        this.dayDao = dayDao;
        this.oweDao = oweDao;
        this.conceptDao = conceptDao;
        this.requestDao = requestDao;
        this.priceDao = priceDao;
        this.dayTo = dayTo;
    }

    
    /**
     * Reads the owes, the stay concept's VAT, and for each stay owe its request and price. All
     * lookups use the same dayTo, so its date selects the owes and its season selects the prices.
     */
    public void execute() throws InstanceNotFoundException, InternalErrorException {
        Collection owes = oweDao.findByDate(dayTo.getDayDate());
        Iterator iter = owes.iterator();
        // The stay concept is looked up once before the loop, so a failure there happens before
        // any owe is changed. Its VAT rate is then applied to every repriced owe.
        ConceptTo conceptTo = conceptDao.find(ConfigurationHandler.STAY_CONCEPT);
        BigDecimal vat = conceptTo.getVat();
        int i=0;
        while (iter.hasNext()) {
            OweTo currentOwe = (OweTo) iter.next();
            // Only owes whose concept equals the stay concept are repriced. Owes of any other
            // concept pass through the loop unchanged.
            if (currentOwe.getConcept().equals(ConfigurationHandler.STAY_CONCEPT)) {
                // The request is reached through the reservation for the owe's date and room, plus
                // the owe's particular and room.
                RequestTo oweRequest = requestDao.find(oweDao.findOweReservation(currentOwe.getOweDate(), currentOwe.getRoom()), currentOwe.getParticular(), currentOwe.getRoom());
                // The price comes from the request's board and price type combined with the day's
                // season, the value the caller set on dayTo. The first argument is the fixed value
                // 1.
                PriceTo owePrice = priceDao.find(new Long(1), oweRequest.getBoard(), oweRequest.getPriceType(), dayTo.getSeason());
                // Base price, VAT rate and the amount with VAT are all stored on the owe, so the
                // three stay consistent with the new season's price.
                currentOwe.setPrice(owePrice.getValue());
                currentOwe.setVat(vat);
                currentOwe.setAmount(MoneyOperations.getPriceWithVat(owePrice.getValue(), vat));
                // Each repriced owe is saved right away inside the loop, not batched at the end.
                oweDao.update(currentOwe);                
            }
            i++;
        }
        
        // update the day
        dayDao.update(dayTo);
    }

}
