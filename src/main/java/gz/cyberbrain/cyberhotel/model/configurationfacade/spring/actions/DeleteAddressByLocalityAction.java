/*
 * Removes the single address matched by country, province and locality, refusing when clients
 * still use it.
 */
package gz.cyberbrain.cyberhotel.model.configurationfacade.spring.actions;

import gz.cyberbrain.cyberhotel.model.address.dao.AddressDao;
import gz.cyberbrain.cyberhotel.model.address.to.AddressTo;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.AddressInUseException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

public class DeleteAddressByLocalityAction {

	private String country;
    private String province;
    private String locality;
    private AddressDao addressDao;

    public DeleteAddressByLocalityAction(String country,
                                         String province,
                                         String locality,
                                         AddressDao addressDao) {
        this.country = country;
        this.province = province;
        this.locality = locality;
        this.addressDao = addressDao;
    }

    public void execute()
    throws AddressInUseException,
           InstanceNotFoundException,
           InternalErrorException {

        // The three strings together select one AddressTo rather than a collection, so at most one
        // address is checked and removed. InstanceNotFoundException is declared on execute and not
        // caught here, so if raised it reaches the caller.
        AddressTo addressTo = addressDao.findByLocality(country,
                                                        province,
                                                        locality);

        // The usage check passes the address id with an empty string as its second argument, not
        // the address's country. A true result throws before remove runs.
        if (addressDao.existClients(addressTo.getAddressId(), "")) {
            throw new AddressInUseException(addressTo);
        }
        addressDao.remove(addressTo);
    }
}
