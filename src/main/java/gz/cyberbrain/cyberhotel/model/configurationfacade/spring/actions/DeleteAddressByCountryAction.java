/*
 * Removes every address returned for a country, but only when none of them is used by a client.
 * execute walks the collection twice: the first pass checks each address, and the second removes
 * them.
 */
package gz.cyberbrain.cyberhotel.model.configurationfacade.spring.actions;

import gz.cyberbrain.cyberhotel.model.address.dao.AddressDao;
import gz.cyberbrain.cyberhotel.model.address.to.AddressTo;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.AddressInUseException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.util.Collection;
import java.util.Iterator;

public class DeleteAddressByCountryAction {

	private String country;
    private AddressDao addressDao;

    public DeleteAddressByCountryAction(String country, AddressDao addressDao) {
        this.country = country;
        this.addressDao = addressDao;
    }

    public void execute()
    throws AddressInUseException, InternalErrorException {

        Collection values = addressDao.findByCountry(country);
        Iterator iter = values.iterator();

        int i = 0;
        // Checking every address before removing any makes the usage rule all or nothing. With
        // three addresses where the second is in use, the exception comes after two checks and
        // zero removals.
        while (iter.hasNext()) {
            AddressTo currentAddress = (AddressTo) iter.next();
            if (addressDao.existClients(currentAddress.getAddressId(),
                                        currentAddress.getCountry())) {
                throw new AddressInUseException(currentAddress);
            }
            i++;
        }
        iter = null;

        iter = values.iterator();
        i = 0;
        // A fresh iterator over the same collection, reached only when no address was in use. An
        // empty collection makes both loops do nothing.
        while (iter.hasNext()) {
            AddressTo currentAddress = (AddressTo) iter.next();
            addressDao.remove(currentAddress);
            i++;
        }
    }

}
