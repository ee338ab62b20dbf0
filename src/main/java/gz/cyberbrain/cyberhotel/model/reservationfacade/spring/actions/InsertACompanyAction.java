package gz.cyberbrain.cyberhotel.model.reservationfacade.spring.actions;

import gz.cyberbrain.cyberhotel.model.address.dao.AddressDao;
import gz.cyberbrain.cyberhotel.model.bank.dao.BankDao;
import gz.cyberbrain.cyberhotel.model.client.dao.ClientDao;
import gz.cyberbrain.cyberhotel.model.client.to.CompanyTo;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableAddressException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableBankException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

/**
 * Creates a company after checking that its address and bank exist.
 */
public class InsertACompanyAction {
	
	
	/**
	 * The company to insert.
	 */
	private CompanyTo companyTo;
	
	
	/**
	 * The adress dao.
	 */
	private AddressDao addressDao;
	
	
	
	/**
	 * The bank dao.
	 */
	private BankDao bankDao;
	
	
	
	/**
	 * The client dao.
	 */
	private ClientDao companyDao;
	
	
	
	/**
	 * Builds the action for a particular company.
	 * 
	 * @param companyTo the company to insert.
	 * @param addressDao the address dao. Must be instantiated.
	 * @param bankDao the bank dao. Must be instantiated.
	 * @param companyDao the company dao. Must be instantiated.
	 */
	public InsertACompanyAction(CompanyTo companyTo, 
			AddressDao addressDao, BankDao bankDao, ClientDao companyDao) {
		this.companyTo = companyTo;
		this.addressDao = addressDao;
		this.bankDao = bankDao;
		this.companyDao = companyDao;
	}
	
	
	
	/**
	 * Executes the insertion.
	 * 
	 * @return the inserted company.
	 * @throws UnaceptableAddressException if the address
	 * does not exist.
	 * @throws UnaceptableBankException if the bank
	 * does not exist.
	 * @throws InternalErrorException if there is a persistence 
	 * error.
	 */
	public CompanyTo execute() 
	throws UnaceptableAddressException, UnaceptableBankException, 
	InternalErrorException {
		// Get current address for validation		
		try {
			// Address and bank are both mandatory here. There is no null guard, unlike the
			// optional bank in InsertAParticularAction.
			addressDao.find(companyTo.getAddress());
		}
		catch (InstanceNotFoundException e) {
			throw new UnaceptableAddressException(companyTo.getAddress());
		}
		
		// Get current bank for validation
		try {
			bankDao.find(companyTo.getBank());
		}
		catch (InstanceNotFoundException e) {
			throw new UnaceptableBankException(companyTo.getBank());
		}
		
		// Nothing is written unless both lookups succeed. The created object comes back through
		// the generic client DAO and is cast to CompanyTo.
		return (CompanyTo) companyDao.create(companyTo);
	}

}
