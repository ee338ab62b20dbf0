/*
 * Replaces a reservation's stored requests with a new set. It first loads the old requests and
 * builds the stay interval. Every new request's room, particular, board and price type is then
 * checked against the full lists from the DAOs, along with the reservation's optional agency and
 * company and its required payer. Only then does it write: it updates the reservation, removes the
 * old requests, checks that each requested room is in the free list for the stay's dates, and
 * creates the new requests under the reservation's id. The availability check runs after the
 * writes have begun, so by the time UnavailableRoomException is thrown, the update and the
 * removals have already been issued.
 */
package gz.cyberbrain.cyberhotel.model.reservationfacade.spring.actions;

import gz.cyberbrain.cyberhotel.model.board.dao.BoardDao;
import gz.cyberbrain.cyberhotel.model.client.dao.ClientDao;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.UnaceptableBoardException;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.UnaceptablePriceTypeException;
import gz.cyberbrain.cyberhotel.model.pricetype.dao.PriceTypeDao;
import gz.cyberbrain.cyberhotel.model.request.dao.RequestDao;
import gz.cyberbrain.cyberhotel.model.request.to.RequestTo;
import gz.cyberbrain.cyberhotel.model.reservation.dao.ReservationDao;
import gz.cyberbrain.cyberhotel.model.reservation.to.ReservationTo;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableAgencyException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableCompanyException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableParticularException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptablePayerException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableRoomException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnavailableRoomException;
import gz.cyberbrain.cyberhotel.model.room.dao.RoomDao;
import gz.cyberbrain.cyberhotel.model.util.dates.Interval;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InvalidIntervalException;

import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;

/**
 * Built with the reservation, the replacement requests and eight DAOs, then run through execute.
 */
public class UpdateAReservationAction {

// Attributes

    private ReservationTo reservationTo;

    /**
     * The replacement requests; the elements are cast to RequestTo, and each one gets the
     * reservation id written into it before creation.
     */
    private Collection requestsTo;

    private BoardDao boardDao;

    /**
     * The agency, company and particular DAOs are three separate ClientDao instances; the payer
     * check uses the id lists from all three.
     */
    private ClientDao agencyDao;

    private ClientDao companyDao;

    private ClientDao particularDao;

    private PriceTypeDao priceTypeDao;

    private RequestDao requestDao;

    private ReservationDao reservationDao;

    private RoomDao roomDao;

// Constructor

    public UpdateAReservationAction(ReservationTo reservationTo,
            Collection requestsTo, BoardDao boardDao, ClientDao agencyDao,
            ClientDao companyDao, ClientDao particularDao,
            PriceTypeDao priceTypeDao, RequestDao requestDao,
            ReservationDao reservationDao, RoomDao roomDao) {
        this.reservationTo = reservationTo;
        this.requestsTo = requestsTo;
        this.boardDao = boardDao;
        this.agencyDao = agencyDao;
        this.companyDao = companyDao;
        this.particularDao = particularDao;
        this.priceTypeDao = priceTypeDao;
        this.requestDao = requestDao;
        this.reservationDao = reservationDao;
        this.roomDao = roomDao;
    }

// Methods


    public void execute() throws UnaceptableParticularException,
            UnaceptableBoardException, UnaceptablePriceTypeException,
            UnaceptableAgencyException, UnaceptablePayerException,
            UnaceptableCompanyException, UnaceptableRoomException,
            UnavailableRoomException, InvalidIntervalException,
            InstanceNotFoundException, InternalErrorException {

        // ------------------------------------------------------------------
        // Collection containing the reservation's request transfer objects of
        // the database.
        // ------------------------------------------------------------------

        Collection oldRequests = reservationDao.findRequests(reservationTo
                .getReservationId());

        // ------------------------------------------------------------------
        // Constructing the reservation's temporal interval.
        // ------------------------------------------------------------------

        Interval reservationInterval = new Interval(reservationTo
                .getIncomingDate(), reservationTo.getExpectedOutgoingDate());

        // The array holds start, end, start, end of the stay, in that order, and is passed as-is
        // to freeBetweenDates.
        Calendar[] dates = { reservationInterval.getStart(),
                reservationInterval.getEnd(), reservationInterval.getStart(),
                reservationInterval.getEnd() };

        // ------------------------------------------------------------------
        // Verifying if all the rooms involved in the request are valid.
        // ------------------------------------------------------------------

        Iterator iter = requestsTo.iterator();

        // Loads all room ids once, so the loop costs one query rather than one per request; the
        // element type must equal the String room codes for contains to match.
        Collection existentRooms = roomDao.findAllIds();

        int roomChecks = 0;

        // Each validation loop walks requestsTo from a fresh iterator and throws on the first bad
        // value, so with rooms A and B both unknown only A is reported.
        while (iter.hasNext()) {
            String currentRoomCode = ((RequestTo) iter.next()).getRoom();
            if (!existentRooms.contains(currentRoomCode)) {
                throw new UnaceptableRoomException(currentRoomCode);
            }
            roomChecks++;
        }

        // ------------------------------------------------------------------
        // Verifying if all the particulars involved in the request are valid.
        // ------------------------------------------------------------------

        Collection existentParticulars = particularDao.findAllIds();

        iter = requestsTo.iterator();

        int particularChecks = 0;

        while (iter.hasNext()) {
            Long currentParticularId = ((RequestTo) iter.next())
                    .getParticular();
            // Particular ids are Long; the same existentParticulars list is reused later for the
            // payer check.
            if (!existentParticulars.contains(currentParticularId)) {
                throw new UnaceptableParticularException(currentParticularId);
            }
            particularChecks++;
        }

        // ------------------------------------------------------------------
        // Verifying if all the board codes involved in the request are valid.
        // ------------------------------------------------------------------

        Collection validBoards = boardDao.findAllCodes();

        iter = requestsTo.iterator();

        int boardChecks = 0;

        while (iter.hasNext()) {
            String currentBoardCode = ((RequestTo) iter.next()).getBoard();
            if (!validBoards.contains(currentBoardCode)) {
                throw new UnaceptableBoardException(currentBoardCode);
            }
            boardChecks++;
        }

        // ------------------------------------------------------------------
        // Verifying if all the price type codes involved in the request are
        // valid.
        // ------------------------------------------------------------------

        Collection validPriceTypes = priceTypeDao.findAllCodes();

        iter = requestsTo.iterator();

        int priceTypeChecks = 0;

        while (iter.hasNext()) {
            String currentPriceTypeCode = ((RequestTo) iter.next())
                    .getPriceType();
            if (!validPriceTypes.contains(currentPriceTypeCode)) {
                throw new UnaceptablePriceTypeException(currentPriceTypeCode);
            }
            priceTypeChecks++;
        }

        // ------------------------------------------------------------------
        // Verifying if the reservation's agency is valid.
        // ------------------------------------------------------------------

        Collection existentAgencies = agencyDao.findAllIds();

        Long currentAgencyId = reservationTo.getAgency();

        // The agency is optional: null skips the check, and a non-null id must be in the agency
        // list.
        if (currentAgencyId != null
                && !existentAgencies.contains(currentAgencyId)) {
            throw new UnaceptableAgencyException(currentAgencyId);
        }

        // ------------------------------------------------------------------
        // Verifying if the reservation's company is valid.
        // ------------------------------------------------------------------

        Collection existentCompanies = companyDao.findAllIds();

        Long currentCompanyId = reservationTo.getCompany();

        // Same optional rule as the agency, checked against the company ids.
        if (currentCompanyId != null
                && !existentCompanies.contains(currentCompanyId)) {
            throw new UnaceptableCompanyException(currentCompanyId);
        }

        // ------------------------------------------------------------------
        // Verifying if the payer is valid.
        // ------------------------------------------------------------------

        Long currentPayerId = reservationTo.getPayer();

        // The payer is required and may be a particular, an agency or a company. For example,
        // payer 7 passes if 7 is in any one of the three id lists; null always throws.
        if (currentPayerId == null) {
            throw new UnaceptablePayerException(currentPayerId);
        } else if (!(existentParticulars.contains(currentPayerId)
                || existentAgencies.contains(currentPayerId)
                || existentCompanies.contains(currentPayerId))) {
            throw new UnaceptablePayerException(currentPayerId);
        }

        // The first write; every check before this point runs before anything is stored.
        reservationDao.update(reservationTo);

        // ------------------------------------------------------------------
        // Erasing the old requests.
        // ------------------------------------------------------------------

        iter = oldRequests.iterator();

        // Reused by the removal loop and later by the creation loop.
        RequestTo currentRequest = null;

        int removedRequests = 0;

        // Removes the requests loaded at the start, which is the stored state from before the
        // update.
        while (iter.hasNext()) {
            currentRequest = (RequestTo) iter.next();
            requestDao.remove(currentRequest);
            removedRequests++;
        }

        // The result of this lookup is not kept.
        reservationDao.findRequests(reservationTo.getReservationId());

        // ------------------------------------------------------------------
        // Verifying the availability of all the rooms involved in the request.
        // ------------------------------------------------------------------

        Collection availableRooms = roomDao.freeBetweenDates(dates);

        iter = requestsTo.iterator();

        int availableRoomChecks = 0;

        while (iter.hasNext()) {
            // Room codes are compared as Strings against the free list; the first code not in it
            // throws UnavailableRoomException.
            String currentRoomCode = ((RequestTo) iter.next()).getRoom();
            if (!availableRooms.contains(currentRoomCode)) {
                throw new UnavailableRoomException(currentRoomCode);
            }
            availableRoomChecks++;
        }

        // ------------------------------------------------------------------
        // Creating the updated requests assigning them to the reservation's
        // identifier.
        // ------------------------------------------------------------------

        iter = requestsTo.iterator();
        int createdRequests = 0;
        while (iter.hasNext()) {
        	currentRequest = (RequestTo) iter.next();
            // Writes the reservation's id into the caller's request objects, so they stay changed
            // after execute returns.
            currentRequest.setReservation(reservationTo.getReservationId());
            // Requests are created one by one; a failure part-way leaves the earlier ones created.
            requestDao.create(currentRequest);
            createdRequests++;
        }
    }
}
