package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.model.board.to.BoardTo;
import gz.cyberbrain.cyberhotel.model.client.to.AgencyTo;
import gz.cyberbrain.cyberhotel.model.client.to.ClientTo;
import gz.cyberbrain.cyberhotel.model.client.to.CompanyTo;
import gz.cyberbrain.cyberhotel.model.client.to.ParticularTo;
import gz.cyberbrain.cyberhotel.model.configurationfacade.delegate.ConfigurationFacadeDelegate;
import gz.cyberbrain.cyberhotel.model.pricetype.to.PriceTypeTo;
import gz.cyberbrain.cyberhotel.model.request.to.RequestTo;
import gz.cyberbrain.cyberhotel.model.reservation.to.ReservationTo;
import gz.cyberbrain.cyberhotel.model.reservationfacade.delegate.ReservationFacadeDelegate;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.CancelledReservationException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.DifferentDayException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.FinishedReservationException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.PriceNotFoundException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.RegisteredReservationException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.RoomBusyException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.RoomNotBusyException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableConceptException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableInvoiceException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableParticularException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableRoomException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnregisteredReservationException;
import gz.cyberbrain.cyberhotel.model.room.to.RoomTo;
import gz.cyberbrain.cyberhotel.model.spring.facade.SpringFacadeFactory;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InvalidIntervalException;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.TextItem;

import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * Static access point over the reservation and configuration delegates. It turns transfer objects
 * into TextItem pairs and attribute maps for the Swing view, and is never instantiated.
 */
public class CheckInController {
    /**
     * Both delegates are fetched once, when the class loads, and every call shares them.
     */
    private static ConfigurationFacadeDelegate config =
        SpringFacadeFactory.getConfigurationFacadeDelegate();
    private static ReservationFacadeDelegate delegate =
        SpringFacadeFactory.getReservationFacadeDelegate();
    /**
     * One map serves the whole class. findCheckIn fills and returns this same instance each time,
     * so a caller holding an earlier result sees it change, and keys not written on a later call
     * keep their earlier values.
     */
    private static HashMap<String, Object> attributes = new HashMap<String, Object>();

    private CheckInController() {
    }

    /**
     * Methdo to retrevie the data of all check-ins
     * @return Vector
     * @throws InternalErrorException This occurs when there is a internal error
     */
    public static Vector checkInList() throws InternalErrorException {
        // Each entry pairs the reservation id with the reservator name for list display.
        Vector<TextItem> items = new Vector<TextItem>();

        Collection checkIns = delegate.findAllCheckIns();
        Iterator iter = checkIns.iterator();
        for (int i = 0; iter.hasNext(); i++) {
            ReservationTo checkIn = (ReservationTo) iter.next();
            items.add(new TextItem(checkIn.getReservationId(), checkIn.getReservatorName()));
        }

        return items;
    }

    /**
     *   This method do a check-in
     * @param reservationId The check-in id
     * @param reservatorName The reservatorName
     * @param reservatorCif The reservatorCif
     * @param reservatorAccount The reservatorAccount
     * @param reservatorCard The reservatorCard
     * @param reservatorPhone The reservatorPhone
     * @param reservationStatus The reservationStatus
     * @param incomingDate The incomingDate
     * @param expectedOutgoingDate The expectedOutgoingDate
     * @param trueOutgoingDate The trueOutgoingDate
     * @param payer The payer
     * @param agency The agency
     * @param company The company
     * @param notes The notes
     * @param byHours Weeter the reservation is by hourse or no
     * @throws DifferentDayException If the date are different days
     * @throws FinishedReservationException If the reservation is finished
     * @throws PriceNotFoundException If the price isn't found
     * @throws CancelledReservationException If the reservation is cancelled
     * @throws RegisteredReservationException If the reservation is registered
     * @throws UnaceptableRoomException The room isn't acceptable
     * @throws UnaceptableConceptException The concept isn't acceptable
     * @throws RoomBusyException If the room is busy
     * @throws UnaceptableParticularException The particular isn't acceptable
     * @throws UnaceptableInvoiceException The invoice isn't acceptable
     * @throws RoomNotBusyException If the room isn't busy
     * @throws InvalidIntervalException If the interval isn't valid
     * @throws InstanceNotFoundException If doesn't find an instance of this entity in the database
     * @throws InternalErrorException If there is a internal error
     */
    public static void doCheckIn(Long reservationId, String reservatorName, String reservatorCif,
        String reservatorAccount, String reservatorCard, String reservatorPhone,
        String reservationStatus, Calendar incomingDate, Calendar expectedOutgoingDate,
        Calendar trueOutgoingDate, Long payer, Long agency, Long company, String notes,
        boolean byHours) throws DifferentDayException, FinishedReservationException,
        PriceNotFoundException, CancelledReservationException, RegisteredReservationException,
        UnaceptableRoomException, UnaceptableConceptException, RoomBusyException,
        UnaceptableParticularException, UnaceptableInvoiceException, RoomNotBusyException,
        InvalidIntervalException, InstanceNotFoundException, InternalErrorException {
        // All fields go straight into a new ReservationTo. Validation and the declared exceptions
        // come from the delegate.
        delegate.checkIn(new ReservationTo(reservationId, reservatorName, reservatorCif,
                reservatorAccount, reservatorCard, reservatorPhone, reservationStatus, incomingDate,
                expectedOutgoingDate, trueOutgoingDate, payer, agency, company, notes, byHours));
    }

    /**
     * Method to remove a check-in
     * @param reservationId The check-in id
     * @throws FinishedReservationException If the reservation is finished
     * @throws CancelledReservationException If the reservation is cancelled
     * @throws UnregisteredReservationException If the reservation isn't registered
     * @throws InstanceNotFoundException If we can't find the ReservationTo
     * @throws InternalErrorException If there is a internal error
     */
    public static void deleteCheckIn(Long reservationId) throws FinishedReservationException,
        CancelledReservationException, UnregisteredReservationException,
        InstanceNotFoundException, InternalErrorException {
        // The lookup runs first, so an unknown id fails before removal is attempted.
        ReservationTo checkIn = delegate.findACheckIn(reservationId);
        delegate.removeACheckIn(checkIn);
    }

    /**
     * Method to get the requests of a reservation
     * @param reservationId id of a reservation
     * @return a collection of requests
     * @throws InternalErrorException If there is and internal error
     */
    public static Collection reservationRequests(Long reservationId) throws InternalErrorException {
        return delegate.reservationRequests(reservationId);
    }

    /**
     * Method to find the check-in
     * @param reservationId the id of a check-in
     * @throws InstanceNotFoundException Doesn't find the reservation
     * @throws InternalErrorException If there is a internal error
     * @return Map with the attributes
     */
    public static HashMap findCheckIn(Long reservationId) throws InstanceNotFoundException,
        InternalErrorException {
        ReservationTo checkIn = delegate.findAReservation(reservationId);
        attributes.put("id", reservationId);
        attributes.put("reservatorName", checkIn.getReservatorName());
        attributes.put("reservatorCif", checkIn.getReservatorCif());
        attributes.put("reservatorPhone", checkIn.getReservatorPhone());
        attributes.put("reservatorAccount", checkIn.getReservatorAccount());
        attributes.put("reservatorCard", checkIn.getReservatorCard());
        attributes.put("reservationStatus", checkIn.getReservationStatus());
        attributes.put("incomingDate", checkIn.getIncomingDate());
        attributes.put("expectedOutgoingDate", checkIn.getExpectedOutgoingDate());
        attributes.put("trueOutgoingDate", checkIn.getTrueOutgoingDate());

        ClientTo payer = delegate.findAPayer(checkIn.getPayer());
        attributes.put("payer", new TextItem(payer.getClientId(), payer.getReferenceName()));

        // A missing agency or company is stored as a TextItem with id 0 and empty text, so the
        // "agency" and "company" keys are always present.
        if (checkIn.getAgency() != null) {
            AgencyTo agency = delegate.findAnAgency(checkIn.getAgency());
            attributes.put("agency", new TextItem(agency.getClientId(), agency.getName()));
        } else {
            attributes.put("agency", new TextItem(new Long(0), ""));
        }

        if (checkIn.getCompany() != null) {
            CompanyTo company = delegate.findACompany(checkIn.getCompany());
            attributes.put("company", new TextItem(company.getClientId(), company.getName()));
        } else {
            attributes.put("company", new TextItem(new Long(0), ""));
        }

        // Particular, room, board and price type are copied only when exactly one request exists.
        // With none or several, these keys keep whatever the shared map held before.
        Vector request = findRequests(reservationId);

        if (request.size() == 1) {
            attributes.put("particular", ((HashMap) request.elementAt(0)).get("particular"));
            attributes.put("room", ((HashMap) request.elementAt(0)).get("room"));
            attributes.put("board", ((HashMap) request.elementAt(0)).get("board"));
            attributes.put("priceType", ((HashMap) request.elementAt(0)).get("priceType"));
        }

        attributes.put("notes", checkIn.getNotes());

        return attributes;
    }

    /**
     * Method to find the requests of a check-in
     * @param reservationId The id of a check-in
     * @return Vector with the HashMap
     */
    public static Vector findRequests(Long reservationId) {
        // Each request becomes a map with the keys "particular", "room", "board" and "priceType",
        // each holding a TextItem of code and label. findCheckIn copies these same keys.
        Vector<HashMap> requestsVector = new Vector<HashMap>();

        try {
            Collection requests = delegate.reservationRequests(reservationId);

            // An empty request list is treated as an internal error and caught below. The caller
            // then gets an empty vector rather than an exception.
            if (requests.size() == 0) {
                throw new InternalErrorException(new Exception("Incorrect number of requests."));
            }

            Iterator iter = requests.iterator();
            for (int i = 0; iter.hasNext(); i++) {
                RequestTo request = (RequestTo) iter.next();
                HashMap<String, Object> currentRequest = new HashMap<String, Object>();

                // The particular comes from the reservation delegate; room, board and price type
                // come from the configuration delegate.
                ParticularTo particular = delegate.findAParticular(request.getParticular());
                currentRequest.put("particular",
                    new TextItem(particular.getClientId(), particular.getReferenceName()));

                RoomTo room = config.findRoom(request.getRoom());
                // The room TextItem uses the room code as id and the room number as text.
                currentRequest.put("room", new TextItem(room.getRoomCode(), room.getNumber()));

                BoardTo board = config.findBoard(request.getBoard());
                currentRequest.put("board",
                    new TextItem(board.getBoardCode(), board.getDescription()));

                PriceTypeTo priceType = config.findPriceType(request.getPriceType());
                currentRequest.put("priceType",
                    new TextItem(priceType.getPriceTypeCode(), priceType.getDescription()));

                requestsVector.add(currentRequest);
            }
        } catch (InstanceNotFoundException e) {
            // A lookup that fails part-way keeps the requests already added and drops the rest
            // without signalling it.
            e.printStackTrace();
        } catch (InternalErrorException e) {
            e.printStackTrace();
        }

        return requestsVector;
    }
}
