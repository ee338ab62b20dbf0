/*
 * Checks that an agency's address, bank, card and pay mode are acceptable, and only then saves the
 * agency's changes. The constructor stores the agency transfer object and four DAOs. execute()
 * looks up the address, bank and card through their DAOs in that order. It turns each
 * InstanceNotFoundException into the matching Unaceptable exception, then checks the pay mode
 * against three accepted values. The first failing check throws, so nothing is updated and later
 * checks are skipped.
 */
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
 * Implementa las operaciones que comprueban que una <code>agencyTo</code>
 * se puede modificar
 */

public class UpdateAnAgencyAction {

	private AgencyTo agencyTo;
	private AddressDao addressDao;
	private BankDao bankDao;
	private CardDao cardDao;
	/**
	 * The agency DAO is typed as ClientDao, and its update receives the AgencyTo directly.
	 */
	private ClientDao agencyDao;

	public UpdateAnAgencyAction(AgencyTo agencyTo, AddressDao addressDao, BankDao bankDao,CardDao cardDao, ClientDao agencyDao){
		this.agencyTo=agencyTo;
		this.addressDao=addressDao;
		this.bankDao=bankDao;
		this.cardDao=cardDao;
		this.agencyDao=agencyDao;

	}

	/**
	 * @throws InvalidPayModeException 
	 * @throws UnaceptableAddressException 
	 * @throws UnaceptableBankException 
	 * @throws UnaceptableCardException 
	 * @throws InternalErrorException 
	 */
	public void execute() throws InvalidPayModeException, UnaceptableAddressException, UnaceptableBankException, UnaceptableCardException, InternalErrorException {

		//Comprobación de si aceptamos la direccion, banco y tarjeta de la agencia que se intenta modificar
		try {
			// The found address is discarded; only whether the lookup succeeds matters.
			addressDao.find(agencyTo.getAddress());} 

		catch (InstanceNotFoundException e){
			throw new UnaceptableAddressException(agencyTo.getAddress());
		}
		try {
			bankDao.find(agencyTo.getBank());} 
		catch (InstanceNotFoundException e){
			throw new UnaceptableBankException(agencyTo.getBank());
		}
		try {
			cardDao.find(agencyTo.getCard());} 
		catch (InstanceNotFoundException e){
			throw new UnaceptableCardException(agencyTo.getCard());
		}
		
		//Comprobamos que el payMode es valido (Contado, Tarxeta, Bono)
		if((!"Contado".equals(agencyTo.getPayMode()))&&(!"Tarxeta".equals(agencyTo.getPayMode()))&&(!"Bono".equals(agencyTo.getPayMode()))){
			// The comparison is exact and case-sensitive, so "contado" or a null pay mode fails
			// all three tests and ends up here.
			throw new InvalidPayModeException(agencyTo.getPayMode());
		}


		// Reached only after all four checks pass, so an agency with an unknown address, bank,
		// card or pay mode is never written.
		agencyDao.update(agencyTo);

	}

}
