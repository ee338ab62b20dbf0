/*
 * Removes every address returned for a country and province pair, provided no client uses any of
 * them. All addresses are checked in one pass and removed in a second.
 */
package gz.cyberbrain.cyberhotel.model.configurationfacade.spring.actions;

import gz.cyberbrain.cyberhotel.model.address.dao.AddressDao;
import gz.cyberbrain.cyberhotel.model.address.to.AddressTo;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.AddressInUseException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.util.Collection;
import java.util.Iterator;

public class DeleteAddressByProvinceAction {

	private String country;
    private String province;
    private AddressDao addressDao;

    public DeleteAddressByProvinceAction(String country,
                                         String province,
                                         AddressDao addressDao) {
        this.country = country;
        this.province = province;
        this.addressDao = addressDao;
    }

    public void execute()
    throws AddressInUseException,
           InternalErrorException {

        Collection values = addressDao.findByProvince(country, province);
        Iterator iter = values.iterator();

        int i = 0;
        // The first loop only checks. The first address found in use aborts execute, so if any
        // address in the province is used, none is removed.
        while (iter.hasNext()) {
            AddressTo currentAddress = (AddressTo) iter.next();
            // As in the locality deletion, the second argument is an empty string rather than the
            // address's country.
            if (addressDao.existClients(currentAddress.getAddressId(), "")) {
                throw new AddressInUseException(currentAddress);
            }
            i++;
        }
        iter = null;

        iter = values.iterator();
        i = 0;
        // Runs only after every address passed the check. An empty result for the province leaves
        // both loops idle.
        while (iter.hasNext()) {
            AddressTo currentAddress = (AddressTo) iter.next();
            addressDao.remove(currentAddress);
            i++;
        }
    }
}
