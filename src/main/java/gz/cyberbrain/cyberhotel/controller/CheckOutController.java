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
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.PendingReservationException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.PriceNotFoundException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.RoomNotBusyException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableConceptException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableInvoiceException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableParticularException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableRoomException;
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
 * Controlador de <CODE>Check-Out</CODE>.
 * <p>
 * Usa la fachada de configuracion y la de acceso remoto como modelo.
 */
public class CheckOutController {

    /**
     * Shared by every call; fetched once when the class is loaded.
     */
    private static ConfigurationFacadeDelegate config;
    private static ReservationFacadeDelegate delegate;
    private static HashMap<String, Object> attributes;

    /**
     * Constructor privado.
     */
    private CheckOutController() {
    }

    static {
        // Delegates come from the Spring factory during class initialisation, so every static
        // operation below uses the same two instances.
        config = SpringFacadeFactory.getConfigurationFacadeDelegate();
        delegate = SpringFacadeFactory.getReservationFacadeDelegate();
        // Every findCheckOut call fills and returns this same map instance. Keys set by an earlier
        // call stay unless the current call overwrites them.
        attributes = new HashMap<String, Object>();
    }

    /**
     * Operacion que obtiene un Vector con la lista de <CODE>check-out</CODE>s de la base de datos.
     *
     * @return Vector con la lista de <CODE>checkout</CODE>s.
     * @throws InternalErrorException
     */
    public static Vector checkOutList() throws InternalErrorException {

        // Each item pairs the reservation id with the reservator name, so lists show only the name
        // but keep the key for later lookups. Items keep the order of the collection the delegate
        // returns.
        Vector<TextItem> items = new Vector<TextItem>();
        Collection checkOuts = delegate.findAllCheckOuts();

        Iterator iter = checkOuts.iterator();
        int i = 0;

        while (iter.hasNext()) {

            ReservationTo checkOut = (ReservationTo) iter.next();
            items.add(new TextItem(checkOut.getReservationId(), checkOut.getReservatorName()));
            i++;
        }

        return items;
    }

    /**
     * Operacion que realiza el check-out.
     * 
     * <p>Dado un check-out cuyos campos estan ya situados correctamente,
     * realiza todas las operaciones que estan relacionadas con este.
     *
     * @param reservationId identificador de la reserva.
     * @param reservatorName nombre del reservador.
     * @param reservatorCif cif del reservador.
     * @param reservatorAccount cuenta del reservador.
     * @param reservatorCard tarjeta del reservador.
     * @param reservatorPhone telefono de contacto del reservador.
     * @param reservationStatus estado de la reserva.
     * @param incomingDate fecha y hora de entrada.
     * @param expectedOutgoingDate fecha y hora esperada de salida.
     * @param trueOutgoingDate fecha y hora real de salida.
     * @param payer pagador.
     * @param agency agencia.
     * @param company compania.
     * @param notes notas.
     * @param byHours si es por horas o no.
     * @param finalTrueOutgoingDate fecha y hora de salida con la que se cierra el check-out.
     * @throws DifferentDayException si no se ha dado el check-out para las salidas del mismo dia.
     * @throws PendingReservationException si todavia no se ha dado entrada al cliente.
     * @throws CancelledReservationException si ya se ha cancelado la reserva.
     * @throws FinishedReservationException si ya se ha dado la salida a la reserva.
     * @throws InvalidIntervalException
     * @throws UnaceptableRoomException
     * @throws UnaceptableConceptException
     * @throws UnaceptableParticularException
     * @throws UnaceptableInvoiceException
     * @throws RoomNotBusyException
     * @throws PriceNotFoundException
     */
    public static void doCheckOut(Long reservationId,
            String reservatorName,
            String reservatorCif,
            String reservatorAccount,
            String reservatorCard,
            String reservatorPhone,
            String reservationStatus,
            Calendar incomingDate,
            Calendar expectedOutgoingDate,
            Calendar trueOutgoingDate,
            Long payer,
            Long agency,
            Long company,
            String notes,
            boolean byHours,
            Calendar finalTrueOutgoingDate) throws DifferentDayException,
                                                          PendingReservationException,
                                                          CancelledReservationException,
                                                          FinishedReservationException,
                                                          InvalidIntervalException,
                                                          UnaceptableRoomException,
                                                          UnaceptableConceptException,
                                                          UnaceptableParticularException,
                                                          UnaceptableInvoiceException,
                                                          RoomNotBusyException,
                                                          PriceNotFoundException,
                                                          InstanceNotFoundException,
                                                          InternalErrorException {
        
        // Only the reservation fields are wrapped in the transfer object. finalTrueOutgoingDate is
        // passed beside it as the date that closes the stay. Business-rule failures surface as the
        // checked exceptions declared above.
        delegate.checkOut(new ReservationTo(reservationId,
                              reservatorName,
                              reservatorCif,
                              reservatorAccount,
                              reservatorCard,
                              reservatorPhone,
                              reservationStatus,
                              incomingDate,
                              expectedOutgoingDate,
                              trueOutgoingDate,
                              payer,
                              agency,
                              company,
                              notes,
                              byHours),
            finalTrueOutgoingDate);

    }

    /**
     * Operacion que obtiene una coleccion con las requests de una reserva.
     *
     * @param reservationId identificador de la reserva cuyas requests se quieren obtener.
     * @return Coleccion con todas las requests de la reserva.
     * @throws InternalErrorException
     */
    public static Collection reservationRequests(Long reservationId) throws InternalErrorException {
        // Passes straight through to the delegate. Unlike findRequests, an empty collection is
        // returned as is rather than raising an error.
        return delegate.reservationRequests(reservationId);
    }

    /**
     * Operacion que obtiene un HashMap con los atributos de un <CODE>check-out</CODE>.
     *
     * @param reservationId Identificador de la <CODE>reservation</CODE> (su clave primaria).
     * @return un HashMap con los atributos de un check-out.
     * @throws InstanceNotFoundException
     * @throws InternalErrorException
     */
    public static HashMap findCheckOut(Long reservationId) throws InstanceNotFoundException, InternalErrorException {

        // A missing reservation raises InstanceNotFoundException here, before anything is written
        // into the shared map.
        ReservationTo checkOut = delegate.findAReservation(reservationId);
        // The id stored is the argument, not a value read back from the transfer object.
        attributes.put("id", reservationId);
        attributes.put("reservatorName", checkOut.getReservatorName());
        attributes.put("reservatorCif", checkOut.getReservatorCif());
        attributes.put("reservatorPhone", checkOut.getReservatorPhone());
        attributes.put("reservatorAccount", checkOut.getReservatorAccount());
        attributes.put("reservatorCard", checkOut.getReservatorCard());
        attributes.put("reservationStatus", checkOut.getReservationStatus());
        attributes.put("incomingDate", checkOut.getIncomingDate());
        attributes.put("expectedOutgoingDate", checkOut.getExpectedOutgoingDate());
        attributes.put("trueOutgoingDate", checkOut.getTrueOutgoingDate());

        // The payer is always resolved, so the reservation is expected to carry a payer id.
        ClientTo payer = delegate.findAPayer(checkOut.getPayer());
        attributes.put("payer", new TextItem(payer.getClientId(), payer.getReferenceName()));

        // Agency and company are optional. When absent, a placeholder item with id 0 is stored, so
        // the view always gets a TextItem under these keys.
        if (checkOut.getAgency() != null) {
            AgencyTo agency = delegate.findAnAgency(checkOut.getAgency());
            attributes.put("agency", new TextItem(agency.getClientId(), agency.getName()));
        } else {
            attributes.put("agency", new TextItem(new Long(0), ""));
        }

        if (checkOut.getCompany() != null) {
            CompanyTo company = delegate.findACompany(checkOut.getCompany());
            attributes.put("company", new TextItem(company.getClientId(), company.getName()));
        } else {
            attributes.put("company", new TextItem(new Long(0), ""));
        }

        // findRequests throws InternalErrorException when the reservation has no requests, so
        // findCheckOut fails in that case too.
        Vector request = findRequests(reservationId);
        // Request fields are copied only when there is exactly one request. With several, these
        // four keys keep whatever a previous call left in the shared map, or stay absent.
        if (request.size() == 1) {
            attributes.put("particular", ((HashMap) request.elementAt(0)).get("particular"));
            attributes.put("room", ((HashMap) request.elementAt(0)).get("room"));
            attributes.put("board", ((HashMap) request.elementAt(0)).get("board"));
            attributes.put("priceType", ((HashMap) request.elementAt(0)).get("priceType"));
        }

        attributes.put("notes", checkOut.getNotes());

        return attributes;
    }

    /**
     * Operacion que obtiene un Vector de HashMaps con los atributos de las requests de una
     * <CODE>reservation</CODE> concreta.
     *
     * @param reservationId identificador del check-out.
     * @return Vector de HashMaps con los atributos de las requests.
     * @throws InstanceNotFoundException
     * @throws InternalErrorException
     */
    public static Vector findRequests(Long reservationId) throws InstanceNotFoundException, InternalErrorException {

        // Each request's ids are resolved below through both facades, one lookup per field, so a
        // request costs four extra calls.
        Collection requests = delegate.reservationRequests(reservationId);

        // A reservation with no requests is treated as an internal error, not as an empty result.
        if (requests.size() == 0) {
            throw new InternalErrorException(new Exception("Incorrect number of requests."));
        }

        Vector<HashMap> requestsVector = new Vector<HashMap>();
        Iterator iter = requests.iterator();
        int i = 0;

        while (iter.hasNext()) {

            RequestTo request = (RequestTo) iter.next();
            // A new map for each request, unlike the shared map used by findCheckOut. Callers can
            // keep the returned maps independently.
            HashMap<String, Object> currentRequest = new HashMap<String, Object>();

            ParticularTo particular = delegate.findAParticular(request.getParticular());
            currentRequest.put("particular", new TextItem(particular.getClientId(), particular.getReferenceName()));
            RoomTo room = config.findRoom(request.getRoom());
            // Room items use the room code as key and the room number as label; board and price
            // type use code and description.
            currentRequest.put("room", new TextItem(room.getRoomCode(), room.getNumber()));
            BoardTo board = config.findBoard(request.getBoard());
            currentRequest.put("board", new TextItem(board.getBoardCode(), board.getDescription()));
            PriceTypeTo priceType = config.findPriceType(request.getPriceType());
            currentRequest.put("priceType", new TextItem(priceType.getPriceTypeCode(), priceType.getDescription()));
            requestsVector.add(currentRequest);
            i++;
        }

        return requestsVector;
    }
}
