/*
 * Deletes an agency client after three ClientDao checks on its id, in this order: it must not be a
 * payer, must have no invoices, and must take part in no reservation. The first check that holds
 * throws its exception and nothing is removed.
 */
package gz.cyberbrain.cyberhotel.model.reservationfacade.spring.actions;

import gz.cyberbrain.cyberhotel.model.client.dao.ClientDao;
import gz.cyberbrain.cyberhotel.model.client.to.AgencyTo;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.AgencyWithReservationsException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.ClientPayerException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.ClientWithInvoicesException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

/**
 * Built with the agency and the DAO, then run through execute.
 */
public class RemoveAnAgencyAction {

// Attributes

    private AgencyTo agencyTo;

    private ClientDao agencyDao;

// Constructor

    public RemoveAnAgencyAction(AgencyTo agencyTo, ClientDao agencyDao) {
        this.agencyTo = agencyTo;
        this.agencyDao = agencyDao;
    }

// Methods

    public void execute() throws AgencyWithReservationsException,
            ClientPayerException, ClientWithInvoicesException,
            InternalErrorException {

        // ------------------------------------------------------------------
        // Se do parello deste cliente depende que se pague unha reserva,
        // tampouco procede borralo.
        // ------------------------------------------------------------------

        if (agencyDao.isPayer(agencyTo.getClientId())) {
            // Checked first here, unlike the company removal, so an agency that is both a payer
            // and in a reservation is reported with ClientPayerException.
            throw new ClientPayerException(agencyTo);
        }

        // ------------------------------------------------------------------
        // Se este cliente ten xerada unha factura, non fai falla borralo.
        // ------------------------------------------------------------------

        if (agencyDao.existInvoices(agencyTo.getClientId())) {
            // Runs only when the agency is not a payer.
            throw new ClientWithInvoicesException(agencyTo);
        }

        // ------------------------------------------------------------------
        // Se figura como cliente nalgunha reserva hoxe, non tamos a borralo.
        // ------------------------------------------------------------------

        if (agencyDao.takesPartInReservation(agencyTo.getClientId())) {
            // Reservation participation is the last check, so it is reported only when the payer
            // and invoice checks both passed.
            throw new AgencyWithReservationsException(agencyTo);
        }

        // Reached only when all three checks returned false.
        agencyDao.remove(agencyTo);
    }
}
