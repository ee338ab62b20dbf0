package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.model.card.to.CardTo;
import gz.cyberbrain.cyberhotel.model.configurationfacade.delegate.ConfigurationFacadeDelegate;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.CardWithClientsException;
import gz.cyberbrain.cyberhotel.model.spring.facade.SpringFacadeFactory;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.ImageItem;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * Static access point for cards, built the same way as the bank controller. The card type takes
 * the place of a name.
 */
public class CardController {
	private static ConfigurationFacadeDelegate delegate =
			  ((ConfigurationFacadeDelegate)(SpringFacadeFactory.getConfigurationFacadeDelegate()));
	 private static HashMap<String, String> attributes = new HashMap<String, String>();

	private CardController() {
	}


    /**
     * Muestra todas las tarjetas en una lista
     * @return Vector con todas las tarjetas
     * @throws InternalErrorException
     */
    public static Vector cardList() throws InternalErrorException {
        // One image item per card, from its id, type and logo, in delegate order.
        Vector<JPanel> items = new Vector<JPanel>();
		Collection banks = delegate.showCards();
		CardTo card;

		Iterator iter = banks.iterator();
		for(int  i=0; iter.hasNext();) {
			card = (CardTo) iter.next();
			items.add(new ImageItem(card.getCardId(), card.getType(), card.getLogo() ));
            i = i+1;
      }

		return items;
	}


    /**
     * Creación o inserción de una tarjeta
     * @param name Tipo de la tarjeta
     * @param logo Logotipo de la tarjeta
     * @return Id de la tarjeta creada
     * @throws InternalErrorException
     */
    public static Serializable createCard(String name, String logo) throws InternalErrorException {
        // A null id marks a new card. The name parameter becomes the card type, and the assigned
        // id is returned.
        return delegate.createCard(new CardTo(null, name, logo)).getCardId();
    }


    /**
     * Actualización de una tarjeta
     * @param cardId Id de la tarjeta
     * @param name Tipo de la tarjeta
     * @param logo Logotipo de la tarjeta
     * @throws InternalErrorException
     */
    public static void updateCard(Long cardId, String name, String logo)throws InternalErrorException {
        delegate.updateCard(new CardTo(cardId, name, logo));
    }


    /**
     * Borrado de una tarjeta
     * @param cardId Id de la tarjeta a borrar.
     * @throws InstanceNotFoundException
     * @throws CardWithClientsException
     * @throws InternalErrorException
     */
    public static void deleteCard(Long cardId)throws InstanceNotFoundException, CardWithClientsException, InternalErrorException {
        // The card is looked up first, so an unknown id fails with InstanceNotFoundException
        // before deletion.
        CardTo card = delegate.findCard(cardId);
        delegate.deleteCard(card);
    }


    /**
     * Búsqueda de una tarjeta
     * @param cardId Id de la tarjeta a buscar
     * @throws InstanceNotFoundException
     * @throws InternalErrorException
     */
    public static HashMap findCard(Long cardId) throws InstanceNotFoundException, InternalErrorException {
        // Every call returns the same static map, so a later lookup overwrites earlier results.
        CardTo card = delegate.findCard(cardId);
        // The type goes under the "name" key, which is the key CardCreator and CardUpdater read
        // back.
        attributes.put("name", card.getType());
        attributes.put("logo", card.getLogo());
        return attributes;
    }

}
