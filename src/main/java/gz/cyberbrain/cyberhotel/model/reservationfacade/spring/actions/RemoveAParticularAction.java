package gz.cyberbrain.cyberhotel.model.reservationfacade.spring.actions;

import gz.cyberbrain.cyberhotel.model.client.dao.ClientDao;
import gz.cyberbrain.cyberhotel.model.client.to.ParticularTo;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.ClientPayerException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.ClientWithInvoicesException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.ParticularWithOwesException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.ParticularWithReservationsException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

/**
 * Deletes a private client only if it has no owes, requests, payer role or invoices.
 */
public class RemoveAParticularAction {

// Attributes

    private ParticularTo particularTo;

    private ClientDao particularDao;

// Constructor

    public RemoveAParticularAction(ParticularTo particularTo,
            ClientDao particularDao) {
        this.particularTo = particularTo;
        this.particularDao = particularDao;
    }

//  Methods

    public void execute() throws ParticularWithOwesException,
            ParticularWithReservationsException, ClientPayerException,
            ClientWithInvoicesException, InternalErrorException {

        // ------------------------------------------------------------------
        // Se ten unha deuda pendente, non procede que o borremos do sistema.
        // ------------------------------------------------------------------

        if (particularDao.existOwes(particularTo.getClientId())) {
            // Owes are checked first, so this exception wins when other blocks also apply.
            throw new ParticularWithOwesException(particularTo);
        }

        // ------------------------------------------------------------------
        // Aínda que non figure como cliente nunha reserva hoxe, temos que ver
        // se existe a posibilidade de que o faga mañán, pois nese caso non
        // podiamos borralo.
        // ------------------------------------------------------------------

        if (particularDao.existRequests(particularTo.getClientId())) {
            // Uses existRequests rather than takesPartInReservation. Any request naming this
            // particular blocks deletion, not only reservations held as a client.
            throw new ParticularWithReservationsException(particularTo);
        }

        // ------------------------------------------------------------------
        // Se do parello deste cliente depende que se pague unha reserva,
        // tampouco procede borralo.
        // ------------------------------------------------------------------

        if (particularDao.isPayer(particularTo.getClientId())) {
            // A client who pays a reservation cannot be removed, even with no requests of their
            // own.
            throw new ClientPayerException(particularTo);
        }

        // ------------------------------------------------------------------
        // Se este cliente ten xerada unha factura, non fai falla borralo.
        // ------------------------------------------------------------------

        if (particularDao.existInvoices(particularTo.getClientId())) {
            throw new ClientWithInvoicesException(particularTo);
        }

        // Reached only when every check is false.
        particularDao.remove(particularTo);
    }
}
