/*
 * Deletes a company client only after three ClientDao checks on its id. It must take part in no
 * reservation, be payer of none, and have no invoices. The first failing check throws its own
 * exception and nothing is removed.
 */
package gz.cyberbrain.cyberhotel.model.reservationfacade.spring.actions;

import gz.cyberbrain.cyberhotel.model.client.dao.ClientDao;
import gz.cyberbrain.cyberhotel.model.client.to.CompanyTo;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.ClientPayerException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.ClientWithInvoicesException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.CompanyWithReservationsException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

/**
 * Built with the company and the DAO, then run through execute.
 */
public class RemoveACompanyAction {

// Attributes

    private CompanyTo companyTo;

    private ClientDao companyDao;

// Constructor

    public RemoveACompanyAction(CompanyTo companyTo, ClientDao companyDao) {
        this.companyTo = companyTo;
        this.companyDao = companyDao;
    }

// Methods

    public void execute() throws CompanyWithReservationsException,
            ClientPayerException, ClientWithInvoicesException,
            InternalErrorException {

        // ------------------------------------------------------------------
        // Se figura como cliente nalgunha reserva hoxe, non tem sentido
        // borralo.
        // ------------------------------------------------------------------

        if (companyDao.takesPartInReservation(companyTo.getClientId())) {
            // Checked first, so a company that is both in a reservation and a payer is reported
            // with CompanyWithReservationsException.
            throw new CompanyWithReservationsException(companyTo);
        }

        // ------------------------------------------------------------------
        // Se do parello deste cliente depende que se pague unha reserva,
        // tampouco procede borralo.
        // ------------------------------------------------------------------

        if (companyDao.isPayer(companyTo.getClientId())) {
            // Runs only when the company takes part in no reservation.
            throw new ClientPayerException(companyTo);
        }

        // ------------------------------------------------------------------
        // Se este cliente ten xerada unha factura, non fai falla borralo.
        // ------------------------------------------------------------------

        if (companyDao.existInvoices(companyTo.getClientId())) {
            // An invoice blocks removal even when the company is no longer in any reservation or
            // payer role.
            throw new ClientWithInvoicesException(companyTo);
        }

        // Reached only when all three checks returned false.
        companyDao.remove(companyTo);
    }
}
