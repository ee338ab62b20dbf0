/*
 * Carries out the hotel's reservation operations by handing each call either straight to a DAO or
 * to a new single-use action object. The operations cover clients of three kinds, reservations,
 * check-ins and check-outs, owes, room blocking and washes. Eighteen DAOs are kept in fields that
 * setters fill, and every DAO a method touches must be set before that method runs. Simple reads,
 * status filters and direct owe updates or removals call a DAO themselves. Operations that
 * validate or span several stores build an action from the transfer object and the DAOs it needs,
 * then return what its execute method gives. Payer lookup probes the three client DAOs in a fixed
 * order, and a later match overrides an earlier one.
 */
package gz.cyberbrain.cyberhotel.model.reservationfacade.spring;

import gz.cyberbrain.cyberhotel.model.address.dao.AddressDao;
import gz.cyberbrain.cyberhotel.model.bank.dao.BankDao;
import gz.cyberbrain.cyberhotel.model.board.dao.BoardDao;
import gz.cyberbrain.cyberhotel.model.card.dao.CardDao;
import gz.cyberbrain.cyberhotel.model.client.dao.ClientDao;
import gz.cyberbrain.cyberhotel.model.client.to.AgencyTo;
import gz.cyberbrain.cyberhotel.model.client.to.ClientTo;
import gz.cyberbrain.cyberhotel.model.client.to.CompanyTo;
import gz.cyberbrain.cyberhotel.model.client.to.ParticularTo;
import gz.cyberbrain.cyberhotel.model.concept.dao.ConceptDao;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.UnaceptableBoardException;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.UnaceptablePriceTypeException;
import gz.cyberbrain.cyberhotel.model.day.dao.DayDao;
import gz.cyberbrain.cyberhotel.model.employee.dao.EmployeeDao;
import gz.cyberbrain.cyberhotel.model.invoice.dao.InvoiceDao;
import gz.cyberbrain.cyberhotel.model.owe.dao.OweDao;
import gz.cyberbrain.cyberhotel.model.owe.to.OweTo;
import gz.cyberbrain.cyberhotel.model.price.dao.PriceDao;
import gz.cyberbrain.cyberhotel.model.pricetype.dao.PriceTypeDao;
import gz.cyberbrain.cyberhotel.model.request.dao.RequestDao;
import gz.cyberbrain.cyberhotel.model.reservation.dao.ReservationDao;
import gz.cyberbrain.cyberhotel.model.reservation.to.ReservationTo;
import gz.cyberbrain.cyberhotel.model.reservationfacade.delegate.ReservationFacadeDelegate;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.AgencyWithReservationsException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.CancelledReservationException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.ClientPayerException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.ClientWithInvoicesException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.CompanyWithReservationsException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.DifferentDayException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.FinishedReservationException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.InvalidDocumentTypeException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.InvalidPayModeException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.InvalidSexException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.ParticularWithOwesException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.ParticularWithReservationsException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.PendingReservationException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.PriceNotFoundException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.RegisteredReservationException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.RoomBusyException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.RoomNotBusyException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableAddressException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableAgencyException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableBankException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableCardException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableCompanyException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableConceptException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableEmployeeException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableInvoiceException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableParticularException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptablePayerException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableRoomException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnavailableRoomException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnregisteredReservationException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.spring.actions.BlockARoomAction;
import gz.cyberbrain.cyberhotel.model.reservationfacade.spring.actions.CheckInAction;
import gz.cyberbrain.cyberhotel.model.reservationfacade.spring.actions.CheckOutAction;
import gz.cyberbrain.cyberhotel.model.reservationfacade.spring.actions.DoAWashAction;
import gz.cyberbrain.cyberhotel.model.reservationfacade.spring.actions.FindACheckInAction;
import gz.cyberbrain.cyberhotel.model.reservationfacade.spring.actions.FindACheckOutAction;
import gz.cyberbrain.cyberhotel.model.reservationfacade.spring.actions.FindOwesByParticularAction;
import gz.cyberbrain.cyberhotel.model.reservationfacade.spring.actions.FindOwesByRoomAction;
import gz.cyberbrain.cyberhotel.model.reservationfacade.spring.actions.FindOwesByRoomAndParticularAction;
import gz.cyberbrain.cyberhotel.model.reservationfacade.spring.actions.InsertACompanyAction;
import gz.cyberbrain.cyberhotel.model.reservationfacade.spring.actions.InsertAParticularAction;
import gz.cyberbrain.cyberhotel.model.reservationfacade.spring.actions.InsertAnAgencyAction;
import gz.cyberbrain.cyberhotel.model.reservationfacade.spring.actions.MakeAReservationAction;
import gz.cyberbrain.cyberhotel.model.reservationfacade.spring.actions.OweAdditionAction;
import gz.cyberbrain.cyberhotel.model.reservationfacade.spring.actions.RemoveACheckInAction;
import gz.cyberbrain.cyberhotel.model.reservationfacade.spring.actions.RemoveACompanyAction;
import gz.cyberbrain.cyberhotel.model.reservationfacade.spring.actions.RemoveAParticularAction;
import gz.cyberbrain.cyberhotel.model.reservationfacade.spring.actions.RemoveAReservationAction;
import gz.cyberbrain.cyberhotel.model.reservationfacade.spring.actions.RemoveAnAgencyAction;
import gz.cyberbrain.cyberhotel.model.reservationfacade.spring.actions.UnblockARoomAction;
import gz.cyberbrain.cyberhotel.model.reservationfacade.spring.actions.UpdateACompanyAction;
import gz.cyberbrain.cyberhotel.model.reservationfacade.spring.actions.UpdateAParticularAction;
import gz.cyberbrain.cyberhotel.model.reservationfacade.spring.actions.UpdateAReservationAction;
import gz.cyberbrain.cyberhotel.model.reservationfacade.spring.actions.UpdateAnAgencyAction;
import gz.cyberbrain.cyberhotel.model.room.dao.RoomDao;
import gz.cyberbrain.cyberhotel.model.room.to.RoomTo;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InvalidIntervalException;
import gz.cyberbrain.cyberhotel.model.wash.dao.WashDao;
import gz.cyberbrain.cyberhotel.model.wash.to.WashTo;

import java.util.Calendar;
import java.util.Collection;

/**
 * Holds no state besides the DAO references. Each method builds its own action object, so nothing
 * carries over inside this class from one call to the next.
 */
public class ReservationSpringFacadeDelegate implements
        ReservationFacadeDelegate {
    private static final long serialVersionUID = -339604673306020774L;
    /**
     * Passed to the insert and update actions of all three client kinds, six in total. It is never
     * queried directly in this class.
     */
    private AddressDao addressDao;
    /**
     * Used by the same six client insert and update actions as addressDao, and by no other method.
     */
    private BankDao bankDao;
    /**
     * Given only to the particular and agency insert and update actions. The company actions never
     * receive it.
     */
    private CardDao cardDao;
    /**
     * Passed only to the make and update reservation actions.
     */
    private BoardDao boardDao;
    /**
     * The three client DAOs share the ClientDao type. Which field a method uses decides which kind
     * of client it reads or writes, and the find methods cast the result to the matching transfer
     * type.
     */
    private ClientDao agencyDao;
    private ClientDao companyDao;
    /**
     * Besides the particular methods, this DAO also goes to oweAddition, findOwesByParticular,
     * findOwesByRoomAndParticular and the reservation actions.
     */
    private ClientDao particularDao;
    /**
     * Passed only to the make and update reservation actions.
     */
    private PriceTypeDao priceTypeDao;
    /**
     * Given to the make, update and remove reservation actions. The requests read back through
     * reservationRequests come from reservationDao instead.
     */
    private RequestDao requestDao;
    /**
     * Backs every reservation lookup and status filter, and is handed to every reservation,
     * check-in and check-out action.
     */
    private ReservationDao reservationDao;
    /**
     * The most widely shared DAO. It is passed to the reservation, check-in, check-out, owe,
     * blocking and wash actions.
     */
    private RoomDao roomDao;
    /**
     * Passed only to checkIn, checkOut and oweAddition.
     */
    private ConceptDao conceptDao;
    /**
     * Only the check-in and check-out actions receive it, together with dayDao.
     */
    private PriceDao priceDao;
    private DayDao dayDao;
    /**
     * Reached both through actions (removeACheckIn, checkOut, oweAddition and the owe finders) and
     * directly by oweUpdate, findAnOwe and removeAnOwe.
     */
    private OweDao oweDao;
    /**
     * Passed only to the oweAddition action.
     */
    private InvoiceDao invoiceDao;
    /**
     * Used only by doAWash, together with washDao.
     */
    private EmployeeDao employeeDao;
    private WashDao washDao;

    /**
     * Setter injection. Each setter stores the reference as given, with no null check. A DAO left
     * unset stays null, so any call that needs it cannot complete.
     */
    public void setAddressDao(AddressDao addressDao) {
        this.addressDao = addressDao;
    }

    public void setBankDao(BankDao bankDao) {
        this.bankDao = bankDao;
    }

    public void setCardDao(CardDao cardDao) {
        this.cardDao = cardDao;
    }

    public void setBoardDao(BoardDao boardDao) {
        this.boardDao = boardDao;
    }

    /**
     * All three client setters take a ClientDao. Wiring the wrong instance into one of them shows
     * up only later, when a find method casts the returned object to an unexpected subtype.
     */
    public void setAgencyDao(ClientDao agencyDao) {
        this.agencyDao = agencyDao;
    }

    public void setCompanyDao(ClientDao companyDao) {
        this.companyDao = companyDao;
    }

    public void setParticularDao(ClientDao particularDao) {
        this.particularDao = particularDao;
    }

    public void setPriceTypeDao(PriceTypeDao priceTypeDao) {
        this.priceTypeDao = priceTypeDao;
    }

    public void setRequestDao(RequestDao requestDao) {
        this.requestDao = requestDao;
    }

    public void setReservationDao(ReservationDao reservationDao) {
        this.reservationDao = reservationDao;
    }

    public void setRoomDao(RoomDao roomDao) {
        this.roomDao = roomDao;
    }

    public void setConceptDao(ConceptDao conceptDao) {
        this.conceptDao = conceptDao;
    }

    public void setPriceDao(PriceDao priceDao) {
        this.priceDao = priceDao;
    }

    public void setDayDao(DayDao dayDao) {
        this.dayDao = dayDao;
    }

    public void setOweDao(OweDao oweDao) {
        this.oweDao = oweDao;
    }

    public void setInvoiceDao(InvoiceDao invoiceDao) {
        this.invoiceDao = invoiceDao;
    }

    public void setEmployeeDao(EmployeeDao employeeDao) {
        this.employeeDao = employeeDao;
    }

    public void setWashDao(WashDao washDao) {
        this.washDao = washDao;
    }

    /**
     * Validation and persistence live in the action. This method only supplies the DAOs and
     * returns the transfer object that the action's execute produces. The company DAO is included
     * alongside the address, bank and card DAOs.
     */
    public ParticularTo insertAParticular(ParticularTo particularTo)
            throws InvalidSexException, InvalidDocumentTypeException,
            InvalidPayModeException, UnaceptableAddressException,
            UnaceptableCompanyException, UnaceptableBankException,
            UnaceptableCardException, InvalidIntervalException,
            InternalErrorException {
        InsertAParticularAction action = new InsertAParticularAction(
                particularTo, addressDao, bankDao, cardDao, companyDao,
                particularDao);
        return action.execute();
    }

    /**
     * The cast assumes particularDao returns ParticularTo instances; any other subtype would raise
     * ClassCastException. An unknown id surfaces as the declared InstanceNotFoundException.
     */
    public ParticularTo findAParticular(final Long clientId)
            throws InstanceNotFoundException, InternalErrorException {
        return (ParticularTo) particularDao.find(clientId);
    }

    /**
     * Uses the same DAO set and declares the same exceptions as insertAParticular, so an update
     * faces the same checks as an insert. The method returns nothing.
     */
    public void updateAParticular(ParticularTo particularTo)
            throws InvalidSexException, InvalidDocumentTypeException,
            InvalidPayModeException, UnaceptableAddressException,
            UnaceptableCompanyException, UnaceptableBankException,
            UnaceptableCardException, InvalidIntervalException,
            InternalErrorException {
        UpdateAParticularAction action = new UpdateAParticularAction(
                particularTo, addressDao, bankDao, cardDao, companyDao,
                particularDao);
        action.execute();
    }

    /**
     * The action receives only particularDao. The declared exceptions are how a refused removal
     * reaches the caller.
     */
    public void removeAParticular(ParticularTo particularTo)
            throws ParticularWithOwesException,
            ParticularWithReservationsException, ClientPayerException,
            ClientWithInvoicesException, InternalErrorException {
        RemoveAParticularAction action = new RemoveAParticularAction(
                particularTo, particularDao);
        action.execute();
    }

    /**
     * Returns the DAO's collection as is. The raw Collection type leaves the element type up to
     * the DAO.
     */
    public Collection showParticulars() throws InternalErrorException {
        return particularDao.findAll();
    }

    /**
     * Unlike particulars, agency actions get no company DAO. The signature also lacks the sex,
     * document type and interval exceptions.
     */
    public AgencyTo insertAnAgency(AgencyTo agencyTo)
            throws InvalidPayModeException, UnaceptableAddressException,
            UnaceptableBankException, UnaceptableCardException,
            InternalErrorException {
        InsertAnAgencyAction action = new InsertAnAgencyAction(agencyTo,
                addressDao, bankDao, cardDao, agencyDao);
        return action.execute();
    }

    /**
     * Same pattern as findAParticular. The cast relies on agencyDao returning AgencyTo instances.
     */
    public AgencyTo findAnAgency(final Long clientId)
            throws InstanceNotFoundException, InternalErrorException {
        return (AgencyTo) agencyDao.find(clientId);
    }

    public void updateAnAgency(AgencyTo agencyTo)
            throws InvalidPayModeException, UnaceptableAddressException,
            UnaceptableBankException, UnaceptableCardException,
            InternalErrorException {
        UpdateAnAgencyAction action = new UpdateAnAgencyAction(agencyTo,
                addressDao, bankDao, cardDao, agencyDao);
        action.execute();
    }

    /**
     * The action holds only agencyDao. Refusals arrive as the declared reservation, payer or
     * invoice exceptions.
     */
    public void removeAnAgency(AgencyTo agencyTo)
            throws AgencyWithReservationsException, ClientPayerException,
            ClientWithInvoicesException, InternalErrorException {
        RemoveAnAgencyAction action = new RemoveAnAgencyAction(agencyTo,
                agencyDao);
        action.execute();
    }

    public Collection showAgencies() throws InternalErrorException {
        return agencyDao.findAll();
    }

    /**
     * Company actions receive only the address, bank and company DAOs. A company action therefore
     * has no card DAO to consult, and its signature has no pay mode or card exceptions.
     */
    public CompanyTo insertACompany(CompanyTo companyTo)
            throws UnaceptableAddressException, UnaceptableBankException,
            InternalErrorException {
        InsertACompanyAction action = new InsertACompanyAction(companyTo,
                addressDao, bankDao, companyDao);
        return action.execute();
    }

    /**
     * The cast relies on companyDao returning CompanyTo instances.
     */
    public CompanyTo findACompany(final Long clientId)
            throws InstanceNotFoundException, InternalErrorException {
        return (CompanyTo) companyDao.find(clientId);
    }

    public void updateACompany(CompanyTo companyTo)
            throws UnaceptableAddressException, UnaceptableBankException,
            InternalErrorException {
        UpdateACompanyAction action = new UpdateACompanyAction(companyTo,
                addressDao, bankDao, companyDao);
        action.execute();
    }

    /**
     * Mirrors removeAnAgency, but holds only companyDao.
     */
    public void removeACompany(CompanyTo companyTo)
            throws CompanyWithReservationsException, ClientPayerException,
            ClientWithInvoicesException, InternalErrorException {
        RemoveACompanyAction action = new RemoveACompanyAction(companyTo,
                companyDao);
        action.execute();
    }

    public Collection showCompanies() throws InternalErrorException {
        return companyDao.findAll();
    }

    /**
     * Probes the particular, agency and company DAOs in that order and swallows only
     * InstanceNotFoundException; any other exception, such as InternalErrorException, ends the
     * search at once. Every lookup runs even after a hit, and each later hit overwrites the
     * earlier one, so an id found by both particularDao and companyDao yields the company. For
     * example, id 7 known only as an agency returns that AgencyTo.
     */
    public ClientTo findAPayer(Long clientId) throws InstanceNotFoundException,
            InternalErrorException {
        // Null means no match yet. It stays null unless one of the three lookups returns a value.
        ClientTo clientTo = null;
        try {
            clientTo = particularDao.find(clientId);
        } catch (InstanceNotFoundException inf) {
            // the payer may not be a particular, we continue looking for
            // him/her
        }
        try {
            // Runs even when the particular lookup already succeeded; a match here replaces that
            // result.
            clientTo = agencyDao.find(clientId);
        } catch (InstanceNotFoundException inf) {
            // the payer may not be a agency, we continue looking for him/her
        }
        try {
            // Runs last, so a match here takes precedence over both earlier results.
            clientTo = companyDao.find(clientId);
        } catch (InstanceNotFoundException inf) {
            // the payer may not be a company, we let the search be finished
        }
        if (clientTo != null) {
            return clientTo;
        } else {
            // Reaching this line means clientTo is null, so the exception carries the requested
            // id.
            throw new InstanceNotFoundException(clientId, "Payer not found.");
        }
    }

    /**
     * The action receives all three client DAOs plus the board, price type, request, reservation
     * and room DAOs. requestsTo travels apart from the reservation transfer object and is handed
     * to the action with it.
     */
    public ReservationTo makeAReservation(ReservationTo reservationTo,
            Collection requestsTo) throws UnaceptableParticularException,
            UnaceptableBoardException, UnaceptablePriceTypeException,
            UnaceptableAgencyException, UnaceptablePayerException,
            UnaceptableCompanyException, UnaceptableRoomException,
            UnavailableRoomException, InvalidIntervalException,
            InternalErrorException {
        MakeAReservationAction action = new MakeAReservationAction(
                reservationTo, requestsTo, boardDao, agencyDao, companyDao,
                particularDao, priceTypeDao, requestDao, reservationDao,
                roomDao);
        return action.execute();
    }

    public ReservationTo findAReservation(final Long reservationId)
            throws InstanceNotFoundException, InternalErrorException {
        return reservationDao.find(reservationId);
    }

    /**
     * Takes the same DAOs as makeAReservation. It additionally declares InstanceNotFoundException
     * and returns nothing.
     */
    public void updateAReservation(ReservationTo reservationTo,
            Collection requestsTo) throws UnaceptableParticularException,
            UnaceptableBoardException, UnaceptablePriceTypeException,
            UnaceptableAgencyException, UnaceptablePayerException,
            UnaceptableCompanyException, UnaceptableRoomException,
            UnavailableRoomException, InvalidIntervalException,
            InstanceNotFoundException, InternalErrorException {
        UpdateAReservationAction action = new UpdateAReservationAction(
                reservationTo, requestsTo, boardDao, agencyDao, companyDao,
                particularDao, priceTypeDao, requestDao, reservationDao,
                roomDao);
        action.execute();
    }

    /**
     * Each status view filters reservationDao by an exact literal. The literal must equal the
     * status stored on reservations, or the view matches nothing.
     */
    public Collection showUnregisteredReservations()
            throws InternalErrorException {
        return reservationDao.findByStatus("Pendente");
    }

    /**
     * Uses the same literal as findAllCheckIns, so both methods return the same set. A change to
     * one literal must be made in both places.
     */
    public Collection showRegisteredReservations() throws InternalErrorException {
        return reservationDao.findByStatus("Rexistrada");
    }

    public Collection showCancelledReservations() throws InternalErrorException {
        return reservationDao.findByStatus("Anulada");
    }

    /**
     * Uses the same literal as findAllCheckOuts; the two must change together.
     */
    public Collection showFinishedReservations() throws InternalErrorException {
        return reservationDao.findByStatus("Finalizada");
    }

    /**
     * Unfiltered, so it covers reservations of every status, including ones outside the four
     * literals.
     */
    public Collection showReservations() throws InternalErrorException {
        return reservationDao.findAll();
    }

    /**
     * The action gets requestDao as well as reservationDao. The only refusal it declares is
     * RegisteredReservationException.
     */
    public void removeAReservation(ReservationTo reservationTo)
            throws RegisteredReservationException, InternalErrorException {
        RemoveAReservationAction action = new RemoveAReservationAction(
                reservationTo, reservationDao, requestDao);
        action.execute();
    }

    /**
     * Requests are read through reservationDao by reservation id, not through requestDao. An
     * unknown id is not declared as InstanceNotFoundException, so its result is whatever the DAO
     * gives.
     */
    public Collection reservationRequests(Long reservationId)
            throws InternalErrorException {
        return reservationDao.findRequests(reservationId);
    }

    /**
     * The action receives reservationDao, roomDao, conceptDao, dayDao and priceDao, but no oweDao,
     * unlike checkOut. Date, status, price, room and owe-related conditions reach the caller as
     * the declared exceptions.
     */
    public void checkIn(ReservationTo reservationTo)
            throws DifferentDayException, FinishedReservationException,
            PriceNotFoundException, CancelledReservationException,
            RegisteredReservationException, UnaceptableRoomException,
            UnaceptableConceptException, RoomBusyException,
            UnaceptableParticularException, UnaceptableInvoiceException,
            RoomNotBusyException, InvalidIntervalException,
            InstanceNotFoundException, InternalErrorException {
        CheckInAction action = new CheckInAction(reservationTo, reservationDao,
                roomDao, conceptDao, dayDao, priceDao);
        action.execute();
    }

    /**
     * Wrapped in an action rather than calling reservationDao.find as findAReservation does. Any
     * selection specific to check-ins therefore lives in the action. Absence is still reported
     * with InstanceNotFoundException.
     */
    public ReservationTo findACheckIn(Long reservationId)
            throws InstanceNotFoundException, InternalErrorException {
        FindACheckInAction action = new FindACheckInAction(reservationId,
                reservationDao);
        return action.execute();
    }

    /**
     * Same status literal as showRegisteredReservations, so check-ins are the registered
     * reservations.
     */
    public Collection findAllCheckIns() throws InternalErrorException {
        return reservationDao.findByStatus("Rexistrada");
    }

    /**
     * The action receives oweDao and roomDao alongside reservationDao, so undoing a check-in can
     * reach the reservation's owes and room and not only the reservation itself.
     */
    public void removeACheckIn(ReservationTo reservationTo)
            throws FinishedReservationException, CancelledReservationException,
            UnregisteredReservationException, InstanceNotFoundException,
            InternalErrorException {
        RemoveACheckInAction action = new RemoveACheckInAction(reservationTo,
                reservationDao, oweDao, roomDao);
        action.execute();
    }

    /**
     * trueOutgoingDate is passed to the action separately from reservationTo, so the departure
     * date the action works with can differ from the one the reservation carries. The DAO set is
     * checkIn's plus oweDao.
     */
    public void checkOut(ReservationTo reservationTo, Calendar trueOutgoingDate)
            throws DifferentDayException, PendingReservationException,
            PriceNotFoundException, CancelledReservationException,
            FinishedReservationException, InvalidIntervalException,
            InstanceNotFoundException, InternalErrorException,
            UnaceptableRoomException, UnaceptableConceptException,
            UnaceptableParticularException, UnaceptableInvoiceException,
            RoomNotBusyException {
        CheckOutAction action = new CheckOutAction(reservationTo,
                trueOutgoingDate, reservationDao, roomDao, conceptDao, dayDao,
                priceDao, oweDao);
        action.execute();
    }

    /**
     * Mirrors findACheckIn with its own action type; absence is reported the same way.
     */
    public ReservationTo findACheckOut(Long reservationId)
            throws InstanceNotFoundException, InternalErrorException {
        FindACheckOutAction action = new FindACheckOutAction(reservationId,
                reservationDao);
        return action.execute();
    }

    /**
     * Same status literal as showFinishedReservations, so check-outs are the finished
     * reservations.
     */
    public Collection findAllCheckOuts() throws InternalErrorException {
        return reservationDao.findByStatus("Finalizada");
    }

    /**
     * The only method that passes invoiceDao on. It also hands the room, concept, particular and
     * owe DAOs to the action and returns the OweTo that the action produces.
     */
    public OweTo oweAddition(OweTo oweTo) throws UnaceptableRoomException,
            UnaceptableConceptException, UnaceptableParticularException,
            UnaceptableInvoiceException, RoomNotBusyException,
            InstanceNotFoundException, InternalErrorException {
        OweAdditionAction action = new OweAdditionAction(oweTo, roomDao,
                invoiceDao, conceptDao, particularDao, oweDao);
        return action.execute();
    }

    /**
     * Writes straight to oweDao without an action. None of the room, concept, particular or
     * invoice exceptions that oweAddition declares can arise here; only InternalErrorException is
     * declared.
     */
    public void oweUpdate(OweTo oweTo) throws InternalErrorException {
        oweDao.update(oweTo);
    }

    public OweTo findAnOwe(Long oweNumber) throws InstanceNotFoundException,
            InternalErrorException {
        return oweDao.find(oweNumber);
    }

    /**
     * The room code goes to an action that holds roomDao as well as oweDao. A rejected code
     * surfaces as the declared UnaceptableRoomException.
     */
    public Collection findOwesByRoom(String roomCode)
            throws UnaceptableRoomException, InternalErrorException {
        FindOwesByRoomAction action = new FindOwesByRoomAction(roomCode,
                roomDao, oweDao);
        return action.execute();
    }

    /**
     * Works like findOwesByRoom, but resolves the id through particularDao and reports a rejected
     * id with UnaceptableParticularException.
     */
    public Collection findOwesByParticular(Long particularId)
            throws UnaceptableParticularException, InternalErrorException {
        FindOwesByParticularAction action = new FindOwesByParticularAction(
                particularId, particularDao, oweDao);
        return action.execute();
    }

    /**
     * Combines both filters. The action holds roomDao, particularDao and oweDao, and can raise
     * either rejection.
     */
    public Collection findOwesByRoomAndParticular(String roomCode,
            Long particularId) throws UnaceptableRoomException,
            UnaceptableParticularException, InternalErrorException {
        FindOwesByRoomAndParticularAction action = new FindOwesByRoomAndParticularAction(
                roomCode, particularId, roomDao, particularDao, oweDao);
        return action.execute();
    }

    /**
     * Like oweUpdate, this goes straight to oweDao with no action and no checks in this class.
     */
    public void removeAnOwe(OweTo oweTo) throws InternalErrorException {
        oweDao.remove(oweTo);
    }

    /**
     * Only roomDao is involved. RoomBusyException is how a refused block reaches the caller.
     */
    public void blockARoom(RoomTo roomTo) throws RoomBusyException,
            InternalErrorException {
        BlockARoomAction action = new BlockARoomAction(roomTo, roomDao);
        action.execute();
    }

    /**
     * Declares no busy-room exception, unlike blockARoom; its only declared failure is
     * InternalErrorException.
     */
    public void unblockARoom(RoomTo roomTo) throws InternalErrorException {
        UnblockARoomAction action = new UnblockARoomAction(roomTo, roomDao);
        action.execute();
    }

    /**
     * employeeDao and washDao are used by no other method in this class. The returned WashTo is
     * whatever the action's execute yields.
     */
    public WashTo doAWash(WashTo washTo) throws UnaceptableEmployeeException,
            UnaceptableRoomException, InternalErrorException {
        DoAWashAction action = new DoAWashAction(washTo, roomDao, employeeDao,
                washDao);
        return action.execute();
    }

}
