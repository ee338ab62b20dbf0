package gz.cyberbrain.cyberhotel.model.reservationfacade.spring.actions;

import gz.cyberbrain.cyberhotel.model.address.dao.AddressDao;
import gz.cyberbrain.cyberhotel.model.bank.dao.BankDao;
import gz.cyberbrain.cyberhotel.model.card.dao.CardDao;
import gz.cyberbrain.cyberhotel.model.client.dao.ClientDao;
import gz.cyberbrain.cyberhotel.model.client.to.ParticularTo;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.InvalidDocumentTypeException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.InvalidPayModeException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.InvalidSexException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableAddressException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableBankException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableCardException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableCompanyException;
import gz.cyberbrain.cyberhotel.model.util.dates.Interval;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InvalidIntervalException;

/**
 * Creates a particular after checking its references and its coded fields: pay mode, document type
 * and sex.
 */
public class InsertAParticularAction {
	
	
	/**
	 * The particular to insert.
	 */
	private ParticularTo particularTo;
	
	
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
	 * The company dao.
	 */
	private ClientDao companyDao;
	
	
	/**
	 * The particular dao.
	 */
	private ClientDao particularDao;
	
	
	/**
	 * Builds the action for a particular particular.
	 * 
	 * @param particularTo the particular to insert.
	 * @param addressDao the address dao. Must be instantiated.
	 * @param bankDao the bank dao. Must be instantiated.
	 * @param cardDao the card dao. Must be instantiated.
	 * @param companyDao the company dao. Must be instantiated.
	 * @param particularDao the particular dao. Must be instantiated.
	 */
	public InsertAParticularAction(ParticularTo particularTo, 
			AddressDao addressDao, BankDao bankDao, CardDao cardDao,
			ClientDao companyDao, ClientDao particularDao) {
		this.particularTo = particularTo;
		this.addressDao = addressDao;
		this.bankDao = bankDao;
		this.cardDao = cardDao;
		this.companyDao = companyDao;
		this.particularDao = particularDao;
	}
	
	
	
	/**
	 * Insert a particular.
	 * 
	 * @return the inserted particular.
	 * @throws UnaceptableAddressException if the address
	 * doesn't exist.
	 * @throws UnaceptableBankException if the bank
	 * doesn't exist.
	 * @throws UnaceptableCardException if the card
	 * doesn't exist.
	 * @throws UnaceptableCompanyException if the company
	 * doesn't exist.
	 * @throws InternalErrorException if there is a 
	 * persistence error.
	 * @throws InvalidIntervalException if the expedition date
	 * occurs after or equals expiration date.
	 * @throws InvalidPayModeException if the pay mode of
	 * the particular is not valid
	 * @throws InvalidDocumentTypeException if the document type of
	 * the particular is not valid
	 * @throws InvalidSexException if the sex of the particular is
	 * not valid.
	 */
	public ParticularTo execute() 
	throws InvalidSexException, InvalidDocumentTypeException, 
	InvalidPayModeException, UnaceptableAddressException, 
	UnaceptableCompanyException, UnaceptableBankException, 
	UnaceptableCardException, InvalidIntervalException, 
	InternalErrorException {
		// Get current address for validation		
		try {
			// The address is required. Bank, card and company below are optional and are skipped
			// when null.
			addressDao.find(particularTo.getAddress());
		}
		catch (InstanceNotFoundException e) {
			throw new UnaceptableAddressException(particularTo.getAddress());
		}
		
		// Get current bank for validation
		try {
			// A null bank passes without a lookup.
			if (particularTo.getBank() != null)
				bankDao.find(particularTo.getBank());
		}
		catch (InstanceNotFoundException e) {
			throw new UnaceptableBankException(particularTo.getBank());
		}
		
		// Get current card for validation
		try {
			if (particularTo.getCard() != null)
				cardDao.find(particularTo.getCard());
		}
		catch (InstanceNotFoundException e) {
			throw new UnaceptableCardException(particularTo.getCard());
		}
		
		// Get current company for validation
		try {
			// The company is looked up through the company DAO, not the particular DAO.
			if (particularTo.getCompany() != null)
				companyDao.find(particularTo.getCompany());
		}
		catch (InstanceNotFoundException e) {
			throw new UnaceptableCompanyException(particularTo.getCompany());
		}
		
		// Check interval
		if ((particularTo.getExpeditionDate() != null) &&
				(particularTo.getExpirationDate() != null))
			new Interval(
					particularTo.getExpeditionDate(), 
					particularTo.getExpirationDate());
		
		// The Interval built above is discarded. Its constructor is called only so it can reject
		// the date pair, and that check is skipped when either date is null. The pay mode must be
		// exactly "Contado", "Tarxeta" or "Bono"; the comparison is case-sensitive and null fails.
		if ((!"Contado".equals(particularTo.getPayMode()))&&(!"Tarxeta".equals(particularTo.getPayMode())) && (!"Bono".equals(particularTo.getPayMode()))){
			throw new InvalidPayModeException(particularTo.getPayMode());
		};
		
		// Accepts only "DNI" or "Pasaporte", in exact case; null fails.
		if ((!"DNI".equals(particularTo.getDocumentType())) && (!"Pasaporte".equals(particularTo.getDocumentType()))){
			throw new InvalidDocumentTypeException(particularTo.getDocumentType());
		};
		
		// Accepts only "H" or "M"; null fails.
		if ((!"H".equals(particularTo.getSex())) && (!"M".equals(particularTo.getSex()))){
			throw new InvalidSexException(particularTo.getSex());
		};
				
		// Reference checks run before the field checks, so a missing address is reported ahead of
		// an invalid sex.
		return (ParticularTo) particularDao.create(particularTo);
	}

}
