package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.controller.util.ErrorItem;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Clase que administra la actualización de Tarjetas.
 */
public class CardUpdater extends SaveAdapter {


    /**
     * Actualización de datos de una tarjeta.
     * @param attributes Hashmap con los atributos de la tarjeta.
     * @return Id de la tarjeta actualizada.
     */
    public Serializable save(HashMap attributes) {
		// Returns the "id" attribute even if validation fails or the update throws. A non-null
		// result does not prove the card changed.
		try {
			if (inputTesting(attributes)) {
				CardController.updateCard((Long)attributes.get("id"), (String)attributes.get("name"), (String)attributes.get("logo"));
			}	
		} catch (InternalErrorException e) {
			e.printStackTrace();
		}
		return (Long)attributes.get("id");
	}


    /**
     * Test o inspección de datos.
     * @param attributes Propiedades que contendrá la tarjeta.
     * @return Verdadero o falso en función de si pasa o no los testeos.
     */
    protected boolean inputTesting(HashMap attributes) {
        // The "name" entry must be a String. A blank type fails, and previous errors are always
        // cleared first.
        if (((String)attributes.get("name")).trim().equals("")) {
			ErrorsHandler.clear();
			ErrorsHandler.add(new ErrorItem("name"));
			return false;
		}
		ErrorsHandler.clear();
		return true;
	}

}
