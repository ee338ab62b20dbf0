/*
 * Implements BankDao on top of AbstractSpringDao bound to BankTo. CRUD calls go straight to the
 * base save, find, update and delete, and the listing and client check run queries by fixed name.
 */
package gz.cyberbrain.cyberhotel.model.bank.dao;

import gz.cyberbrain.cyberhotel.model.bank.to.BankTo;
import gz.cyberbrain.cyberhotel.model.spring.dao.AbstractSpringDao;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.util.Collection;

public class BankSpringDao extends AbstractSpringDao implements BankDao {
	
	public BankSpringDao() {
		super(BankTo.class);
	}
		
	public BankTo create(BankTo bankTo) throws InternalErrorException {
		
	    return (BankTo) super.save(bankTo);

	} 	
	
	public BankTo find(Long bankCode) 
	throws InstanceNotFoundException, InternalErrorException {
		
		// Nothing is checked here, so any not-found or internal error comes from the base find.
		BankTo bankTo = (BankTo) super.find(bankCode);
		
		return bankTo;

	}

	public void update(BankTo bankTo) throws InternalErrorException {
		
		super.update(bankTo);
		
	}

	public void remove(BankTo bankTo) throws InternalErrorException {
		
		super.delete(bankTo);
		
	}
	
	public Collection findAll() throws InternalErrorException {
		
		String queryName = "allBanks";
		
		return super.findByQuery(queryName);
		
	}

	public boolean existClients(Long bankCode) 
		throws InternalErrorException {
		
		String queryName = "bankClients";
		
		// The Long code is the only query value; any returned row makes the result true, and an
		// empty collection makes it false.
		return !super.findByAttribute(queryName, bankCode).isEmpty();
		
	}
	
}
