package gz.cyberbrain.cyberhotel.model.reservationfacade.spring.actions;

import gz.cyberbrain.cyberhotel.model.address.dao.AddressDao;
import gz.cyberbrain.cyberhotel.model.bank.dao.BankDao;
import gz.cyberbrain.cyberhotel.model.card.dao.CardDao;
import gz.cyberbrain.cyberhotel.model.client.dao.ClientDao;
import gz.cyberbrain.cyberhotel.model.client.to.AgencyTo;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.InvalidPayModeException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableAddressException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableBankException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableCardException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

/**
 * Creates an agency after checking that its address, bank and card exist and that its pay mode is
 * accepted.
 */
public class InsertAnAgencyAction {
	
	
	/**
	 * The agency to insert.
	 */
	private AgencyTo agencyTo;
	
	
	/**
	 * The adress dao.
	 */
	private AddressDao addressDao;
	
	
	
	/**
	 * The bank dao.
	 */
	private BankDao bankDao;
	
	
	
	/**
	 * The card dao.
	 */
	private CardDao cardDao;
	
	
	
	/**
	 * The agency dao.
	 */
	private ClientDao agencyDao;
	
	
	
	/**
	 * Builds the action for a particular agency.
	 * 
	 * @param agencyTo the agency to insert.
	 * @param addressDao the address dao. Must be instantiated.
	 * @param bankDao the bank dao. Must be instantiated.
	 * @param cardDao the card dao. Must be instantiated.
	 * @param agencyDao the agency dao. Must be instantiated.
	 */
	public InsertAnAgencyAction(AgencyTo agencyTo, 
			AddressDao addressDao, BankDao bankDao, CardDao cardDao,
			ClientDao agencyDao) {
		this.agencyTo = agencyTo;
		this.addressDao = addressDao;
		this.bankDao = bankDao;
		this.cardDao = cardDao;
		this.agencyDao = agencyDao;
	}
	
	
	
	/**
	 * Executes the insertion.
	 * 
	 * @return the inserted agency.
	 * @throws UnaceptableAddressException if the address
	 * does not exist.
	 * @throws UnaceptableBankException if the bank
	 * does not exist.
	 * @throws UnaceptableCardException if the card 
	 * does not exist.
	 * @throws InternalErrorException if there is a persistence 
	 * error.
	 * @throws InvalidPayModeException if the used pay mode is 
	 * not valid.
	 */
	public AgencyTo execute() 
	throws InvalidPayModeException, UnaceptableAddressException, 
	UnaceptableBankException, UnaceptableCardException, InternalErrorException {
		// Get current address for validation		
		try {
			addressDao.find(agencyTo.getAddress());
		}
		catch (InstanceNotFoundException e) {
			throw new UnaceptableAddressException(agencyTo.getAddress());
		}
		
		// Get current bank for validation
		try {			
			// Unlike for particulars, bank and card are required here: there is no null guard
			// before the lookups.
			bankDao.find(agencyTo.getBank());
		}
		catch (InstanceNotFoundException e) {
			throw new UnaceptableBankException(agencyTo.getBank());
		}
		
		// Get current card for validation
		try {			
			cardDao.find(agencyTo.getCard());
		}
		catch (InstanceNotFoundException e) {
			throw new UnaceptableCardException(agencyTo.getCard());
		}
		
		// Accepts the same pay modes as for particulars: "Contado", "Tarxeta" or "Bono", in exact
		// case; null fails. This check runs after the lookups, so a missing card is reported
		// before a bad pay mode.
		if ((!"Contado".equals(agencyTo.getPayMode()))&&(!"Tarxeta".equals(agencyTo.getPayMode())) && (!"Bono".equals(agencyTo.getPayMode()))){
			throw new InvalidPayModeException(agencyTo.getPayMode());
		};
		
		// Reached only when every check passes; nothing is written before this point.
		return (AgencyTo) agencyDao.create(agencyTo);
	}
}
