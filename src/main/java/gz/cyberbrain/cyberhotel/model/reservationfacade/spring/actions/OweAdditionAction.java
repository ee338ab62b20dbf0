package gz.cyberbrain.cyberhotel.model.reservationfacade.spring.actions;

import gz.cyberbrain.cyberhotel.model.client.dao.ClientDao;
import gz.cyberbrain.cyberhotel.model.concept.dao.ConceptDao;
import gz.cyberbrain.cyberhotel.model.invoice.dao.InvoiceDao;
import gz.cyberbrain.cyberhotel.model.owe.dao.OweDao;
import gz.cyberbrain.cyberhotel.model.owe.to.OweTo;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.RoomNotBusyException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableConceptException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableInvoiceException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableParticularException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableRoomException;
import gz.cyberbrain.cyberhotel.model.room.dao.RoomDao;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

/**
 * Adds an owe after checking its room, invoice, concept and particular, and sets its status
 * according to whether an invoice is given.
 */
public class OweAdditionAction {
	
	
	/**
	 * The Owe to add.
	 */
	private OweTo oweTo;
	
	
	/**
	 * The room dao.
	 */
	private RoomDao roomDao;
	
	
	/**
	 * The invoice dao.
	 */
	private InvoiceDao invoiceDao;
	
	
	/**
	 * The concept dao.
	 */
	private ConceptDao conceptDao;
	
	
	/**
	 * The particular dao.
	 */
	private ClientDao particularDao;
	
	
	/**
	 * The owe dao.
	 */
	private OweDao oweDao;
	
	
	/**
	 * Builds the action for a particular addition.
	 * 
	 * @param oweTo the owe to add.
	 * @param roomDao the room dao. Must be instantiated.
	 * @param invoiceDao the invoice dao. Must be instantiated.
	 * @param conceptDao the concept dao. Must be instantiated.
	 * @param particularDao the particular dao. Must be instantiated.
	 * @param oweDao the owe dao. Must be instantiated.
	 */
	public OweAdditionAction(OweTo oweTo, 
			RoomDao roomDao, InvoiceDao invoiceDao, 
			ConceptDao conceptDao, ClientDao particularDao, 
			OweDao oweDao) {
		this.oweTo = oweTo;
		this.roomDao = roomDao;
		this.invoiceDao = invoiceDao;
		this.conceptDao = conceptDao;
		this.particularDao = particularDao;
		this.oweDao = oweDao;
	}
	
	
	/**
	 * Adds an owe.
	 * 
	 * @return the added owe.
	 * @throws UnaceptableRoomException if the room required
	 * for this owe doesn't exist.
	 * @throws UnaceptableConceptException if the concept required
	 * for this owe doesn't exist.
	 * @throws UnaceptableParticularException if the particular required
	 * for this owe doesn't exist.
	 * @throws UnaceptableInvoiceException if the invoice required
	 * for this owe doesn't exist.
	 * @throws InternalErrorException if there is a persitence error.
	 */
	public OweTo execute() 
	throws UnaceptableRoomException, UnaceptableConceptException, 
	UnaceptableParticularException, UnaceptableInvoiceException, 
	RoomNotBusyException, InstanceNotFoundException, 
	InternalErrorException {
		// Check room
		if (oweTo.getRoom() == null) {
			// A null room is rejected here rather than being passed to the DAO.
			throw new UnaceptableRoomException(oweTo.getRoom());
		}
		else {
			try {
				roomDao.find(oweTo.getRoom());
			}
			catch (InstanceNotFoundException e) {
				throw new UnaceptableRoomException(oweTo.getRoom());
			}
		}
		
		// Check invoice
		String status = null;
		// An invoice number makes the owe "Facturado", but only if that number and serial exist.
		// No number leaves it "Pendente". The serial is consulted only when a number is present.
		if (oweTo.getInvoiceNumber() != null) {
			try {
				invoiceDao.find(
						oweTo.getInvoiceNumber(), 
						oweTo.getInvoiceSerial());
				status = "Facturado";
			}
			catch (InstanceNotFoundException e) {
				throw new UnaceptableInvoiceException(
						oweTo.getInvoiceNumber(), 
						oweTo.getInvoiceSerial());
			}
		}
		else
			status = "Pendente";
		
		// Check concept
		try {
			// The concept is required and has no null guard before the lookup.
			conceptDao.find(oweTo.getConcept());
		}
		catch (InstanceNotFoundException e) {
			throw new UnaceptableConceptException(oweTo.getConcept());
		}
		
		// Check particular
		if (oweTo.getParticular() != null) {
			// The particular is optional; null skips the lookup.
			try {
				particularDao.find(oweTo.getParticular());
			}
			catch (InstanceNotFoundException e) {
				throw new UnaceptableParticularException(oweTo.getParticular());
			}
		}
		
		// Do addition
		oweTo.setStatus(status);
		// Status is set only after every check passes, so a rejected owe is left unmodified. Any
		// status set by the caller is overwritten. The object returned by the DAO is returned, not
		// oweTo.
		OweTo insertedOwe = oweDao.create(oweTo);
		return insertedOwe;
	}
}
