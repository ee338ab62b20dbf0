package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.controller.util.ErrorItem;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.InvalidPayModeException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableAddressException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableBankException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableCardException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Estrategia adoptada para guardar actualizando una agencia.
 */
public class AgencyUpdater extends SaveAdapter {

	/**
	 * The map must hold the agency's "id" as a Long. The return value is that id in every case, so
	 * the outcome is signalled only through ErrorsHandler. Address, bank and card rejections each
	 * leave one error item naming the field; pay-mode, not-found and internal errors are also
	 * printed and leave "payMode", "id" or "internalError".
	 */
	@Override
	public Serializable save(HashMap map) {
		try {
			if (inputTesting(map)) {
				AgencyController.updateAgency((Long) map.get("id"),
						(Long) map.get("address"), (String) map.get("street"),
						(String) map.get("dwellingPlace"), (String) map
								.get("phone1"), (String) map.get("phone2"),
						(String) map.get("fax"), (String) map.get("email"), (String) map.get("web"),
						(Long) map.get("bank"), (Long) map
								.get("card"), (String) map.get("notes"),
						(String) map.get("cif"), (String) map.get("name"),
						(String) map.get("contact"), (String) map
								.get("payMode"), (String) map
								.get("accountNumber"), (String) map
								.get("cardNumber"));
			}
		} catch (InvalidPayModeException ex) {
			ex.printStackTrace();
			ErrorsHandler.clear();
			ErrorsHandler.add(new ErrorItem("payMode"));
		} catch (UnaceptableAddressException ex) {
			ErrorsHandler.clear();
			ErrorsHandler.add(new ErrorItem("address"));
		} catch (UnaceptableBankException ex) {
			ErrorsHandler.clear();
			ErrorsHandler.add(new ErrorItem("bank"));
		} catch (UnaceptableCardException ex) {
			ErrorsHandler.clear();
			ErrorsHandler.add(new ErrorItem("card"));
		} catch (InstanceNotFoundException ex) {
			ex.printStackTrace();
			ErrorsHandler.clear();
			ErrorsHandler.add(new ErrorItem("id"));
		} catch (InternalErrorException ex) {
			ex.printStackTrace();
			ErrorsHandler.clear();
			ErrorsHandler.add(new ErrorItem("internalError"));
		}
		return (Long) map.get("id");
	}

	/**
	 * Verificación de los datos de una agencia.
	 */
	@Override
	protected boolean inputTesting(HashMap map) {
		// These are the same checks as in AgencyCreator, run in the order address, name, cif and
		// stopping at the first failure. A null name or cif throws on trim. On success the error
		// list is cleared.
		if ((Long) map.get("address") == null) {
			ErrorsHandler.clear();
			ErrorsHandler.add(new ErrorItem("address"));
			return false;
		} else if (((String) map.get("name")).trim().equals("")) {
			ErrorsHandler.clear();
			ErrorsHandler.add(new ErrorItem("name"));
			return false;
		} else if (((String) map.get("cif")).trim().equals("")) {
			ErrorsHandler.clear();
			ErrorsHandler.add(new ErrorItem("cif"));
			return false;
		} else {
			ErrorsHandler.clear();
			return true;
		}
	}

}
