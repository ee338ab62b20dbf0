package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.model.board.to.BoardTo;
import gz.cyberbrain.cyberhotel.model.client.to.AgencyTo;
import gz.cyberbrain.cyberhotel.model.client.to.ClientTo;
import gz.cyberbrain.cyberhotel.model.client.to.CompanyTo;
import gz.cyberbrain.cyberhotel.model.client.to.ParticularTo;
import gz.cyberbrain.cyberhotel.model.configurationfacade.delegate.ConfigurationFacadeDelegate;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.UnaceptableBoardException;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.UnaceptablePriceTypeException;
import gz.cyberbrain.cyberhotel.model.pricetype.to.PriceTypeTo;
import gz.cyberbrain.cyberhotel.model.request.to.RequestTo;
import gz.cyberbrain.cyberhotel.model.reservation.to.ReservationTo;
import gz.cyberbrain.cyberhotel.model.reservationfacade.delegate.ReservationFacadeDelegate;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.RegisteredReservationException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableAgencyException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableCompanyException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableParticularException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptablePayerException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableRoomException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnavailableRoomException;
import gz.cyberbrain.cyberhotel.model.room.to.RoomTo;
import gz.cyberbrain.cyberhotel.model.spring.facade.SpringFacadeFactory;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InvalidIntervalException;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.TextItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * Static facade over the reservation delegates. Both delegates are fetched once, when the class
 * loads, and every call shares them.
 */
public class ReservationController {

    private static ConfigurationFacadeDelegate config =
        SpringFacadeFactory.getConfigurationFacadeDelegate();

    private static ReservationFacadeDelegate delegate =
        SpringFacadeFactory.getReservationFacadeDelegate();

    /**
     * Shared map that findReservation fills and returns. Every call returns this same instance, so
     * a caller holding an earlier result sees it overwritten. Keys that a later call does not set
     * keep their earlier values.
     */
    private static HashMap<String, Object> attributes =
        new HashMap<String, Object>();

    /**
     * All instance methods are static and thus calling directly by the class
     * name.
     */
    private ReservationController() {
    }

    /**
     * Builds the list of reservations.
     *
     * @return the list used by the combo box.
     */
    public static Vector reservationList() throws InternalErrorException {

        // Combo items pair each reservation id with the reservator name. Unregistered reservations
        // come first, then cancelled ones.
        Vector<TextItem> items = new Vector<TextItem>();
        Collection reservations = delegate.showUnregisteredReservations();

        Iterator iter = reservations.iterator();
        ReservationTo reservation;
        int i = 0;
        while (iter.hasNext()) {
            reservation = (ReservationTo) iter.next();
            items.add(new TextItem(reservation.getReservationId(), reservation
                    .getReservatorName()));
            i++;
        }

        // Cancelled reservations are appended after the unregistered ones, so they always appear
        // at the end of the list.
        reservations = delegate.showCancelledReservations();
        iter = reservations.iterator();
        i = 0;
        while (iter.hasNext()) {
            reservation = (ReservationTo) iter.next();
            items.add(new TextItem(reservation.getReservationId(), reservation
                    .getReservatorName()));
            i++;
        }

        return items;
    }

    /**
     * Build the list of not registered reservations.
     *
     * @return the list used by the combo box.
     */
    public static Vector unregisteredReservations()
            throws InternalErrorException {

        // Same items as the first half of reservationList, without the cancelled reservations.
        Vector<TextItem> items = new Vector<TextItem>();
        Collection reservations = delegate.showUnregisteredReservations();

        Iterator iter = reservations.iterator();
        ReservationTo reservation;
        int i = 0;
        while (iter.hasNext()) {
            reservation = (ReservationTo) iter.next();
            items.add(new TextItem(reservation.getReservationId(), reservation
                    .getReservatorName()));
            i++;
        }
        return items;
    }

    /**
     * Creates a reservation with the requests.
     *
     * @param reservatorName contains the reservator name.
     * @param reservatorCif contains the reservator CIF.
     * @param reservatorAccount contains the bank account number (optional).
     * @param reservatorCard contains the credit card number.
     * @param reservatorPhone contains the reservator phone.
     * @param reservationStatus contains the status value.
     * @param incomingDate contains the incoming date.
     * @param expectedOutgoingDate contains the expected outgoing date.
     * @param trueOutgoingDate contains the true outgoing date.
     * @param payer is the Payer.
     * @param agency is the Agency.
     * @param company is the Company.
     * @param notes contains the notes.
     * @param requests contains the requests for the reservation.
     * @return the id of the new reservation.
     */
    public static Serializable createReservation(String reservatorName,
            String reservatorCif, String reservatorAccount,
            String reservatorCard, String reservatorPhone,
            String reservationStatus, Calendar incomingDate,
            Calendar expectedOutgoingDate, Calendar trueOutgoingDate,
            Long payer, Long agency, Long company, String notes,
            boolean byHours, Vector requests)
            throws UnaceptableParticularException, UnaceptableBoardException,
            UnaceptablePriceTypeException, UnaceptableAgencyException,
            UnaceptablePayerException, UnaceptableCompanyException, 
            UnaceptableRoomException, UnavailableRoomException,
            InvalidIntervalException, InternalErrorException {

        // Se construe unha lista de pedidos.
        Collection<RequestTo> requestsTo = new ArrayList<RequestTo>();
        // Each element must be a HashMap whose "particular" value is a Long and whose "room",
        // "board" and "priceType" values are Strings. Any other type throws ClassCastException. An
        // empty vector yields an empty request collection, which is passed on unchecked.
        for (int i = 0; i < requests.size(); i++) {
            requestsTo.add(new RequestTo(
                null,
                (Long) ((HashMap) requests.elementAt(i)).get("particular"),
                (String) ((HashMap) requests.elementAt(i)).get("room"),
                (String) ((HashMap) requests.elementAt(i)).get("board"),
                (String) ((HashMap) requests.elementAt(i)).get("priceType")));
        }

        // The reservation id is null because the new record has none yet. The id returned comes
        // from the transfer object that makeAReservation hands back.
        return delegate.makeAReservation(new ReservationTo(null, reservatorName,
            reservatorCif, reservatorAccount, reservatorCard, reservatorPhone,
            reservationStatus, incomingDate, expectedOutgoingDate,
            trueOutgoingDate, payer, agency, company, notes, byHours),
                requestsTo).getReservationId();

    }

    /**
     * Updates a reservation including the requests.
     *
     * @param reservationId contains the reservation id number.
     * @param reservatorName contains the reservator name.
     * @param reservatorCif contains the reservator CIF.
     * @param reservatorAccount contains the bank account number (optional).
     * @param reservatorCard contains the credit card number.
     * @param reservatorPhone contains the reservator phone.
     * @param reservationStatus contains the status value.
     * @param incomingDate contains the incoming date.
     * @param expectedOutgoingDate contains the expected outgoing date.
     * @param trueOutgoingDate contains the true outgoing date.
     * @param payer is the Payer.
     * @param agency is the Agency.
     * @param company is the Company.
     * @param notes contains the notes.
     * @param byHours indicates the reservation is by hours.
     * @param requests contains the requests for the reservation.
     */
    public static void updateReservation(Long reservationId,
            String reservatorName, String reservatorCif,
            String reservatorAccount, String reservatorCard,
            String reservatorPhone, String reservationStatus,
            Calendar incomingDate, Calendar expectedOutgoingDate,
            Calendar trueOutgoingDate, Long payer, Long agency, Long company,
            String notes, boolean byHours, Vector requests)
            throws UnaceptableParticularException, UnaceptableBoardException,
            UnaceptablePriceTypeException, UnaceptableAgencyException,
            UnaceptablePayerException, UnaceptableCompanyException, 
            UnaceptableRoomException, UnavailableRoomException,
            InvalidIntervalException, InstanceNotFoundException, 
            InternalErrorException {

        // Se construe unha lista de pedidos.
        Collection<RequestTo> requestsTo = new ArrayList<RequestTo>();
        // Builds the requests exactly as createReservation does, with the same key and type rules
        // for each element.
        for (int i = 0; i < requests.size(); i++) {
            requestsTo.add(new RequestTo(
                null,
                (Long) ((HashMap) requests.elementAt(i)).get("particular"),
                (String) ((HashMap) requests.elementAt(i)).get("room"),
                (String) ((HashMap) requests.elementAt(i)).get("board"),
                (String) ((HashMap) requests.elementAt(i)).get("priceType")));
        }

        // Unlike creation, the existing reservationId is passed so the delegate can locate the
        // record to update.
        delegate.updateAReservation(new ReservationTo(reservationId,
            reservatorName, reservatorCif, reservatorAccount, reservatorCard,
            reservatorPhone, reservationStatus, incomingDate,
            expectedOutgoingDate, trueOutgoingDate, payer, agency, company,
            notes, byHours), requestsTo);
    }

    /**
     * Deletes an unregistered reservation.
     *
     * @param reservationId contains the reservation id number.
     */
    public static void deleteReservation(Long reservationId)
            throws RegisteredReservationException, InstanceNotFoundException, 
            InternalErrorException {

        // We get the reservation.
        ReservationTo reservation = delegate.findAReservation(reservationId);

        // Reservation deletion
        delegate.removeAReservation(reservation);
    }

    /**
     * Gets the list of requests for a reservation.
     *
     * @param reservationId contains the reservation id number.
     * @return a collection containing the reservation's requests.
     * @exception InternalErrorException if the query fails.
     */
    public static Collection reservationRequests(Long reservationId)
            throws InternalErrorException {
        // Plain pass-through; the result holds the delegate's request objects, not the TextItem
        // maps that findRequests builds.
        return delegate.reservationRequests(reservationId);
    }


    /**
     * Search for a reservation in the data base.
     *
     * @param reservationId is the id of the reservation.
     * @return the searched reservation.
     */
    public static HashMap findReservation(Long reservationId)
            throws InstanceNotFoundException, InternalErrorException {

        // The lookup comes first, so a missing id throws before the shared map is touched, leaving
        // the previous contents in place.
        ReservationTo reservation = delegate.findAReservation(reservationId);

        attributes.put("id", reservationId);
        attributes.put("reservatorName", reservation.getReservatorName());
        attributes.put("reservatorCif", reservation.getReservatorCif());
        attributes.put("reservatorPhone", reservation.getReservatorPhone());
        attributes.put("reservatorAccount", reservation.getReservatorAccount());
        attributes.put("reservatorCard", reservation.getReservatorCard());
        attributes.put("reservationStatus", reservation.getReservationStatus());
        attributes.put("incomingDate", reservation.getIncomingDate());
        attributes.put("expectedOutgoingDate",
            reservation.getExpectedOutgoingDate());
        attributes.put("trueOutgoingDate", reservation.getTrueOutgoingDate());

        // The payer is always looked up, so every reservation read here must have one.
        ClientTo payer = delegate.findAPayer(reservation.getPayer());
        attributes.put("payer",
            new TextItem(payer.getClientId(), payer.getReferenceName()));

        if (reservation.getAgency() != null) {
            AgencyTo agency = delegate.findAnAgency(reservation.getAgency());
            attributes.put("agency",
                new TextItem(agency.getClientId(), agency.getName()));
        } else {
            // Without an agency, a TextItem with id 0 and empty text is stored, so "agency" always
            // holds a TextItem for the view.
            attributes.put("agency", new TextItem(new Long(0L), ""));
        }

        if (reservation.getCompany() != null) {
            CompanyTo company = delegate.findACompany(reservation.getCompany());
            attributes.put("company",
                new TextItem(company.getClientId(), company.getName()));
        } else {
            // Same placeholder rule as agency: id 0 and empty text when there is no company.
            attributes.put("company", new TextItem(new Long(0L), ""));
        }

        // findRequests returns an empty vector when the lookup fails or finds no requests.
        Vector request = findRequests(reservationId);
        // Request fields are copied only when there is exactly one request. With zero or several,
        // these four keys keep whatever an earlier call left in the shared map.
        if (request.size() == 1) {
            attributes.put("particular",
                ((HashMap) request.elementAt(0)).get("particular"));
            attributes.put("room",
                ((HashMap) request.elementAt(0)).get("room"));
            attributes.put("board",
                ((HashMap) request.elementAt(0)).get("board"));
            attributes.put("priceType",
                ((HashMap) request.elementAt(0)).get("priceType"));
        }

        attributes.put("notes", reservation.getNotes());

        return attributes;
    }

    /**
     * Search for the list of requests of a reservation in the data base.
     *
     * @param reservationId contains the id of the reservation.
     * @return the data base result for the searched reservation requests.
     */
    public static Vector findRequests(Long reservationId) {
        // Each element is a map keyed "particular", "room", "board" and "priceType", each holding
        // a TextItem of code and display text.
        Vector<HashMap> requestsVector = new Vector<HashMap>();

        // Checked exceptions never leave this method; they are printed and whatever was collected
        // so far is returned.
        try {
            Collection requests = delegate.reservationRequests(reservationId);

            // Zero requests is treated as an error. It is caught just below, so the caller gets an
            // empty vector.
            if (requests.size() == 0) {
                throw new InternalErrorException(new Exception(
                        "Incorrect number of requests."));
            }

            Iterator iter = requests.iterator();
            RequestTo request;
            int i = 0;
            while (iter.hasNext()) {
                request = (RequestTo) iter.next();

                HashMap<String, Object> currentRequest =
                    new HashMap<String, Object>();

                // The particular is looked up through the reservation delegate, while room, board
                // and price type come from the configuration delegate.
                ParticularTo particular = delegate.findAParticular(request
                        .getParticular());
                currentRequest.put("particular", new TextItem(particular
                        .getClientId(), particular.getReferenceName()));

                RoomTo room = config.findRoom(request.getRoom());
                currentRequest.put("room", new TextItem(room.getRoomCode(),
                        room.getNumber()));

                BoardTo board = config.findBoard(request.getBoard());
                currentRequest.put("board", new TextItem(board.getBoardCode(),
                        board.getDescription()));

                PriceTypeTo priceType = config.
                    findPriceType(request.getPriceType());
                currentRequest.put("priceType", new TextItem(priceType
                        .getPriceTypeCode(), priceType.getDescription()));

                // Added only after all four lookups succeed. A failed lookup drops this request
                // and ends the loop, so the result may hold just the earlier requests.
                requestsVector.add(currentRequest);

                i++;
            }

        } catch (InstanceNotFoundException e) {
            e.printStackTrace();
        } catch (InternalErrorException e) {
            e.printStackTrace();
        }
        return requestsVector;
    }

}
