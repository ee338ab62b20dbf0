/*
 * Stores changes to a company client after confirming that its address and bank references exist.
 * Each reference is looked up through its DAO, and a lookup miss becomes the matching
 * "Unaceptable" exception. The company is written only when both lookups succeed.
 */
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
 * Built with the company and three DAOs, then run through execute.
 */
public class UpdateACompanyAction {

// Attributes

    private CompanyTo companyTo;

    private AddressDao addressDao;

    private BankDao bankDao;

    private ClientDao companyDao;

// Constructor

    public UpdateACompanyAction(CompanyTo companyTo, AddressDao addressDao,
            BankDao bankDao, ClientDao companyDao) {
        this.companyTo = companyTo;
        this.addressDao = addressDao;
        this.bankDao = bankDao;
        this.companyDao = companyDao;
    }

// Methods

    public void execute() throws UnaceptableAddressException,
            UnaceptableBankException, InternalErrorException {

        try {
            // The result is discarded; the call only checks existence. Unlike the particular
            // update, there is no null guard, so both references are always looked up.
            addressDao.find(companyTo.getAddress());
        } catch (InstanceNotFoundException e) {
            throw new UnaceptableAddressException(companyTo.getAddress());
        }

        try {
            // Checked after the address, so a company with both references missing reports the
            // address.
            bankDao.find(companyTo.getBank());
        } catch (InstanceNotFoundException e) {
            throw new UnaceptableBankException(companyTo.getBank());
        }

        // Runs only after both lookups succeeded.
        companyDao.update(companyTo);
    }
}
