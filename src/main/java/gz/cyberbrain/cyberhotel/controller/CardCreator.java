package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.controller.util.ErrorItem;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Clase que administra la creación de Tarjetas.
 */
public class CardCreator extends SaveAdapter {


    /**
     * Método para insertar una nueva tarjeta.
     * @param attributes Hashmap con los atributos de la tarjeta.
     * @return Id de la nueva tarjeta creada
     */
    public Serializable save(HashMap attributes) {
		// Stays null when validation fails or the delegate throws.
		Serializable id = null;
		try {
			if (inputTesting(attributes)) {
				id = CardController.createCard((String)attributes.get("name"), (String)attributes.get("logo"));
			}
		} catch (InternalErrorException e) {
			e.printStackTrace();
			ErrorsHandler.add(new ErrorItem("name"));
		}
		return id;
	}


    /**
     * Test o inspección de datos.
     * @param attributes Propiedades que contendrá la tarjeta.
     * @return Verdadero o falso en función de si pasa o no los testeos.
     */
    protected boolean inputTesting(HashMap attributes) {
        // The "name" entry, meaning the card type, must be a String. Whitespace-only values fail,
        // and the error list is cleared on every call.
        if (((String)attributes.get("name")).trim().equals("")) {
			ErrorsHandler.clear();
			ErrorsHandler.add(new ErrorItem("name"));
			return false;
		}
		ErrorsHandler.clear();
		return true;
	}

}
