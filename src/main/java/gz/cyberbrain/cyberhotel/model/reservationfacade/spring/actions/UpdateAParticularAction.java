/*
 * Validates a particular client before storing it. The address reference must exist; the bank,
 * card and company references are checked only when set. The document dates must form a valid
 * interval when both are present, and the pay mode, document type and sex must each be one of a
 * fixed set of strings. The checks run in that order and the first failure throws, so the update
 * at the end happens only when all of them pass.
 */
package gz.cyberbrain.cyberhotel.model.reservationfacade.spring.actions;

import gz.cyberbrain.cyberhotel.model.address.dao.AddressDao;
import gz.cyberbrain.cyberhotel.model.bank.dao.BankDao;
import gz.cyberbrain.cyberhotel.model.card.dao.CardDao;
import gz.cyberbrain.cyberhotel.model.client.dao.ClientDao;
import gz.cyberbrain.cyberhotel.model.client.to.ParticularTo;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.InvalidDocumentTypeException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.InvalidPayModeException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.InvalidSexException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableAddressException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableBankException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableCardException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableCompanyException;
import gz.cyberbrain.cyberhotel.model.util.dates.Interval;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InvalidIntervalException;

/**
 * Built with the particular and five DAOs, then run through execute.
 */
public class UpdateAParticularAction {

// Attributes

    private ParticularTo particularTo;

    private AddressDao addressDao;

    private BankDao bankDao;

    private CardDao cardDao;

    /**
     * A ClientDao used only to check that the particular's company exists.
     */
    private ClientDao companyDao;

    private ClientDao particularDao;

// Constructor

    public UpdateAParticularAction(ParticularTo particularTo,
            AddressDao addressDao, BankDao bankDao, CardDao cardDao,
            ClientDao companyDao, ClientDao particularDao) {
        this.particularTo = particularTo;
        this.addressDao = addressDao;
        this.bankDao = bankDao;
        this.cardDao = cardDao;
        this.companyDao = companyDao;
        this.particularDao = particularDao;
    }

// Methods

    public void execute() throws InvalidSexException,
            InvalidDocumentTypeException, InvalidPayModeException,
            UnaceptableAddressException, UnaceptableCompanyException,
            UnaceptableBankException, UnaceptableCardException,
            InvalidIntervalException, InternalErrorException {

        try {
            // The address is required: a null or unknown address ends up as
            // UnaceptableAddressException, depending on how find treats it.
            addressDao.find(particularTo.getAddress());
        } catch (InstanceNotFoundException e) {
            throw new UnaceptableAddressException(particularTo.getAddress());
        }

        try {
            // The bank is optional, so null skips the lookup; a non-null bank that is not found
            // becomes UnaceptableBankException.
            if (particularTo.getBank() != null) {
                bankDao.find(particularTo.getBank());
            }
        } catch (InstanceNotFoundException e) {
            throw new UnaceptableBankException(particularTo.getBank());
        }

        try {
            // Same optional pattern as the bank, for the card reference.
            if (particularTo.getCard() != null) {
                cardDao.find(particularTo.getCard());
            }
        } catch (InstanceNotFoundException e) {
            throw new UnaceptableCardException(particularTo.getCard());
        }

        try {
            // The particular's company is optional and is looked up through the company ClientDao.
            if (particularTo.getCompany() != null) {
                companyDao.find(particularTo.getCompany());
            }
        } catch (InstanceNotFoundException e) {
            throw new UnaceptableCompanyException(particularTo.getCompany());
        }

        // Validates the document dates by building their interval.
        if (particularTo.getExpeditionDate() != null
                && particularTo.getExpirationDate() != null) {
            // The Interval object is dropped straight away; only its constructor's check matters,
            // and that check is skipped when either date is null.
            new Interval(particularTo.getExpeditionDate(), particularTo
                    .getExpirationDate());
        }

        // Calling equals on the literal makes a null pay mode fail all three comparisons and throw
        // InvalidPayModeException instead of NullPointerException; "Cheque" would also throw.
        if (!"Contado".equals(particularTo.getPayMode())
                && !"Tarxeta".equals(particularTo.getPayMode())
                && !"Bono".equals(particularTo.getPayMode())) {
            throw new InvalidPayModeException(particularTo.getPayMode());
        }

        // Only "DNI" and "Pasaporte" are accepted; the comparison is case-sensitive, so "dni"
        // throws.
        if (!"DNI".equals(particularTo.getDocumentType())
                && !"Pasaporte".equals(particularTo.getDocumentType())) {
            throw new InvalidDocumentTypeException(particularTo
                    .getDocumentType());
        }

        // Only "H" and "M" pass; null or any other value throws InvalidSexException.
        if (!"H".equals(particularTo.getSex()) && !"M".equals(particularTo.getSex())) {
            throw new InvalidSexException(particularTo.getSex());
        }

        // Reached only when every check above passed.
        particularDao.update(particularTo);
    }
}
