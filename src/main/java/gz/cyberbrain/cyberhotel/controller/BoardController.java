/*
 * Static bridge between the Swing board screens and the configuration facade, keyed by a board
 * code string rather than a generated id. boardList maps each board to a text item, and create and
 * update build a BoardTo from code and description. Delete looks the board up before deleting it,
 * and findBoard fills one shared map. All calls go through a delegate fetched from
 * SpringFacadeFactory at class load.
 */
package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.controller.util.ErrorItem;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.model.board.to.BoardTo;
import gz.cyberbrain.cyberhotel.model.configurationfacade.delegate.ConfigurationFacadeDelegate;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.BoardInUseException;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.BoardTariffiedException;
import gz.cyberbrain.cyberhotel.model.spring.facade.SpringFacadeFactory;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.TextItem;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class BoardController {
	private static ConfigurationFacadeDelegate delegate =
			  ((ConfigurationFacadeDelegate)(SpringFacadeFactory.getConfigurationFacadeDelegate()));
	  private static HashMap<String, Object> attributes = new HashMap<String, Object>();

	private BoardController() {
	}


    public static Vector boardList() throws InternalErrorException {
        Vector<TextItem> items = new Vector<TextItem>();
		Collection banks = delegate.showBoards();
		BoardTo board;

		Iterator iter = banks.iterator();
		for(int  i=0; iter.hasNext();) {
			board = (BoardTo) iter.next();
			// Each text item pairs the code, which later serves as the id for find and delete,
			// with the board's description.
			items.add(new TextItem(board.getBoardCode(), board.getDescription()));
            i = i+1;
      }
    return items;
	}

	public static Serializable createBoard(String boardCode, String description) throws InternalErrorException {
        // The board code is the key chosen by the caller, so the returned id is that code itself
        // rather than a generated value.
        return delegate.createBoard(new BoardTo(boardCode, description)).getBoardCode();
    }


	public static void updateBoard(String boardCode, String description)throws InstanceNotFoundException, InternalErrorException {
        delegate.updateBoard(new BoardTo(boardCode, description));
		}

    public static void deleteBoard(String boardCode)throws BoardInUseException, BoardTariffiedException, InstanceNotFoundException, InternalErrorException {
        // The lookup comes first so that an unknown code raises InstanceNotFoundException before
        // deleteBoard runs. deleteBoard then receives the found object, not one built from the
        // code.
        BoardTo board = delegate.findBoard(boardCode);
        delegate.deleteBoard(board);
		}

    /**
     * This lookup handles its own errors. Not-found records an "instanceNotFound" error and
     * internal errors are printed. Either way the shared static map is returned, emptied of any
     * previous board's values.
     */
    public static HashMap findBoard(String boardCode) {
    	attributes.clear();
    	try {
			BoardTo board = delegate.findBoard(boardCode);
			 attributes.put("code", boardCode);
			 attributes.put("description", board.getDescription());
		} catch (InstanceNotFoundException e) {
			ErrorsHandler.clear();
			ErrorsHandler.add(new ErrorItem("instanceNotFound"));
		} catch (InternalErrorException e) {
			e.printStackTrace();
		}

	    return attributes;
	}
	}
