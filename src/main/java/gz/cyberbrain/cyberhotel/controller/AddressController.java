/*
 * Static controller that turns address operations into calls on the configuration facade delegate
 * and translates failures for the view. Addresses form a country, province and locality hierarchy:
 * lists are fetched level by level, deletions can cut at any level, and a full triple resolves to
 * an address id whose parts can be read back. Failures the user can act on clear ErrorsHandler and
 * add one ErrorItem, while internal errors are printed and give null or no effect.
 */
package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.controller.util.ErrorItem;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.model.address.to.AddressTo;
import gz.cyberbrain.cyberhotel.model.configurationfacade.delegate.ConfigurationFacadeDelegate;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.AddressInUseException;
import gz.cyberbrain.cyberhotel.model.spring.facade.SpringFacadeFactory;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.util.Collection;

/**
 * Controlador de las localizaciones.
 */
public class AddressController {

	/**
	 * Obtained once when the class loads and shared by every static method.
	 */
	private static ConfigurationFacadeDelegate delegate = SpringFacadeFactory
			.getConfigurationFacadeDelegate();

	private AddressController() {
	};

	/**
	 * Returns the facade's country collection, or null after printing the stack trace of an
	 * internal error.
	 */
	public static Collection countriesList() {
		try {
			return delegate.showCountries();
		} catch (InternalErrorException ex) {
			ex.printStackTrace();
		}
		return null;
	}

	public static Collection countryProvincesList(String country) {
		try {
			return delegate.showCountryProvinces(country);
		} catch (InternalErrorException ex) {
			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * Lists the localities of one province within a country; as with the other list methods, an
	 * internal error is printed and null is returned.
	 */
	public static Collection provinceLocalitiesList(String country,
			String province) {
		try {
			return delegate.showProvinceLocalities(country, province);
		} catch (InternalErrorException ex) {
			ex.printStackTrace();
		}
		return null;
	}

	public static void createAddress(String country, String province,
			String locality) {
		try {
			delegate.createAddress(new AddressTo(null, country, province,
					locality));
		} catch (InternalErrorException ex) {
			ex.printStackTrace();
		}
	}

	public static void removeByCountry(String country) {
		try {
			delegate.deleteAddressByCountry(country);
		} catch (AddressInUseException ex) {
			ErrorsHandler.clear();
			ErrorsHandler.add(new ErrorItem("delete"));
		} catch (InternalErrorException ex) {
			ex.printStackTrace();
		}
	}

	public static void removeByProvince(String country, String province) {
		try {
			delegate.deleteAddressByProvince(country, province);
		} catch (AddressInUseException ex) {
			ErrorsHandler.clear();
			ErrorsHandler.add(new ErrorItem("delete"));
		} catch (InternalErrorException ex) {
			ex.printStackTrace();
		}
	}

	public static void removeByLocality(String country, String province,
			String locality) {
		try {
			delegate.deleteAddressByLocality(country, province, locality);
		} catch (AddressInUseException ex) {
			ErrorsHandler.clear();
			ErrorsHandler.add(new ErrorItem("delete"));
		} catch (InstanceNotFoundException ex) {
			ex.printStackTrace();
		} catch (InternalErrorException ex) {
			ex.printStackTrace();
		}
	}

	public static Long findAddressId(String country, String province,
			String locality) {
		// All three parts must be present; a missing one is reported as an "address" error without
		// calling the facade, the same item a failed lookup produces.
		if (country != null && province != null && locality != null) {
			try {
				// The id comes from the AddressTo found for the exact triple; when there is no
				// match, the "address" error is added and null is returned.
				return delegate.findByCompleteAddress(country, province,
						locality).getAddressId();
			} catch (InstanceNotFoundException ex) {
				ErrorsHandler.clear();
				ErrorsHandler.add(new ErrorItem("address"));
			} catch (InternalErrorException ex) {
				ex.printStackTrace();
			}
			return null;
		} else {
			ErrorsHandler.clear();
			ErrorsHandler.add(new ErrorItem("address"));
			return null;
		}
	}

	/**
	 * Each of the three accessors fetches the address again by id and returns one part, or null
	 * after printing any lookup or internal error.
	 */
	public static String addressCountry(Long addressId) {
		try {
			return delegate.findAddress(addressId).getCountry();
		} catch (InstanceNotFoundException ex) {
			ex.printStackTrace();
		} catch (InternalErrorException ex) {
			ex.printStackTrace();
		}
		return null;
	}

	public static String addressProvince(Long addressId) {
		try {
			return delegate.findAddress(addressId).getProvince();
		} catch (InstanceNotFoundException ex) {
			ex.printStackTrace();
		} catch (InternalErrorException ex) {
			ex.printStackTrace();
		}
		return null;
	}

	public static String addressLocality(Long addressId) {
		try {
			return delegate.findAddress(addressId).getLocality();
		} catch (InstanceNotFoundException ex) {
			ex.printStackTrace();
		} catch (InternalErrorException ex) {
			ex.printStackTrace();
		}
		return null;
	}

}
